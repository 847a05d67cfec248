package co.solrodor.android.tabs.home.profile

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.splash.SplashActivity
import co.solrodor.android.tabs.waitForText
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @Test
    fun profileShowsTheAccountAndLogOutReturnsToTheStart() {
        val email = TestHosts.signIn()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitForText(email) { list }

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor(message = "log out row") { activity.findViewById<View>(R.id.logoutButton) != null }
        activity.findViewById<View>(R.id.logoutButton).performClick()
        var dialog: LogOutFragment? = null
        waitFor(message = "log out dialog") {
            dialog = activity.supportFragmentManager.findFragmentByTag("logOutFragment") as LogOutFragment?
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<View>(R.id.pos_button).performClick()

        var next: android.content.Intent? = null
        waitFor(message = "restart") { shadowOf(MirrorApp.instance()).nextStartedActivity?.also { next = it } != null }
        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        assertNull(MirrorApp.instance().userRepository.user)
    }

    @Test
    fun aPhotoDeletionThatFailsShowsTheError() {
        val email = TestHosts.signIn()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitForText(email) { activity.findViewById(R.id.recycler_view) }
        waitFor(message = "delete photo button") { activity.findViewById<View>(R.id.deleteImage)?.isShown == true }
        activity.findViewById<View>(R.id.deleteImage).performClick()
        var confirm: AlertDialog? = null
        waitFor(message = "confirmation") {
            confirm = (activity.supportFragmentManager.findFragmentByTag("mirrorAlertDialog") as DialogFragment?)?.dialog as AlertDialog?
            confirm?.isShowing == true
        }

        try {
            TestHosts.backend.down = true
            confirm!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitForText(activity.getString(R.string.error_msg_short)) { activity.window.decorView }
        } finally {
            TestHosts.backend.down = false
        }
    }
}
