package co.solrodor.android.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.oobe.activity.OobeActivity
import co.solrodor.android.survey.settleUntil
import co.solrodor.android.tabs.settings.household.HouseholdFragment
import co.solrodor.android.testing.TestHosts
import com.google.gson.JsonArray
import com.google.gson.JsonNull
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

@RunWith(RobolectricTestRunner::class)
class MirrorOnboardingTest {

    private lateinit var controller: ActivityController<MirrorOnBoardActivity>
    private val activity get() = controller.get()

    private fun open(isMainUser: Boolean): String {
        val email = TestHosts.signIn()
        val intent = Intent(MirrorApp.instance(), MirrorOnBoardActivity::class.java)
            .putExtra("isMainUser", isMainUser)
        controller = Robolectric.buildActivity(MirrorOnBoardActivity::class.java, intent).setup()
        return email
    }

    private inline fun <reified T : Fragment> screen(): View {
        var view: View? = null
        settleUntil("${T::class.java.simpleName} shown") {
            view = (activity.supportFragmentManager.findFragmentById(R.id.container) as? T)?.view
            view != null
        }
        return view!!
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        settleUntil("next screen") { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun mainUserSkipsTheHouseholdThenSetsUpTheirMirrorAndReachesHome() {
        open(isMainUser = true)
        screen<HouseholdUpsellFragment>().findViewById<View>(R.id.secondaryButton).performClick()
        screen<HouseholdReminderFragment>().findViewById<View>(R.id.got_it_btn).performClick()
        val haveMirror = screen<HaveMirrorFragment>()
        assertEquals(View.VISIBLE, haveMirror.findViewById<View>(R.id.back_arrow).visibility)
        haveMirror.findViewById<View>(R.id.primaryButton).performClick()
        screen<MirrorExplainerFragment>().findViewById<View>(R.id.primaryButton).performClick()

        val oobe = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OobeActivity::class.java.name, oobe.intent.component!!.className)
        shadowOf(activity).receiveResult(oobe.intent, Activity.RESULT_OK, null)
        screen<SleepModeExplainerFragment>().findViewById<View>(R.id.got_it_btn).performClick()

        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aHouseholdMemberStartsAtHaveAMirrorAndTheNoMirrorSlidesLeadHome() {
        open(isMainUser = false)
        val haveMirror = screen<HaveMirrorFragment>()
        assertEquals(View.GONE, haveMirror.findViewById<View>(R.id.back_arrow).visibility)
        haveMirror.findViewById<View>(R.id.secondaryButton).performClick()
        val slidesIntent = nextStarted()
        assertEquals(OnBoardingSlidePagerActivity::class.java.name, slidesIntent.component!!.className)

        val slides = Robolectric.buildActivity(OnBoardingSlidePagerActivity::class.java, slidesIntent).setup().get()
        val button = slides.findViewById<Button>(R.id.pager_btn)
        // The slide shown has no buttons of its own; the pager's button leads on.
        val pager = slides.findViewById<ViewPager2>(R.id.viewPager)
        val slideButtonShown = {
            var slideButton: View? = null
            settleUntil("slide ${pager.currentItem}") {
                slideButton = slides.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view?.findViewById(R.id.primaryButton)
                slideButton?.isAttachedToWindow == true
            }
            slideButton!!.isShown
        }
        assertEquals(slides.getString(R.string.next), button.text.toString())
        assertFalse(slideButtonShown())
        button.performClick()
        settleUntil("last slide") { button.text.toString() == slides.getString(R.string.got_it) }
        assertFalse(slideButtonShown())
        button.performClick()
        var home: Intent? = null
        settleUntil("home") { shadowOf(slides).nextStartedActivity?.also { home = it } != null }
        assertEquals(MainActivity::class.java.name, home!!.component!!.className)
    }

    @Test
    fun theHouseholdUpsellOpensTheHouseholdAndFollowsItsMembers() {
        val email = open(isMainUser = true)
        val upsell = screen<HouseholdUpsellFragment>()
        assertEquals(activity.getString(R.string.skip_for_now), upsell.findViewById<Button>(R.id.secondaryButton).text.toString())
        synchronized(TestHosts.backend.state) {
            val me = TestHosts.backend.state.userByEmail(email)!!
            me.add("invites", JsonArray().apply { add(JsonObject().apply { addProperty("email", "kid@example.com"); add("accepted_on", JsonNull.INSTANCE) }) })
            me.addProperty("is_parent", true)
        }

        upsell.findViewById<View>(R.id.primaryButton).performClick()
        settleUntil("household") { activity.supportFragmentManager.findFragmentByTag("HouseholdFragment") is HouseholdFragment }
        settleUntil("labels follow the members") {
            upsell.findViewById<Button>(R.id.primaryButton).text.toString() == activity.getString(R.string.invite_more)
        }
        assertEquals(activity.getString(R.string.continue_text), upsell.findViewById<Button>(R.id.secondaryButton).text.toString())
    }
}
