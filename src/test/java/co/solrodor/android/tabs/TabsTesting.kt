package co.solrodor.android.tabs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.solrodor.android.MainActivity
import co.solrodor.android.testing.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import co.solrodor.android.MirrorApp
import co.solrodor.android.testing.TestHosts
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The texts of every shown TextView under this view, in layout order. */
fun View.shownTexts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/** The shown views of type [T] under this view. */
inline fun <reified T : View> View.shownViews(): List<T> = shownViews(T::class.java)

fun <T : View> View.shownViews(type: Class<T>): List<T> = when {
    !isShown -> emptyList()
    type.isInstance(this) -> listOf(type.cast(this)!!)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownViews(type) }
    else -> emptyList()
}

/** Runs the main looper until a shown text under [root] contains [text]. */
fun waitForText(text: String, timeoutMs: Long = 10_000, root: () -> View?) =
    waitFor(timeoutMs, "\"$text\" shown") { root()?.shownTexts()?.any { it.contains(text) } == true }

/** MainActivity as the launcher starts it, with the tab of [itemId] chosen in the bottom navigation. */
fun startMainOnTab(itemId: Int): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.findViewById<BottomNavigationView>(co.solrodor.android.R.id.navigation).selectedItemId = itemId
    waitFor(message = "tab shown") { activity.active.isVisible }
    return activity
}

inline fun <reified T : Fragment> MainActivity.tab(): T = active as T

/** Runs the main looper until a fragment of type [T] with a view is added anywhere in [activity]. */
inline fun <reified T : Fragment> waitForFragment(activity: androidx.fragment.app.FragmentActivity): T =
    waitForFragment(activity, T::class.java)

fun <T : Fragment> waitForFragment(activity: androidx.fragment.app.FragmentActivity, type: Class<T>): T {
    fun find(fragments: List<Fragment>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager.fragments) }
    var found: T? = null
    waitFor(message = "${type.simpleName} shown") { find(activity.supportFragmentManager.fragments)?.takeIf { it.view != null }?.also { found = it } != null }
    return found!!
}

/** One call to the backend replacement as the holder of [token]; the parsed body, or null when there is none. */
fun backendCall(method: String, path: String, token: String, body: JsonObject? = null): JsonElement? {
    val request = Request.Builder().url(TestHosts.backend.baseUrl() + path).header("Authorization", "Bearer $token")
        .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()) ?: if (method == "GET") null else ByteArray(0).toRequestBody())
        .build()
    OkHttpClient().newCall(request).execute().use { response ->
        check(response.isSuccessful) { "$method $path: ${response.code}" }
        val text = response.body?.string().orEmpty()
        return if (text.isEmpty()) null else JsonParser.parseString(text)
    }
}

/** A new API token on the backend replacement for the user of [userId] (the signed-in user's by default). */
fun apiToken(userId: Int = MirrorApp.instance().userRepository.user!!.id): String = synchronized(TestHosts.backend.state) {
    TestHosts.backend.state.issueTokens(TestHosts.backend.state.users[userId]!!).get("api_token").asString
}

/** The holder of [token] does listing 201's workout to the end, so it becomes an activity of theirs; its id. */
fun finishWorkout(token: String): Int {
    val workout = backendCall("POST", "v2/listings/201/workout/", token)!!.asJsonObject.getAsJsonObject("data")
    val done = JsonArray()
    for (exercise in workout.getAsJsonArray("exercises")) {
        done.add(JsonObject().apply {
            add("workout_exercise_id", exercise.asJsonObject.get("workout_exercise_id"))
            add("completed_msec", exercise.asJsonObject.get("duration"))
        })
    }
    backendCall("PATCH", "v2/workouts/${workout.get("id").asInt}/", token, JsonObject().apply { add("completed_exercises", done) })
    return synchronized(TestHosts.backend.state) { TestHosts.backend.state.table("activities").last().asJsonObject.get("id").asInt }
}

/**
 * A friend of the signed-in user (made on the backend replacement, friends both ways) who has finished a workout,
 * so that an activity of theirs is in the friends feed. Returns the friend's API token.
 */
fun friendWithFinishedWorkout(name: String = "Fran Friend"): String {
    val me = MirrorApp.instance().userRepository.user!!.id
    val friendId = synchronized(TestHosts.backend.state) {
        val friend = TestHosts.backend.state.createUser("friend${System.nanoTime()}@example.com", TestHosts.PASSWORD, name)
        friend.getAsJsonObject("profile").addProperty("display_name", name)
        TestHosts.backend.state.befriend(me, friend.get("id").asInt)
        friend.get("id").asInt
    }
    return apiToken(friendId).also { finishWorkout(it) }
}
