package co.solrodor.android.accountcreation

import android.view.View
import androidx.fragment.app.Fragment
import co.solrodor.android.bookmark.BookmarkActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.survey.settleUntil
import co.solrodor.android.testing.TestHosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The reminder that Home shows to a user without a profile photo (HomeViewModel.triggerPhotoReminder). */
@RunWith(RobolectricTestRunner::class)
class PhotoReminderTest {

    /** Shown as Home's dialog queue shows it (HomeDialogPresenter), over a signed-in screen. */
    private fun reminderSheet(): View {
        val host = Robolectric.buildActivity(BookmarkActivity::class.java, BookmarkActivity.buildIntent(MirrorApp.instance())).setup().get()
        PhotoReminderBottomSheet.newInstance().show(host.supportFragmentManager, PhotoReminderBottomSheet.TAG)
        var sheet: Fragment? = null
        settleUntil("photo reminder") {
            sheet = host.supportFragmentManager.findFragmentByTag(PhotoReminderBottomSheet.TAG)?.takeIf { it.view != null }
            sheet != null
        }
        return sheet!!.requireView()
    }

    @Test
    fun remindLaterClosesTheSheetAndIsCounted() {
        TestHosts.signIn()
        val sheet = reminderSheet()
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.dont_ask_txt).visibility)

        sheet.findViewById<View>(R.id.remind_later_btn).performClick()
        settleUntil("sheet closed") { !sheet.isAttachedToWindow }
        assertEquals(1, MirrorApp.instance().settingsRepository.photoRemindMeLaterCount)
    }

    @Test
    fun afterThreeRemindersTheSheetOffersToStopAsking() {
        TestHosts.signIn()
        MirrorApp.instance().settingsRepository.photoRemindMeLaterCount = 3
        val sheet = reminderSheet()

        val dontAsk = sheet.findViewById<View>(R.id.dont_ask_txt)
        assertEquals(View.VISIBLE, dontAsk.visibility)
        dontAsk.performClick()
        assertTrue(MirrorApp.instance().settingsRepository.ignorePhotoReminder)
    }
}
