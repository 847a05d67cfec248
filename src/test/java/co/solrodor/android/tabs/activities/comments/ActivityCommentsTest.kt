package co.solrodor.android.tabs.activities.comments

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.tabs.apiToken
import co.solrodor.android.tabs.backendCall
import co.solrodor.android.tabs.friendWithFinishedWorkout
import co.solrodor.android.tabs.shownTexts
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActivityCommentsTest {

    @Test
    fun aPostedCommentAppearsInTheList() {
        TestHosts.signIn()
        friendWithFinishedWorkout()
        val activityId = lastActivityId()
        val intent = ActivityCommentsActivity.buildIntent(MirrorApp.instance(), activityId)
        val activity = Robolectric.buildActivity(ActivityCommentsActivity::class.java, intent).setup().get()
        val field = { activity.findViewById<EditText>(R.id.messageEditText) }
        // The comment form shows once the activity and its comments are loaded.
        waitFor(message = "comment form") { field()?.isShown == true && !activity.findViewById<View>(R.id.loading).isShown }

        field().setText("Great session!")
        activity.findViewById<View>(R.id.post).performClick()
        waitForText("Great session!") { activity.findViewById(R.id.commentRecyclerView) }
        synchronized(TestHosts.backend.state) {
            assertEquals("Great session!", TestHosts.backend.state.table("comments").last().asJsonObject.get("text").asString)
        }
    }

    @Test
    fun theWorkoutCardIsShownAgainWhenTheScreenIsRecreatedAfterAPost() {
        TestHosts.signIn()
        friendWithFinishedWorkout()
        val activityId = lastActivityId()
        val intent = ActivityCommentsActivity.buildIntent(MirrorApp.instance(), activityId, showWorkoutCard = true)
        val screen = Robolectric.buildActivity(ActivityCommentsActivity::class.java, intent).setup()
        // The card names the friend whose workout it is.
        waitForText("Fran Friend") { screen.get().findViewById(R.id.activityCard) }

        screen.get().findViewById<EditText>(R.id.messageEditText).setText("Great session!")
        screen.get().findViewById<View>(R.id.post).performClick()
        waitForText("Great session!") { screen.get().findViewById(R.id.commentRecyclerView) }

        screen.recreate()
        waitForText("Fran Friend") { screen.get().findViewById(R.id.activityCard) }
    }

    @Test
    fun onAFriendsActivityOnlyMyOwnCommentIsDeletedByALongPress() {
        TestHosts.signIn()
        val friendToken = friendWithFinishedWorkout()
        val activityId = lastActivityId()
        backendCall("POST", "v2/activity/$activityId/comments/", friendToken, JsonObject().apply { addProperty("text", "Thanks all") })
        backendCall("POST", "v2/activity/$activityId/comments/", apiToken(), JsonObject().apply { addProperty("text", "Typo of mine") })

        val activity = Robolectric.buildActivity(ActivityCommentsActivity::class.java, ActivityCommentsActivity.buildIntent(MirrorApp.instance(), activityId)).setup().get()
        val list = { activity.findViewById<RecyclerView>(R.id.commentRecyclerView) }
        waitForText("Thanks all", root = list)
        waitForText("Typo of mine", root = list)
        fun row(text: String) = (0 until list().childCount).map { list().getChildAt(it) }.single { row -> row.shownTexts().any { it.contains(text) } }

        // The friend's comment offers no deletion.
        assertFalse(row("Thanks all").performLongClick())
        assertNull(ShadowDialog.getLatestDialog())
        row("Typo of mine").performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor(message = "comment gone on the backend") {
            synchronized(TestHosts.backend.state) { TestHosts.backend.state.table("comments").none { it.asJsonObject.get("text").asString == "Typo of mine" } }
        }
        waitFor(message = "comment gone from the list") { list().shownTexts().none { it.contains("Typo of mine") } }
        waitForText("Thanks all", root = list)
    }

    /** The id of the activity that the backend recorded last (the friend's finished workout). */
    private fun lastActivityId(): Int = synchronized(TestHosts.backend.state) {
        TestHosts.backend.state.table("activities").last().asJsonObject.get("id").asInt
    }
}
