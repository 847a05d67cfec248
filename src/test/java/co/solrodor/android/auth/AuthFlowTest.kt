package co.solrodor.android.auth

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.accountcreation.AccountOnBoardActivity
import co.solrodor.android.shared.SpinnerButton
import co.solrodor.android.shared.TextField
import co.solrodor.android.survey.activity.SurveyActivity
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {

    private lateinit var controller: ActivityController<AuthActivity>
    private val activity get() = controller.get()
    private val form: View
        get() = activity.supportFragmentManager.findFragmentByTag(AuthActivity.LOGIN_FRAGMENT_TAG)!!.requireView()

    private fun field(id: Int) = form.findViewById<TextField>(id)
    private fun text(id: Int) = form.findViewById<TextView>(id)
    private fun tapContinue() = form.findViewById<SpinnerButton>(R.id.continueButton).performClick()
    private fun string(id: Int) = activity.getString(id)

    private fun openLogin() {
        controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        waitFor(message = "login form") { activity.supportFragmentManager.findFragmentByTag(AuthActivity.LOGIN_FRAGMENT_TAG)?.view != null }
    }

    /** Types the email and taps "Log in": the backend's email check switches the form to login or sign-up. */
    private fun checkEmail(email: String) {
        field(R.id.emailField).setText(email)
        tapContinue()
        waitFor(message = "password field") { field(R.id.passwordField).visibility == View.VISIBLE }
    }

    private fun nextActivity(): Intent {
        var next: Intent? = null
        waitFor(message = "next screen") { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun knownUser(pending: Boolean = false): String {
        val email = "known${System.nanoTime()}@example.com"
        synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.createUser(email, TestHosts.PASSWORD, "Known User").apply {
                addProperty("is_pending", pending)
                getAsJsonObject("profile").addProperty("display_name", "known")
                getAsJsonObject("profile").addProperty("location", "Springfield")
            }
        }
        return email
    }

    @Test
    fun signUpStoresTheTokensAndOpensAccountCreation() {
        openLogin()
        val email = "new${System.nanoTime()}@example.com"
        checkEmail(email)
        assertEquals(View.VISIBLE, field(R.id.nameField).visibility)

        field(R.id.nameField).setText("New Person")
        field(R.id.passwordField).setText("sign-up-secret")
        tapContinue()

        assertEquals(AccountOnBoardActivity::class.java.name, nextActivity().component!!.className)
        val settings = MirrorApp.instance().settingsRepository
        assertEquals(email, settings.email)
        synchronized(TestHosts.backend.state) {
            val user = TestHosts.backend.state.userByEmail(email)!!
            assertEquals("New Person", user.get("name").asString)
            assertEquals(user, TestHosts.backend.state.userForApiToken(settings.apiToken))
        }
        assertTrue(settings.userToken.isNotEmpty())
    }

    @Test
    fun loginOfAKnownUserStoresTheUserAndOpensMain() {
        val email = knownUser()
        openLogin()
        checkEmail(email)
        assertEquals(View.GONE, field(R.id.nameField).visibility)
        val typed = field(R.id.passwordField).findViewById<EditText>(R.id.contentTextField)
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, typed.inputType and InputType.TYPE_MASK_VARIATION)
        assertTrue(typed.transformationMethod is PasswordTransformationMethod)

        field(R.id.passwordField).setText(TestHosts.PASSWORD)
        tapContinue()

        assertEquals(MainActivity::class.java.name, nextActivity().component!!.className)
        assertEquals(email, MirrorApp.instance().userRepository.user!!.email)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loginTakesThePasswordTrimmedAsSignUpStoredIt() {
        val email = knownUser()
        openLogin()
        checkEmail(email)
        // Sign-up stores the password trimmed, so the same typing with a trailing space must log in.
        field(R.id.passwordField).setText("${TestHosts.PASSWORD} ")
        tapContinue()

        assertEquals(MainActivity::class.java.name, nextActivity().component!!.className)
    }

    @Test
    fun loginRoutesAPendingUserToTheSurvey() {
        val email = knownUser(pending = true)
        openLogin()
        checkEmail(email)
        field(R.id.passwordField).setText(TestHosts.PASSWORD)
        tapContinue()

        assertEquals(SurveyActivity::class.java.name, nextActivity().component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheBackendsErrorAndSignsNobodyIn() {
        val email = knownUser()
        openLogin()
        checkEmail(email)
        field(R.id.passwordField).setText("not-the-password")
        tapContinue()

        waitFor(message = "password error") { field(R.id.passwordField).error == string(R.string.error_invalid_password) }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals("", MirrorApp.instance().settingsRepository.apiToken)
    }

    @Test
    fun expiredSubscriptionIsRefusedWithItsMessage() {
        val email = knownUser()
        synchronized(TestHosts.backend.state) { TestHosts.backend.state.table("expired_subscriptions").add(JsonPrimitive(email)) }
        openLogin()
        checkEmail(email)
        field(R.id.passwordField).setText(TestHosts.PASSWORD)
        tapContinue()

        waitFor(message = "subscription message") { text(R.id.subscriptionErrorText).visibility == View.VISIBLE }
        assertEquals(string(R.string.error_expired_subscription), text(R.id.subscriptionErrorText).text.toString())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals("", MirrorApp.instance().settingsRepository.apiToken)
    }

    @Test
    fun forgotPasswordAsksTheBackendForAResetMail() {
        val email = knownUser()
        openLogin()
        checkEmail(email)
        form.findViewById<View>(R.id.forgotPasswordButton).performClick()

        waitFor(message = "check your email") { text(R.id.emailHelperTextView).text.toString() == string(R.string.check_your_email) }
        assertEquals(View.GONE, form.findViewById<View>(R.id.progress).visibility)
        assertEquals(null, field(R.id.emailField).error)
        synchronized(TestHosts.backend.state) {
            assertTrue(TestHosts.backend.state.table("password_resets").contains(JsonPrimitive(email)))
        }
    }

    @Test
    fun onTheMirrorsOwnWifiTheScreenSendsAnUnsignedUserToTheWifiSettings() {
        val app = MirrorApp.instance()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = ShadowNetwork.newInstance(77)
        connectivity.addNetwork(network, ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        connectivity.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        val wifi = ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("\"mirror-1a2b3c\"")
            shadowOf(it).setSupplicantState(SupplicantState.COMPLETED)
        }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)

        controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(AuthActivity.LOGIN_FRAGMENT_TAG))
        val notice = activity.supportFragmentManager.findFragmentByTag(AuthActivity.INFO_FRAGMENT_TAG)!!
        notice.requireView().findViewById<View>(R.id.visit_settings).performClick()

        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextActivity().action)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun formChecksRefuseAnEmptyEmailAndAShortPasswordWithoutCallingTheBackend() {
        openLogin()
        tapContinue()
        waitFor(message = "email error") { field(R.id.emailField).error == string(R.string.invalid_email_address) }
        assertEquals(View.GONE, field(R.id.passwordField).visibility)

        val email = knownUser()
        checkEmail(email)
        field(R.id.passwordField).setText("12345")
        tapContinue()
        waitFor(message = "password error") { field(R.id.passwordField).error == string(R.string.password_requirements_not_met) }
        assertFalse(MirrorApp.instance().userRepository.hasUserInCache)
    }
}
