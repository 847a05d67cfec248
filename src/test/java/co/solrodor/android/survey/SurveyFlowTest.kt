package co.solrodor.android.survey

import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.onboarding.MirrorOnBoardActivity
import co.solrodor.android.survey.activity.SurveyActivity
import co.solrodor.android.testing.TestHosts
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SurveyFlowTest {

    private lateinit var controller: ActivityController<SurveyActivity>
    private val activity get() = controller.get()

    private fun shown(tag: String): Fragment {
        var fragment: Fragment? = null
        settleUntil("$tag shown") {
            fragment = activity.supportFragmentManager.findFragmentById(R.id.survey_main_container)?.takeIf { it.tag == tag && it.view != null }
            fragment != null
        }
        return fragment!!
    }

    private fun next() = activity.findViewById<View>(R.id.next_button).performClick()

    private fun profileOf(email: String): JsonObject = synchronized(TestHosts.backend.state) {
        TestHosts.backend.state.userByEmail(email)!!.deepCopy()
    }

    private fun startSurvey(): String {
        val email = TestHosts.signIn()
        synchronized(TestHosts.backend.state) { TestHosts.backend.state.userByEmail(email)!!.addProperty("is_pending", true) }
        controller = Robolectric.buildActivity(SurveyActivity::class.java).setup()
        val about = shown("about_fragment").requireView()
        // The about screen's button spins until the survey and the genders have arrived.
        settleUntil("survey fetched") { about.findViewById<View>(R.id.continue_button).findViewById<View>(R.id.button).visibility == View.VISIBLE }
        about.findViewById<View>(R.id.continue_button).performClick()
        return email
    }

    @Test
    fun answersReachTheBackendThenReviewAndAnalysisLeadToMirrorOnboarding() {
        val email = startSurvey()

        shown("birthdate_fragment").requireView().findViewById<DatePicker>(R.id.date_picker).updateDate(1990, 4, 17)
        next()
        shown("gender_fragment").requireView().findViewById<RecyclerView>(R.id.recyclerView).tapRow(1)
        next()
        shown("height_fragment").requireView().apply {
            findViewById<EditText>(R.id.height_feet).setText("5")
            findViewById<EditText>(R.id.height_inch).setText("10")
        }
        next()
        shown("weight_fragment").requireView().findViewById<EditText>(R.id.value_weight).setText("160")
        next()
        shown("abilities_fragment").requireView().findViewById<RecyclerView>(R.id.recyclerView).tapRow(1)
        next()
        shown("goal_fragment").requireView().findViewById<RecyclerView>(R.id.recyclerView).tapRow(2)
        next()
        shown("activities_fragment")
        settleUntil("activities shown") {
            activity.supportFragmentManager.findFragmentById(R.id.survey_main_container)!!.javaClass.simpleName == "ActivitiesFragment"
        }
        activity.supportFragmentManager.findFragmentById(R.id.survey_main_container)!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView).tapRow(0)
        next()
        shown("injuries_fragment")
        next()
        shown("equipments_fragment").requireView().findViewById<RecyclerView>(R.id.recyclerView).tapRow(1)
        next()
        shown("schedule_fragment")
        next()

        val review = shown("review_fragment").requireView()
        val user = profileOf(email)
        val profile = user.getAsJsonObject("profile")
        assertEquals(70, profile.get("height").asInt)
        assertEquals(160, profile.get("weight").asInt)
        assertEquals("male", profile.get("gender").asString)
        assertEquals("sk-2", profile.getAsJsonObject("skill").get("uuid").asString)
        assertEquals(30, profile.get("workout_duration").asInt)
        assertTrue(profile.get("birthdate").asString, profile.get("birthdate").asString.contains("1990"))
        val answers = user.getAsJsonObject("survey_answers")
        assertEquals("[2]", answers.get("q-1").toString())
        assertEquals("[0]", answers.get("q-2").toString())
        assertEquals("[]", answers.get("q-3").toString())
        assertEquals("[1]", answers.get("q-4").toString())
        assertFalse(user.get("is_pending").asBoolean)

        // Review lists the ten answers; its button leads to the analysis, whose last stage leads on.
        assertEquals(10, review.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        review.findViewById<View>(R.id.continue_button).performClick()
        val analysis = shown("analysis_fragment").requireView()
        settleUntil("analysis done", Duration.ofSeconds(1)) { analysis.findViewById<View>(R.id.gotItButton).visibility == View.VISIBLE }
        analysis.findViewById<View>(R.id.gotItButton).performClick()

        var next: Intent? = null
        settleUntil("mirror onboarding") { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(MirrorOnBoardActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.getBooleanExtra("isMainUser", false))
        assertTrue(activity.isFinishing)
    }
}
