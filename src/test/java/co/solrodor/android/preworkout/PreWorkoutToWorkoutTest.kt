package co.solrodor.android.preworkout

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.workout.WorkoutActivity
import co.solrodor.android.postworkout.FeedbackActivity
import co.solrodor.android.preworkout.list.PreWorkoutAdapter
import co.solrodor.android.preworkout.list.PreWorkoutAdapterData
import co.solrodor.android.tabs.shownTexts
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreWorkoutToWorkoutTest {

    @Test
    fun listingDetailsThenStartOnTheMirrorTicksMoveTheTimerUntilTheEnd() {
        // The mirror plays the 30-minute class at 20 s a tick.
        signInWithPairedMirror(tickIntervalMs = 50, tickStepMs = 20_000)
        // As a listing row does on the home screen.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        PreWorkoutActivity.launchPreWorkoutListing(home, listingId = 201, source = "Home")
        val pre = Robolectric.buildActivity(PreWorkoutActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val trainer = pre.findViewById<TextView>(R.id.pre_workout_trainer_text)
        waitFor(message = "pre-workout content") { trainer.text.isNotEmpty() }
        assertEquals("Jordan Vale", trainer.text.toString())
        assertEquals(View.VISIBLE, pre.findViewById<View>(R.id.pre_workout_content).visibility)
        val rows = (pre.findViewById<RecyclerView>(R.id.pre_workout_mainList).adapter as PreWorkoutAdapter).preWorkoutDataList
        assertTrue(rows.first() is PreWorkoutAdapterData.Header.PreWorkoutHeader)
        assertEquals(listOf("Dumbbells"), rows.filterIsInstance<PreWorkoutAdapterData.PreWorkoutEquipment>().single().equipmentList.map { it.first })
        assertEquals(listOf("Goblet squat", "Bent-over row", "Push press"),
            rows.filterIsInstance<PreWorkoutAdapterData.PreWorkoutExercise>().map { it.exercise.displayName })
        // A preload state from the view model shows in the actions row.
        val list = pre.findViewById<RecyclerView>(R.id.pre_workout_mainList)
        (list.adapter as PreWorkoutAdapter).updatePreloadState(PreloadStatus.NotDownloaded)
        list.scrollToPosition(rows.indexOfFirst { it is PreWorkoutAdapterData.PreWorkoutActionsBottom })
        waitFor(message = "preload shown") { pre.getString(R.string.preload) in list.shownTexts() }
        // The class is previewed on the mirror.
        waitFor(message = "pre-workout on the mirror") { TestHosts.mirror.workoutId.isNotEmpty() }

        pre.findViewById<View>(R.id.startButton).performClick()
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor(message = "workout screen started") {
            started = shadowOf(pre).nextStartedActivityForResult
            started?.intent?.component?.className == WorkoutActivity::class.java.name
        }
        assertEquals(101, started!!.requestCode)

        val workout = Robolectric.buildActivity(WorkoutActivity::class.java, started!!.intent).setup().get()
        val timer = workout.findViewById<TextView>(R.id.workoutExerciseTimeRemaining)
        waitFor(message = "first tick") { timer.text.isNotEmpty() }
        val first = timer.text.toString()
        waitFor(message = "the timer to move") { timer.text.toString() != first }
        assertNotEquals("", TestHosts.mirror.workoutId)

        // Played to its end on the mirror: the workout is fetched again and, past five minutes, the feedback
        // survey follows.
        waitFor(message = "the workout screen to close") { workout.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(workout).resultCode)
        assertTrue(shadowOf(workout).resultIntent.getBooleanExtra("workoutIsComplete", false))
        assertEquals(FeedbackActivity::class.java.name, shadowOf(workout).nextStartedActivity.component!!.className)
    }
}
