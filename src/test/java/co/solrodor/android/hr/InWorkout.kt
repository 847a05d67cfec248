package co.solrodor.android.hr

import android.widget.TextView
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.workout.WorkoutActivity
import co.solrodor.android.preworkout.PreWorkoutActivity
import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A signed-in user with the paired stand-in mirror, in a running on-demand workout (listing to workout screen). */
fun startWorkoutOnPairedMirror(): WorkoutActivity {
    signInWithPairedMirror()
    val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    PreWorkoutActivity.launchPreWorkoutListing(home, listingId = 201, source = "Home")
    val pre = Robolectric.buildActivity(PreWorkoutActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    waitFor(message = "pre-workout content") { pre.findViewById<TextView>(R.id.pre_workout_trainer_text).text.isNotEmpty() }
    waitFor(message = "pre-workout on the mirror") { TestHosts.mirror.workoutId.isNotEmpty() }
    pre.findViewById<android.view.View>(R.id.startButton).performClick()
    var started: android.content.Intent? = null
    waitFor(message = "workout screen started") {
        started = shadowOf(pre).nextStartedActivityForResult?.intent
        started?.component?.className == WorkoutActivity::class.java.name
    }
    val workout = Robolectric.buildActivity(WorkoutActivity::class.java, started).setup().get()
    waitFor(message = "first tick") { workout.findViewById<TextView>(R.id.workoutExerciseTimeRemaining).text.isNotEmpty() }
    return workout
}
