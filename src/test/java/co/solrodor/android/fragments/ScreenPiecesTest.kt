package co.solrodor.android.fragments

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.bookmark.BookmarkActivity
import co.solrodor.android.onboarding.HouseholdPopUpFragment
import co.solrodor.android.survey.activity.SurveyActivity
import co.solrodor.android.survey.settleUntil
import co.solrodor.android.tabs.settings.household.HouseholdFragment
import co.solrodor.android.testing.TestHosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The shared error dialog, modal and bottom sheet, as the screens that use them show them. */
@RunWith(RobolectricTestRunner::class)
class ScreenPiecesTest {

    private inline fun <reified T> FragmentActivity.shown(tag: String): T {
        var found: T? = null
        settleUntil("$tag shown") {
            found = supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.view != null } as? T
            found != null
        }
        return found!!
    }

    private fun bookmarks(): BookmarkActivity {
        TestHosts.signIn()
        return Robolectric.buildActivity(BookmarkActivity::class.java, BookmarkActivity.buildIntent(MirrorApp.instance())).setup().get()
    }

    @Test
    fun theErrorDialogHandsRetryToItsScreenAndByDefaultClosesTheScreenOnDismiss() {
        TestHosts.signIn()
        // The survey shows it so when its fetch fails: retry fetches again, and the dialog stays until then.
        val survey = Robolectric.buildActivity(SurveyActivity::class.java).setup().get()
        survey.showError(finishOnDismiss = false, isCancelable = false)
        val error = survey.shown<ErrorFragment>("errorFragment")
        assertFalse(error.isCancelable)
        error.requireView().findViewById<View>(R.id.error_retry_button).performClick()
        settleUntil("dismissed on retry") { survey.supportFragmentManager.findFragmentByTag("errorFragment") == null }
        assertFalse(survey.isFinishing)

        val host = bookmarks()
        host.showError(title = "Nothing loaded")
        val dialog = host.shown<ErrorFragment>("errorFragment")
        assertEquals("Nothing loaded", dialog.requireView().findViewById<TextView>(R.id.errorTitleTextView).text.toString())
        dialog.dismiss()
        settleUntil("screen closed") { host.isFinishing }
    }

    @Test
    fun theModalReportsWhichButtonWasTapped() {
        val host = bookmarks()
        val modal = MirrorDialogFragment.newInstance(R.string.welcome_program, R.string.welcome_desc, R.string.ok, R.string.no)
        val actions = modal.selectClick.test()
        modal.show(host.supportFragmentManager, MirrorDialogFragment.TAG)
        val view = host.shown<MirrorDialogFragment>(MirrorDialogFragment.TAG).requireView()
        assertEquals(host.getString(R.string.welcome_desc), view.findViewById<TextView>(R.id.message).text.toString())

        view.findViewById<View>(R.id.neg_button).performClick()
        view.findViewById<View>(R.id.pos_button).performClick()
        modal.dismiss()
        settleUntil("dismissed") { host.supportFragmentManager.findFragmentByTag(MirrorDialogFragment.TAG) == null }
        actions.assertValues(MirrorDialogFragment.DialogAction.NegBtnClick, MirrorDialogFragment.DialogAction.PosBtnClick, MirrorDialogFragment.DialogAction.Dismiss)
    }

    @Test
    fun theHouseholdPopUpIsABottomSheetWithItsContentAndItsInviteOpensTheHousehold() {
        val host = bookmarks()
        // As Settings shows it the first time the household row is used.
        HouseholdPopUpFragment.newInstance().show(host.supportFragmentManager, HouseholdPopUpFragment.TAG)
        val sheet = host.shown<HouseholdPopUpFragment>(HouseholdPopUpFragment.TAG).requireView()
        assertTrue(sheet.findViewById<View>(R.id.mainContainer).findViewById<View>(R.id.invite_btn) != null)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.headerContainer).visibility)

        sheet.findViewById<View>(R.id.invite_btn).performClick()
        assertNotNull(host.shown<HouseholdFragment>("HouseholdFragment"))
        settleUntil("pop-up gone") { host.supportFragmentManager.findFragmentByTag(HouseholdPopUpFragment.TAG) == null }
    }
}
