package co.solrodor.android.postworkout

import android.app.Activity
import android.widget.EditText
import android.widget.RadioButton
import co.solrodor.android.R
import co.solrodor.android.postworkout.share.ShareActivity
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
class FeedbackTest {

    @Test
    fun ratingsDifficultyAndReviewReachTheBackendThenSharingFollows() {
        val email = TestHosts.signIn()
        val workout = finishedWorkout(email, listingId = 202, heartRate = 120)
        val summary = Robolectric.buildActivity(Activity::class.java).setup().get()
        FeedbackActivity.launch(summary, workout, "On Demand", System.currentTimeMillis() - 60_000)
        val survey = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(summary).nextStartedActivity).setup().get()

        survey.findViewById<BaseRatingBar>(R.id.trainerRatingBar).rating = 5f
        survey.findViewById<BaseRatingBar>(R.id.workoutRatingBar).rating = 4f
        // "Too hard", the last of the three choices.
        val difficulty = survey.findViewById<SegmentedGroup>(R.id.difficultyGroup)
        (difficulty.getChildAt(2) as RadioButton).performClick()
        survey.findViewById<EditText>(R.id.reviewText).setText("Tough one")
        survey.findViewById<android.view.View>(R.id.continueButton).performClick()

        waitFor(message = "the survey to close") { survey.isFinishing }
        val rating = synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.table("workouts").map { it.asJsonObject }
                .single { it.get("id").asInt == workout.rawId }.getAsJsonObject("rating")
        }
        assertEquals(5, rating.getAsJsonObject("trainer_rating").get("rating").asInt)
        assertEquals(4, rating.get("workout_rating").asInt)
        // The backend's scale, as the progress detail reads it back: -1 too easy, 0 just right, 1 too hard.
        assertEquals(1, rating.get("difficulty").asInt)
        assertEquals("Tough one", rating.getAsJsonObject("comment").get("text").asString)
        assertEquals(ShareActivity::class.java.name, shadowOf(survey).nextStartedActivity.component!!.className)
    }
}
