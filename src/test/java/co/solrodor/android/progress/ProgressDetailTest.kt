package co.solrodor.android.progress

import android.app.Activity
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.model.SessionId
import co.solrodor.android.postworkout.finishedWorkout
import co.solrodor.android.preworkout.backendCall
import co.solrodor.android.preworkout.bookTraining
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgressDetailTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The progress screen of a class done to its end on another device, as the history list opens it. */
    private fun openFinishedWorkout(email: String, heartRate: Int? = null): Pair<ProgressDetailActivity, Int> {
        // Created for the listing, all exercises saved as done (with [heartRate] as each one's reading).
        val workout = backendCall(email, "POST", "v2/listings/202/workout/", "{}")!!.asJsonObject
        val done = workout.getAsJsonArray("exercises").joinToString(",") {
            val e = it.asJsonObject
            val hr = heartRate?.let { ""","hr_data":[{"value":$it,"exercise_position":0,"zone":5,"cumulative_points":150}]""" } ?: ""
            """{"workout_exercise_id":${e.get("workout_exercise_id")},"completed_msec":${e.get("duration")}$hr}"""
        }
        backendCall(email, "PATCH", "v2/workouts/${workout.get("id")}/", """{"completed_exercises":[$done]}""")

        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProgressDetailActivity.launchForWorkout(home, SessionId.WorkoutId(workout.get("uuid").asString, workout.get("id").asInt))
        val screen = Robolectric.buildActivity(ProgressDetailActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        return screen to workout.get("id").asInt
    }

    @Test
    fun aFinishedWorkoutShowsItsDetailsFromTheBackend() {
        val (screen, _) = openFinishedWorkout(TestHosts.signIn())

        val title = screen.findViewById<TextView>(R.id.title)
        waitFor(message = "details") { title.text.isNotEmpty() }
        assertEquals(screen.getString(R.string.workout_details), title.text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.progressDetail)
        // The class's card (Morning Flow: channel Yoga, trainer Sam Okafor) leads the rows.
        waitFor(message = "rows") { texts(list).contains("Yoga") && texts(list).any { "Sam Okafor" in it } }
    }

    @Test
    fun aWorkoutWithHeartRateCaptionsItsAverageAsTheHeartRate() {
        val (screen, _) = openFinishedWorkout(TestHosts.signIn(), heartRate = 121)

        val list = screen.findViewById<RecyclerView>(R.id.progressDetail)
        waitFor(message = "statistics") { list.findViewById<TextView>(R.id.workoutAverageHeartRate)?.text.toString() == "121" }
        assertEquals(screen.getString(R.string.average_heartrate), list.findViewById<TextView>(R.id.workoutAverageHeartLabel).text.toString())
    }

    @Test
    fun theChartShadesTheTimeOutsideTheTargetZone() {
        val email = TestHosts.signIn()
        // The account's zones are unset (all 0), so 121 falls in zone 5, outside every exercise's target zone 1.
        val workout = finishedWorkout(email, listingId = 202, heartRate = 121)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val chartView = ChartView(host)
        chartView.setupChart(workout.variants!!.first().id, MirrorApp.instance().userRepository.user!!, workout, 190)
        host.setContentView(chartView, ViewGroup.LayoutParams(300, 200))
        val chart = chartView.findViewById<LineChart>(R.id.chart)
        waitFor(message = "chart shaders") { chart.renderer.paintRender.shader is ComposeShader }

        // The line's shader composes the out-of-zone gradient over the zone gradient; its stops' colours.
        val outOfZone = ComposeShader::class.java.getDeclaredField("mShaderA").apply { isAccessible = true }.get(chart.renderer.paintRender.shader)
        val stops = LinearGradient::class.java.getDeclaredField("mColorLongs").apply { isAccessible = true }.get(outOfZone) as LongArray
        assertTrue(stops.any { Color.alpha(Color.toArgb(it)) > 0 })
    }

    @Test
    fun deletingThePastWorkoutRemovesItFromTheBackendAndClosesWithResultOk() {
        val email = TestHosts.signIn()
        val (screen, id) = openFinishedWorkout(email)
        deleteFromTheLastRow(screen)
        assertEquals(false, synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.table("workouts").any { it.asJsonObject.get("id").asInt == id }
        })
    }

    @Test
    fun deletingAPastTrainingArchivesItOnTheBackendAndClosesWithResultOk() {
        val email = TestHosts.signIn()
        // A 30-minute training that ended an hour ago, opened from the history list (a fragment) as the app does.
        val id = bookTraining(email, -90).toInt()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val history = Fragment()
        host.supportFragmentManager.beginTransaction().add(history, "history").commitNow()
        ProgressDetailActivity.launchForTraining(history, id)
        val screen = Robolectric.buildActivity(ProgressDetailActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()

        deleteFromTheLastRow(screen)
        assertEquals(true, synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.table("trainings").first { it.asJsonObject.get("id").asInt == id }.asJsonObject.get("is_archived").asBoolean
        })
    }

    /** The screen's last row (delete), confirmed: the screen closes with RESULT_OK. */
    private fun deleteFromTheLastRow(screen: ProgressDetailActivity) {
        val list = screen.findViewById<RecyclerView>(R.id.progressDetail)
        waitFor(message = "rows") { (list.adapter?.itemCount ?: 0) > 0 }
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last)
        waitFor(message = "delete row") { list.findViewHolderForAdapterPosition(last) != null }
        list.findViewHolderForAdapterPosition(last)!!.itemView.performClick()
        var confirm: AlertDialog? = null
        waitFor(message = "confirmation") {
            confirm = (screen.supportFragmentManager.findFragmentByTag("workoutDeleteFragment") as DialogFragment?)?.dialog as AlertDialog?
            confirm?.isShowing == true
        }
        confirm!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor(message = "screen closed") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
