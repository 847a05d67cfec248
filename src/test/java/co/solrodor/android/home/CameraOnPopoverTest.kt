package co.solrodor.android.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.workout.WorkoutCameraPopoverFragment
import co.solrodor.android.tabs.home.HomeFragment
import co.solrodor.android.tabs.waitForFragment
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraOnPopoverTest {

    @Test
    fun theCameraOnLinkExplainsTheCameraAndMarksItSeen() {
        TestHosts.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitForFragment<HomeFragment>(main.get())

        // A notification's link while the app is open.
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/app/camera-on")))
        val popover = waitForFragment<WorkoutCameraPopoverFragment>(main.get())
        assertTrue(MirrorApp.instance().userInteractionRepository.hasShownWorkoutCameraPopover().blockingGet())

        // Two pages: Next, then Got it closes the sheet.
        val button = popover.requireView().findViewById<TextView>(R.id.pagerBtn)
        assertEquals(main.get().getString(R.string.next), button.text.toString())
        button.performClick()
        waitFor(message = "last page") { button.text.toString() == main.get().getString(R.string.got_it) }
        button.performClick()
        waitFor(message = "popover closed") { main.get().supportFragmentManager.findFragmentByTag("WorkoutCameraPopoverFragment") == null }
    }
}
