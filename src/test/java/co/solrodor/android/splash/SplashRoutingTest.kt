package co.solrodor.android.splash

import android.content.Intent
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.accountcreation.AccountOnBoardActivity
import co.solrodor.android.auth.AuthActivity
import co.solrodor.android.fragments.ErrorFragment
import co.solrodor.android.oobe.activity.OobeActivity
import co.solrodor.android.oobe.joinWifi
import co.solrodor.android.survey.activity.SurveyActivity
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    /** The splash screen as the launcher starts it; the screen it routes to. */
    private fun routeFromSplash(): Intent {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        waitFor(message = "splash to route") {
            next = shadowOf(controller.get()).nextStartedActivity
            next != null
        }
        return next!!
    }

    /** The splash screen's error sheet, once shown. */
    private fun errorOf(splash: SplashActivity): ErrorFragment {
        waitFor(15_000, "the error") { splash.supportFragmentManager.findFragmentByTag("errorFragment")?.view != null }
        return splash.supportFragmentManager.findFragmentByTag("errorFragment") as ErrorFragment
    }

    @Test
    fun loggedOutUserIsRoutedToAuth() {
        assertEquals(AuthActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    fun signedInUserWithProfileReachesMain() {
        TestHosts.signIn()
        assertEquals(MainActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    fun signedInUserWithoutProfileIsRoutedToAccountCreation() {
        TestHosts.signIn(profile = false)
        assertEquals(AccountOnBoardActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    fun signedInUserWithSurveyPendingIsRoutedToTheSurvey() {
        val email = TestHosts.signIn()
        synchronized(TestHosts.backend.state) { TestHosts.backend.state.userByEmail(email).addProperty("is_pending", true) }
        assertEquals(SurveyActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    fun serverDownShowsNoInternetAndRetryRoutesOnceItAnswers() {
        TestHosts.signIn()
        val splash = try {
            TestHosts.backend.down = true
            // The app started with the server down: the health check its config repository makes on creation fails.
            MirrorApp.instance().configRepository.requestServerPing()
            Robolectric.buildActivity(SplashActivity::class.java).setup().get().also {
                val error = errorOf(it).requireView()
                assertEquals(it.getString(R.string.no_internet_connection), error.findViewById<TextView>(R.id.errorTitleTextView).text.toString())
            }
        } finally {
            TestHosts.backend.down = false
        }
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        errorOf(splash).requireView().findViewById<Button>(R.id.error_retry_button).performClick()
        var next: Intent? = null
        waitFor(message = "splash to route after retry") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun signedInOnTheMirrorsWifiGoesToMirrorSetup() {
        TestHosts.signIn()
        joinWifi("mirror-1a2b3c")
        assertEquals(OobeActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    fun loggedOutOnTheMirrorsWifiIsToldToLogInAndSentToWifiSettings() {
        joinWifi("mirror-1a2b3c")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val error = errorOf(splash).requireView()
        assertEquals(splash.getString(R.string.log_in_to_oobe_mirror), error.findViewById<TextView>(R.id.errorSubtitleTextView).text.toString())
        error.findViewById<Button>(R.id.error_retry_button).performClick()
        waitFor(message = "Wi-Fi settings") { shadowOf(splash).nextStartedActivity?.action == Settings.ACTION_WIFI_SETTINGS }
    }
}
