package co.solrodor.android.tabs.activities.history

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.preworkout.bookTraining
import co.solrodor.android.tabs.apiToken
import co.solrodor.android.tabs.finishWorkout
import co.solrodor.android.tabs.friendWithFinishedWorkout
import co.solrodor.android.tabs.shownTexts
import co.solrodor.android.tabs.startMainOnTab
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    /** A signed-in member with one finished workout, and the intent that opens their session history. */
    private fun myHistoryWithAFinishedWorkout(): Intent {
        TestHosts.signIn()
        finishWorkout(apiToken())
        val me = MirrorApp.instance().userRepository.user!!.id
        return SessionHistoryActivity.buildIntent(MirrorApp.instance(), HistoryScenario.All(me))
    }

    @Test
    fun sessionHistoryListsMyFinishedWorkout() {
        val intent = myHistoryWithAFinishedWorkout()
        val activity = Robolectric.buildActivity(SessionHistoryActivity::class.java, intent).setup().get()
        // The session's card: its channel and, in the subtitle, template 101's trainer.
        waitForText("Jordan Vale") { activity.findViewById(R.id.history) }
    }

    @Test
    fun sessionHistoryShowsTheErrorWhileTheServerIsDownAndItsRetryLoadsTheList() {
        val intent = myHistoryWithAFinishedWorkout()
        val activity = try {
            TestHosts.backend.down = true
            Robolectric.buildActivity(SessionHistoryActivity::class.java, intent).setup().get().also {
                waitFor(message = "the failed fetch settled") {
                    it.findViewById<View>(R.id.error_container).isShown || it.findViewById<View>(R.id.empty_container).isShown
                }
                // The failed page's load state comes after the error; the error must outlast it.
                val settled = System.nanoTime() + 1_000_000_000L
                waitFor(message = "a second") { System.nanoTime() > settled }
                assertTrue(it.findViewById<View>(R.id.error_container).isShown)
                assertFalse(it.findViewById<View>(R.id.empty_container).isShown)
            }
        } finally {
            TestHosts.backend.down = false
        }
        activity.findViewById<View>(R.id.error_retry_button).performClick()
        waitForText("Jordan Vale") { activity.findViewById(R.id.history) }
    }

    @Test
    // A phone's screen, on which a row as tall as the list would leave the second activity below it.
    @Config(qualifiers = "w411dp-h891dp")
    fun friendsActivityHistoryListsTheirSessionsOnOneScreen() {
        TestHosts.signIn()
        friendWithFinishedWorkout("Hal Historian")
        friendWithFinishedWorkout("Ida Ironside")
        val intent = ActivityHistoryActivity.buildIntent(MirrorApp.instance(), ActivityHistoryScenario.Friends)
        val activity = Robolectric.buildActivity(ActivityHistoryActivity::class.java, intent).setup().get()
        // Both activities, one under the other, with no scrolling.
        waitForText("Hal Historian") { activity.findViewById(R.id.history) }
        waitForText("Ida Ironside") { activity.findViewById(R.id.history) }
    }

    @Test
    fun theYouPagesGenreAndTrainingRowsOpenTheirOwnHistories() {
        val email = TestHosts.signIn()
        finishWorkout(apiToken())
        // A personal training that ended an hour and a half ago.
        bookTraining(email, -120)
        val main = startMainOnTab(R.id.activity_fragment)
        val pager = main.active.requireView().findViewById<ViewPager2>(R.id.pager)
        // The history section's rows: one per genre with finished sessions, the trainings' row with my avatar.
        fun row(which: (View) -> Boolean): View {
            var found: View? = null
            waitFor(message = "history row") {
                found = pager.findViewById<RecyclerView>(R.id.historyList)?.let { list ->
                    // A row fills the list's width: the list scrolls on until the row sought is laid out.
                    (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(which)
                        ?: null.also { list.scrollBy(list.width, 0) }
                }
                found != null
            }
            return found!!
        }
        fun opened(row: View): SessionHistoryActivity {
            row.performClick()
            var next: Intent? = null
            waitFor(message = "history screen") { shadowOf(main).nextStartedActivity?.also { next = it } != null }
            assertEquals(SessionHistoryActivity::class.java.name, next!!.component!!.className)
            return Robolectric.buildActivity(SessionHistoryActivity::class.java, next).setup().get()
        }

        val strength = opened(row { it.shownTexts().contains("Strength") })
        waitForText("Jordan Vale") { strength.findViewById(R.id.history) }
        // A genre's history holds its workouts only, no trainings.
        val training = main.getString(R.string.personal_training_title)
        assertTrue(strength.findViewById<View>(R.id.history).shownTexts().none { it.contains(training) })
        val trainings = opened(row { it.findViewById<View>(R.id.avatarIcon) != null })
        waitForText(training) { trainings.findViewById(R.id.history) }
    }
}
