package co.solrodor.android.player

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import co.solrodor.android.R
import co.solrodor.android.postworkout.PostWorkoutActivity
import co.solrodor.android.preworkout.backendCall
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayOnPhoneTest {

    private lateinit var player: WorkoutPlayerActivity
    private lateinit var viewModel: WorkoutPlayerViewModel
    private var workoutId = 0
    private var position = 0L

    private fun playOnThisPhone(listingId: Int) {
        val started = co.solrodor.android.player.playOnThisPhone(listingId)
        player = started.activity
        viewModel = started.viewModel
        workoutId = started.model.workoutId
    }

    /** Plays [seconds] more of the class and waits for the player's ticker (twice a second) to read it. */
    private fun play(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        position += seconds * 1000
        waitFor(message = "the player at $position ms") { player.isFinishing || viewModel.currentPosition >= position }
    }

    /**
     * A minute of the class: 55 s at once, then second by second as a device's ticks see it, so the player meets
     * one of its fifth seconds whatever the stream's offset from the test's count.
     */
    private fun playMinute() {
        play(55)
        repeat(5) { if (!player.isFinishing) play(1) }
    }

    private fun savedMsec(email: String) =
        backendCall(email, "GET", "v2/workouts/$workoutId/")!!.asJsonObject.get("completed_msec").asLong

    @Test
    fun playOnThisPhoneStreamsTheClassSavesProgressAndEndsOnTheSummary() {
        val email = TestHosts.signIn(name = "Robin")
        playOnThisPhone(listingId = 202)
        val title = player.findViewById<TextView>(R.id.exerciseTitle)
        val timer = player.findViewById<TextView>(R.id.countDownTimer)
        waitFor(message = "the first exercise") { title.text.toString() == "Sun salutation" && timer.text.isNotEmpty() }
        val first = timer.text.toString()

        while (!player.isFinishing) {
            playMinute()
            if (position == 60_000L) assertNotEquals(first, timer.text.toString())
            if (position == 300_000L) {
                // The whole class's bar, in ms as the player's position.
                val overall = player.findViewById<ProgressBar>(R.id.overallProgressBar)
                assertEquals(1_200_000, overall.max)
                assertTrue(overall.progress in 300_000 until 360_000)
            }
            // Saved at the class's fifth seconds (with the progress of the tick before): the backend holds the first
            // five minutes.
            if (position == 360_000L) waitFor(message = "the progress saved") { savedMsec(email) >= 300_000 }
            if (position == 660_000L) assertEquals("Standing balance", title.text.toString())
        }

        // The stream's end: the workout is fetched and, past five minutes, the summary follows.
        val summary = shadowOf(player).nextStartedActivity
        assertEquals(PostWorkoutActivity::class.java.name, summary.component!!.className)
        val screen = Robolectric.buildActivity(PostWorkoutActivity::class.java, summary).setup().get()
        waitFor(message = "the summary") { screen.findViewById<View>(R.id.nextButton).visibility == View.VISIBLE }
        assertEquals(Activity.RESULT_OK, shadowOf(player).resultCode)
    }

    @Test
    fun endedWithinFiveMinutesTheProgressIsSavedButNoSummaryFollows() {
        val email = TestHosts.signIn()
        playOnThisPhone(listingId = 201)
        playMinute()

        player.findViewById<PlayerView>(R.id.playerView).findViewById<View>(R.id.endWorkout).performClick()
        waitFor(message = "the player to close") { player.isFinishing }
        waitFor(message = "the last progress saved") { savedMsec(email) >= 60_000 }
        assertNull(shadowOf(player).nextStartedActivity)
        assertFalse(shadowOf(player).resultIntent.getBooleanExtra("workoutIsComplete", true))
    }
}
