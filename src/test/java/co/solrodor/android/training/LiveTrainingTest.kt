package co.solrodor.android.training

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.training.TrainingActivity
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.postworkout.FeedbackActivity
import co.solrodor.android.preworkout.PreWorkoutActivity
import co.solrodor.android.preworkout.bookTraining
import co.solrodor.android.preworkout.signInWithPairedMirror
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.willy.ratingbar.BaseRatingBar
import info.hoang8f.android.segmented.SegmentedGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveTrainingTest {

    @Test
    fun joinedOnTheMirrorTheTrainingTicksUntilItEndsThenItsFeedbackReachesTheBackend() {
        // The mirror plays the 30-minute session at 20 s a tick.
        val email = signInWithPairedMirror(tickIntervalMs = 50, tickStepMs = 20_000)
        val trainingId = bookTraining(email, minutes = 10)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pre = Robolectric.buildActivity(PreWorkoutActivity::class.java,
            PreWorkoutActivity.buildPreTrainingIntent(home, trainingId)).setup().get()
        waitFor(message = "pre-training content") { pre.findViewById<TextView>(R.id.pre_workout_trainer_text).text.isNotEmpty() }

        // Ten minutes before the start, joining on the mirror is open; the first time explains how it looks there.
        pre.findViewById<View>(R.id.startButton).performClick()
        var started: android.content.Intent? = null
        waitFor(message = "the training screen started") {
            (pre.supportFragmentManager.findFragmentByTag("TrainingInfoMode") as? MirrorDialogFragment)
                ?.view?.findViewById<View>(R.id.pos_button)?.performClick()
            started = shadowOf(pre).nextStartedActivity
            started != null
        }
        assertEquals(TrainingActivity::class.java.name, started!!.component!!.className)

        val training = Robolectric.buildActivity(TrainingActivity::class.java, started).setup().get()
        assertEquals(trainingId, TestHosts.mirror.trainingId)
        val timer = training.findViewById<TextView>(R.id.workoutExerciseTimeRemaining)
        waitFor(message = "first tick") { timer.text.isNotEmpty() }
        val first = timer.text.toString()
        waitFor(message = "the timer to move") { timer.text.toString() != first }

        // The mirror ends the session at its end: the training is fetched again and the survey follows.
        waitFor(message = "the training screen to close") { training.isFinishing }
        val next = shadowOf(training).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, next.component!!.className)

        val survey = Robolectric.buildActivity(FeedbackActivity::class.java, next).setup().get()
        survey.findViewById<BaseRatingBar>(R.id.trainerRatingBar).rating = 5f
        survey.findViewById<BaseRatingBar>(R.id.workoutRatingBar).rating = 3f
        // "Too easy", the first of the three choices.
        (survey.findViewById<SegmentedGroup>(R.id.difficultyGroup).getChildAt(0) as RadioButton).performClick()
        survey.findViewById<View>(R.id.continueButton).performClick()
        waitFor(message = "the survey to close") { survey.isFinishing }
        val stored = synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.table("trainings").map { it.asJsonObject }.single { it.get("id").asString == trainingId }
        }
        assertEquals(5, stored.get("trainer_rating").asInt)
        assertEquals(3, stored.get("rating").asInt)
        assertEquals(-1, stored.get("rating_difficulty").asInt)
    }
}
