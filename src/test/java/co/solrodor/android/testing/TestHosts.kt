package co.solrodor.android.testing

import android.os.Looper
import co.solrodor.android.config.HostSettings
import org.robolectric.Shadows.shadowOf
import co.solrodor.android.MirrorApp
import stubs.backend.Backend
import stubs.mirror.MirrorStandIn
import java.util.concurrent.TimeUnit

/**
 * The stand-in hosts on this machine for a test run: the backend replacement (with the web services), started
 * once and pointed at through the app's own host settings, before the test's MirrorApp is created
 * (call [start] from a @BeforeClass).
 */
object TestHosts {
    lateinit var backend: Backend
        private set

    /** The mirror stand-in, started on first use; the backend's discovery answer points at it. */
    val mirror: MirrorStandIn by lazy { ownMirror() }

    /** A new mirror stand-in (no phone paired yet), which the backend's discovery answer points at from now on. */
    fun ownMirror(): MirrorStandIn =
        MirrorStandIn.start(0, 0).also { backend.setMirror(MirrorStandIn.HOST, it.wsPort, it.httpPort) }

    private var users = 0

    /**
     * A new account on the backend replacement, signed in through the app's own UserRepository (token and user
     * stored as after the login screen); returns its email. The password is [PASSWORD]. With [profile] the
     * account has its name and city, as after account creation.
     */
    fun signIn(name: String = "Test User", profile: Boolean = true): String {
        val email = "user${System.nanoTime()}-${users++}@example.com"
        synchronized(backend.state) {
            val user = backend.state.createUser(email, PASSWORD, name)
            if (profile) user.getAsJsonObject("profile").apply {
                addProperty("display_name", "tester${users}")
                addProperty("location", "Springfield")
            }
        }
        MirrorApp.instance().userRepository.login(email, PASSWORD).blockingAwait()
        return email
    }

    const val PASSWORD = "correct-horse-9"

    @Synchronized
    fun start() {
        if (::backend.isInitialized) return
        backend = Backend.start(0)
        System.setProperty(HostSettings.API_BASE_URL, backend.baseUrl())
        System.setProperty("solrodor.acuity.base_url", backend.acuityUrl())
        System.setProperty("solrodor.applemusic.base_url", backend.appleMusicUrl())
        System.setProperty("solrodor.seeip.base_url", backend.seeIpUrl())
        System.setProperty("solrodor.feedfm.base_url", backend.feedFmUrl())
        System.setProperty(HostSettings.PUBNUB_ORIGIN, backend.pubnubOrigin())
    }
}

/** Runs the main looper until [condition] holds, letting background (io) work finish; fails after [timeoutMs]. */
fun waitFor(timeoutMs: Long = 10_000, message: String = "condition", condition: () -> Boolean) {
    val end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs)
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.nanoTime() > end) throw AssertionError("timed out waiting for $message")
        Thread.sleep(20)
    }
}
