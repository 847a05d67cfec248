package co.solrodor.android.accountcreation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.solrodor.android.MainActivity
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

/** The reminder that Home shows to a user without a profile photo. */
@RunWith(RobolectricTestRunner::class)
class PhotoReminderTest {

    private fun FragmentManager.find(tag: String): Fragment? =
        findFragmentByTag(tag) ?: fragments.asSequence().mapNotNull { it.childFragmentManager.find(tag) }.firstOrNull()

    private fun reminderOnHome(): View {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var sheet: Fragment? = null
        settleUntil("photo reminder") {
            sheet = home.supportFragmentManager.find(PhotoReminderBottomSheet.TAG)?.takeIf { it.view != null }
            sheet != null
        }
        return sheet!!.requireView()
    }

    @Test
    fun homeRemindsAUserWithoutAPhotoAndRemindLaterIsCounted() {
        TestHosts.signIn()
        val sheet = reminderOnHome()
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.dont_ask_txt).visibility)

        sheet.findViewById<View>(R.id.remind_later_btn).performClick()
        settleUntil("sheet closed") { !sheet.isAttachedToWindow }
        assertEquals(1, MirrorApp.instance().settingsRepository.photoRemindMeLaterCount)
    }

    @Test
    fun afterThreeRemindersTheSheetOffersToStopAsking() {
        TestHosts.signIn()
        MirrorApp.instance().settingsRepository.photoRemindMeLaterCount = 3
        val sheet = reminderOnHome()

        sheet.findViewById<View>(R.id.dont_ask_txt).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        assertTrue(MirrorApp.instance().settingsRepository.ignorePhotoReminder)
    }
}
