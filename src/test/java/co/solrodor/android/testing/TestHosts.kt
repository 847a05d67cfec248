package co.solrodor.android.testing

import android.os.Looper
import co.solrodor.android.config.HostSettings
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.util.concurrent.TimeUnit

/**
 * The stand-in hosts on this machine for a test run: the backend replacement (with the web services), started
 * once and pointed at through the app's own host settings, before the test's MirrorApp is created
 * (call [start] from a @BeforeClass).
 */
object TestHosts {
    lateinit var backend: Backend
        private set

    @Synchronized
    fun start() {
        if (::backend.isInitialized) return
        backend = Backend.start(0)
        System.setProperty(HostSettings.API_BASE_URL, backend.baseUrl())
        System.setProperty("solrodor.acuity.base_url", backend.acuityUrl())
        System.setProperty("solrodor.applemusic.base_url", backend.appleMusicUrl())
        System.setProperty("solrodor.seeip.base_url", backend.seeIpUrl())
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
