package co.solrodor.android.progress

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.model.SessionId
import co.solrodor.android.preworkout.backendCall
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgressDetailTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aFinishedWorkoutShowsItsDetailsFromTheBackend() {
        val email = TestHosts.signIn()
        // A class done to its end on another device: created for the listing, all exercises saved as done.
        val workout = backendCall(email, "POST", "v2/listings/202/workout/")!!.asJsonObject
        val done = workout.getAsJsonArray("exercises").joinToString(",") {
            val e = it.asJsonObject
            """{"workout_exercise_id":${e.get("workout_exercise_id")},"completed_msec":${e.get("duration")}}"""
        }
        backendCall(email, "PATCH", "v2/workouts/${workout.get("id")}/", """{"completed_exercises":[$done]}""")

        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProgressDetailActivity.launchForWorkout(home, SessionId.WorkoutId(workout.get("uuid").asString, workout.get("id").asInt))
        val screen = Robolectric.buildActivity(ProgressDetailActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()

        val title = screen.findViewById<TextView>(R.id.title)
        waitFor(message = "details") { title.text.isNotEmpty() }
        assertEquals(screen.getString(R.string.workout_details), title.text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.progressDetail)
        waitFor(message = "rows") { texts(list).contains("Morning Flow") }
    }
}
