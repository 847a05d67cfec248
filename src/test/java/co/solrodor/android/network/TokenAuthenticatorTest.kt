package co.solrodor.android.network

import co.solrodor.android.MirrorApp
import co.solrodor.android.splash.SplashActivity
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An expired API token (401) is refreshed with the user token and the call retried; a refused refresh logs out. */
@RunWith(RobolectricTestRunner::class)
class TokenAuthenticatorTest {

    private fun expireApiTokens(email: String) = synchronized(TestHosts.backend.state) {
        TestHosts.backend.state.expireApiTokens(TestHosts.backend.state.userByEmail(email).get("id").asInt)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetriedWithTheNewBearer() {
        val email = TestHosts.signIn()
        val app = MirrorApp.instance()
        val oldToken = app.settingsRepository.apiToken
        expireApiTokens(email)

        app.userRepository.checkUsernameChanged().blockingGet()

        val newToken = app.settingsRepository.apiToken
        assertNotEquals(oldToken, newToken)
        synchronized(TestHosts.backend.state) {
            assertEquals(email, TestHosts.backend.state.userForApiToken(newToken).get("email").asString)
        }
        assertTrue(app.userRepository.isUserLoggedIn())
    }

    @Test
    fun refusedRefreshLogsOutToSplash() {
        val email = TestHosts.signIn()
        val app = MirrorApp.instance()
        app.settingsRepository.userToken = "revoked-user-token"
        expireApiTokens(email)

        val failed = runCatching { app.userRepository.checkUsernameChanged().blockingGet() }.isFailure

        assertTrue(failed)
        waitFor(message = "logout") { !app.userRepository.isUserLoggedIn() }
        assertFalse(app.userRepository.hasUserInCache)
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
