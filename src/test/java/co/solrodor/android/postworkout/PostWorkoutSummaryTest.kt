package co.solrodor.android.postworkout

import android.app.Activity
import android.view.View
import android.widget.TextView
import co.solrodor.android.R
import co.solrodor.android.dagger.NetworkModule
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.MirrorApp
import co.solrodor.android.model.Workout
import co.solrodor.android.postworkout.share.ShareActivity
import co.solrodor.android.preworkout.backendCall
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A finished workout as the backend holds it, with the heart rate the player saved for each exercise. */
fun finishedWorkout(email: String, listingId: Int, heartRate: Int?): Workout {
    val created = backendCall(email, "POST", "v2/listings/$listingId/workout/", "{}")!!.asJsonObject
    val done = created.getAsJsonArray("exercises").joinToString(",") {
        val e = it.asJsonObject
        val hr = heartRate?.let { ""","hr_data":[{"value":$it,"exercise_position":0,"zone":5,"cumulative_points":150}]""" } ?: ""
        """{"workout_exercise_id":${e.get("workout_exercise_id")},"completed_msec":${e.get("duration")}$hr}"""
    }
    backendCall(email, "PATCH", "v2/workouts/${created.get("id")}/", """{"completed_exercises":[$done]}""")
    val json = backendCall(email, "GET", "v2/workouts/${created.get("id")}/?hr_data=true")
    // Read as the app's Retrofit reads it.
    return NetworkModule().providesGson().fromJson(json, Workout::class.java)
}

@RunWith(RobolectricTestRunner::class)
class PostWorkoutSummaryTest {

    @Test
    fun aFinishedWorkoutShowsItsStatsThenTheFeedbackSurvey() {
        val email = TestHosts.signIn(name = "Robin")
        val workout = finishedWorkout(email, listingId = 202, heartRate = 121)
        val player = Robolectric.buildActivity(Activity::class.java).setup().get()
        PostWorkoutActivity.startActivity(player, workout, FitnessState(System.currentTimeMillis() - 60_000, "On Demand"))
        val screen = Robolectric.buildActivity(PostWorkoutActivity::class.java, shadowOf(player).nextStartedActivity).setup().get()

        val next = screen.findViewById<View>(R.id.nextButton)
        waitFor(message = "the summary") { next.visibility == View.VISIBLE }
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        assertEquals(screen.getString(R.string.workout_complete, "Robin"), text(R.id.successTitle))
        assertEquals("121", text(R.id.workoutAverageHeartRate))
        assertEquals("150", text(R.id.workoutScore))
        assertEquals(workout.trainer.fullName + " | Beginner", text(R.id.trainerInfo))
        // This week's goals come from the backend's progress: the finished class counts today.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.weeklyGoalsSection).visibility)

        next.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun withoutHeartRateTheDurationLeadsAndSkippedRatingsGoStraightToSharing() {
        val email = TestHosts.signIn()
        synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.userByEmail(email).getAsJsonObject("profile").addProperty("skip_ratings", true)
        }
        MirrorApp.instance().userRepository.updateUser().blockingAwait()
        val workout = finishedWorkout(email, listingId = 202, heartRate = null)
        val player = Robolectric.buildActivity(Activity::class.java).setup().get()
        PostWorkoutActivity.startActivity(player, workout, FitnessState(null))
        val screen = Robolectric.buildActivity(PostWorkoutActivity::class.java, shadowOf(player).nextStartedActivity).setup().get()

        val next = screen.findViewById<View>(R.id.nextButton)
        waitFor(message = "the summary") { next.visibility == View.VISIBLE }
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        assertEquals(co.solrodor.android.util.FormatUtil.millisecondsToMinutesSeconds(workout.completedMsec), text(R.id.workoutAverageHeartRate))
        assertEquals(screen.getString(R.string.workout_duration), text(R.id.workoutAverageHeartLabel))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.workoutScoreWrapper).visibility)

        next.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(ShareActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
