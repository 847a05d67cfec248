package co.solrodor.android.tabs.home

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.onboarding.MirrorOnBoardActivity
import co.solrodor.android.preworkout.PreWorkoutActivity
import co.solrodor.android.splash.SplashActivity
import co.solrodor.android.tabs.home.popover.UsernameChangedPopoverFragment
import co.solrodor.android.tabs.home.profile.ProfileActivity
import co.solrodor.android.tabs.waitForFragment
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Links and queued pop-ups that MainActivity hands to its Home tab. */
@RunWith(RobolectricTestRunner::class)
class HomeDeepLinkTest {

    /** Runs the looper until the app starts an activity of [type]; that intent. */
    private fun nextStarted(type: Class<*>): Intent {
        var found: Intent? = null
        waitFor(message = "${type.simpleName} started") {
            found = generateSequence { shadowOf(MirrorApp.instance()).nextStartedActivity }
                .firstOrNull { it.component?.className == type.name }
            found != null
        }
        return found!!
    }

    @Test
    fun aWorkoutLinkOpensTheListingsPreWorkoutThroughSplashAndMain() {
        TestHosts.signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/app/workout/201"))
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        Robolectric.buildActivity(MainActivity::class.java, nextStarted(MainActivity::class.java)).setup()
        assertEquals(201, nextStarted(PreWorkoutActivity::class.java).getIntExtra("listingId", 0))
    }

    @Test
    fun aProfileLinkReachingARunningMainOpensTheProfile() {
        TestHosts.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/app/profile")))
        nextStarted(ProfileActivity::class.java)
    }

    @Test
    fun theWelcomeModalAndTheUsernameChangeShowOneAfterTheOther() {
        val email = TestHosts.signIn()
        synchronized(TestHosts.backend.state) { TestHosts.backend.state.userByEmail(email)!!.addProperty("display_name_changed", true) }
        MirrorApp.instance().settingsRepository.ignorePhotoReminder = true
        // As the mirror onboarding ends.
        Robolectric.buildActivity(MirrorOnBoardActivity::class.java).setup().get().navigateToMainActivity()
        val activity = Robolectric.buildActivity(MainActivity::class.java, nextStarted(MainActivity::class.java)).setup().get()

        val welcome = waitForFragment<MirrorDialogFragment>(activity)
        assertEquals(activity.getString(R.string.welcome_program), welcome.requireView().findViewById<android.widget.TextView>(R.id.title).text)
        // The username check's answer (Home's only queued event here) reaches the queue and waits its turn.
        val home = ViewModelProvider(waitForFragment<HomeFragment>(activity))[HomeViewModel::class.java]
        waitFor(message = "username change queued") { home.dialogEvents.value?.hasBeenHandled == true }
        assertNull(activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is UsernameChangedPopoverFragment })
        welcome.requireView().findViewById<View>(R.id.pos_button).performClick()
        waitForFragment<UsernameChangedPopoverFragment>(activity)
    }
}
