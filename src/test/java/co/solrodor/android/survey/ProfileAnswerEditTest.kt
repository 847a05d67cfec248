package co.solrodor.android.survey

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.survey.questions.weight.WeightFragment
import co.solrodor.android.tabs.home.profile.ProfileActivity
import co.solrodor.android.testing.TestHosts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileAnswerEditTest {

    @Test
    fun aSurveyAnswerEditedFromTheProfileIsSavedAtOnce() {
        val email = TestHosts.signIn()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val question = openWeightQuestion(activity)
        question.requireView().findViewById<EditText>(R.id.value_weight).setText("175")
        question.requireView().findViewById<View>(R.id.continue_button).performClick()

        settleUntil("saved and closed") { activity.supportFragmentManager.findFragmentByTag("weight_fragment") == null }
        synchronized(TestHosts.backend.state) {
            assertEquals(175, TestHosts.backend.state.userByEmail(email)!!.getAsJsonObject("profile").get("weight").asInt)
        }
    }

    @Test
    fun aBlankWeightIsRefusedAndTheSaveButtonComesBack() {
        TestHosts.signIn()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val question = openWeightQuestion(activity)
        question.requireView().findViewById<EditText>(R.id.value_weight).setText("")
        val save = question.requireView().findViewById<View>(R.id.continue_button)
        save.performClick()

        settleUntil("wrong value told") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.wrong_value_entered) }
        assertEquals(View.VISIBLE, save.findViewById<View>(R.id.button).visibility)
        assertEquals(View.GONE, save.findViewById<View>(R.id.progressBarWrapper).visibility)
    }

    /** Taps the profile's weight row and returns the weight question it opens. */
    private fun openWeightQuestion(activity: ProfileActivity): WeightFragment {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        var weightRow: View? = null
        settleUntil("weight row") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            weightRow = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.reviewTitle)?.text == activity.getString(R.string.weight_header) }
            weightRow != null
        }
        weightRow!!.performClick()

        var question: WeightFragment? = null
        settleUntil("weight question") {
            question = activity.supportFragmentManager.findFragmentByTag("weight_fragment") as? WeightFragment
            question?.view != null
        }
        return question!!
    }
}
