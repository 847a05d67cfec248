package co.solrodor.android.fitnesssession

import android.widget.TextView
import co.solrodor.android.MainActivity
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.workout.WorkoutActivity
import co.solrodor.android.hr.startWorkoutOnPairedMirror
import co.solrodor.android.preworkout.PreWorkoutActivity
import co.solrodor.android.preworkout.reconnectToPairedMirror
import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestoreSessionTest {

    @Test
    fun aWorkoutPlayingOnTheMirrorIsRejoinedWhenThePhoneConnectsAgain() {
        val interrupted = startWorkoutOnPairedMirror()
        val workoutId = TestHosts.mirror.workoutId
        interrupted.finish()
        // The app comes back on its home screen and connects to the mirror again; the mirror reports the workout.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        while (shadowOf(main).nextStartedActivity != null) Unit // the screens started before
        reconnectToPairedMirror()

        // Started together: the details, with the workout screen on top of them.
        val started = mutableListOf<android.content.Intent>()
        waitFor(message = "the restored screens") { shadowOf(main).nextStartedActivity?.let { started += it }; started.size == 2 }
        assertEquals(setOf(PreWorkoutActivity::class.java.name, WorkoutActivity::class.java.name), started.map { it.component!!.className }.toSet())
        val resumed = started.single { it.component!!.className == WorkoutActivity::class.java.name }
        assertEquals(WorkoutInitialState.IN_PROGRESS, resumed.getSerializableExtra(FitnessSessionActivity.STATE))

        // The workout screen follows the session the mirror still plays: its ticks move the timer.
        val workout = Robolectric.buildActivity(WorkoutActivity::class.java, resumed).setup().get()
        val timer = workout.findViewById<TextView>(R.id.workoutExerciseTimeRemaining)
        waitFor(message = "a tick") { timer.text.isNotEmpty() }
        val first = timer.text.toString()
        waitFor(message = "the timer to move") { timer.text.toString() != first }
        assertEquals(workoutId, TestHosts.mirror.workoutId)
    }

    @Test
    fun aPreWorkoutShownOnTheMirrorIsReopenedWhenThePhoneConnectsAgain() {
        signInWithPairedMirror()
        val before = TestHosts.mirror.workoutId // the mirror may still hold an earlier test's workout
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PreWorkoutActivity.launchPreWorkoutListing(home, listingId = 201, source = "Home")
        val shown = Robolectric.buildActivity(PreWorkoutActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor(message = "pre-workout on the mirror") { TestHosts.mirror.workoutId.let { it.isNotEmpty() && it != before } }
        val workoutId = TestHosts.mirror.workoutId
        shown.finish()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        while (shadowOf(main).nextStartedActivity != null) Unit
        reconnectToPairedMirror()

        // The mirror still previews the class: its details open again, for the same workout.
        var restored: android.content.Intent? = null
        waitFor(message = "the restored pre-workout") { restored = shadowOf(main).nextStartedActivity; restored != null }
        assertEquals(PreWorkoutActivity::class.java.name, restored!!.component!!.className)
        assertEquals(workoutId, restored!!.getParcelableExtra<co.solrodor.android.model.SessionId.WorkoutId>("workoutId")!!.uuid)
        val pre = Robolectric.buildActivity(PreWorkoutActivity::class.java, restored).setup().get()
        val trainer = pre.findViewById<TextView>(R.id.pre_workout_trainer_text)
        waitFor(message = "the restored details") { trainer.text.isNotEmpty() }
        assertEquals("Jordan Vale", trainer.text.toString())
        assertEquals(workoutId, TestHosts.mirror.workoutId)
    }
}
