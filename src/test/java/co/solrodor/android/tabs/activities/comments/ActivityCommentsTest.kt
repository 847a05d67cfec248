package co.solrodor.android.tabs.activities.comments

import android.view.View
import android.widget.EditText
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.tabs.friendWithFinishedWorkout
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityCommentsTest {

    @Test
    fun aPostedCommentAppearsInTheList() {
        TestHosts.signIn()
        friendWithFinishedWorkout()
        val activityId = synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.table("activities").last().asJsonObject.get("id").asInt
        }
        val intent = ActivityCommentsActivity.buildIntent(MirrorApp.instance(), activityId)
        val activity = Robolectric.buildActivity(ActivityCommentsActivity::class.java, intent).setup().get()
        val field = { activity.findViewById<EditText>(R.id.messageEditText) }
        // The form shows at once, but a comment posted before the activity and its comments are loaded is dropped.
        waitFor(message = "comments loaded") { activity.findViewById<View>(R.id.loading)?.isShown == false }

        field().setText("Great session!")
        activity.findViewById<View>(R.id.post).performClick()
        waitForText("Great session!") { activity.findViewById(R.id.commentRecyclerView) }
        synchronized(TestHosts.backend.state) {
            assertEquals("Great session!", TestHosts.backend.state.table("comments").last().asJsonObject.get("text").asString)
        }
    }
}
