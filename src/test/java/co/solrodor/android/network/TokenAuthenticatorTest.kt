package co.solrodor.android.network

import co.solrodor.android.MirrorApp
import co.solrodor.android.splash.SplashActivity
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.net.ConnectException
import java.net.ServerSocket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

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

    /** A call made in the background (enqueue) through the app's interceptor to a host that refuses the connection. */
    @Test
    fun aRefusedConnectionReachesTheCallbackAsAnIoFailure() {
        val app = MirrorApp.instance()
        val client = OkHttpClient.Builder()
            .addInterceptor(MirrorHttpInterceptor(FirebaseCrashlytics.getInstance(), app.settingsRepository)).build()
        val closedPort = ServerSocket(0).use { it.localPort }
        val failure = CompletableFuture<IOException>()

        client.newCall(Request.Builder().url("http://127.0.0.1:$closedPort/").build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) { failure.complete(e) }
            override fun onResponse(call: Call, response: Response) = response.close()
        })

        val e = failure.get(10, TimeUnit.SECONDS)
        assertEquals(MirrorHttpException::class.java, e.javaClass)
        assertTrue("$e", e.cause is ConnectException)
    }
}
