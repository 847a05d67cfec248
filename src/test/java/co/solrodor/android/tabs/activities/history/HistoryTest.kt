package co.solrodor.android.tabs.activities.history

import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.tabs.apiToken
import co.solrodor.android.tabs.finishWorkout
import co.solrodor.android.tabs.friendWithFinishedWorkout
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    @Test
    fun sessionHistoryListsMyFinishedWorkout() {
        TestHosts.signIn()
        finishWorkout(apiToken())
        val me = MirrorApp.instance().userRepository.user!!.id
        val intent = SessionHistoryActivity.buildIntent(MirrorApp.instance(), HistoryScenario.All(me))
        val activity = Robolectric.buildActivity(SessionHistoryActivity::class.java, intent).setup().get()
        // The session's card: its channel and, in the subtitle, template 101's trainer.
        waitForText("Jordan Vale") { activity.findViewById(R.id.history) }
    }

    @Test
    fun friendsActivityHistoryListsTheirSessions() {
        TestHosts.signIn()
        friendWithFinishedWorkout("Hal Historian")
        val intent = ActivityHistoryActivity.buildIntent(MirrorApp.instance(), ActivityHistoryScenario.Friends)
        val activity = Robolectric.buildActivity(ActivityHistoryActivity::class.java, intent).setup().get()
        waitForText("Hal Historian") { activity.findViewById(R.id.history) }
    }
}
