package co.solrodor.android.tabs.dbg

import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorApp
import co.solrodor.android.tabs.resetProcessLifecycle
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class DbgTest {
    @Test
    fun dbg() {
        ShadowLog.stream = System.out
        Timber.plant(Timber.DebugTree())
        val app = MirrorApp.instance()
        try { println("DBG provider " + app.packageManager.getProviderInfo(android.content.ComponentName(app, "androidx.startup.InitializationProvider"), android.content.pm.PackageManager.GET_META_DATA).metaData?.keySet()) } catch (e: Throwable) { println("DBG provider fail $e") }
        println("DBG handler " + androidx.lifecycle.ProcessLifecycleOwner::class.java.getDeclaredField("mHandler").apply { isAccessible = true }.get(androidx.lifecycle.ProcessLifecycleOwner.get()))
        println("DBG before " + androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.currentState)
        resetProcessLifecycle()
        TestHosts.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        try { waitFor(3000) { false } } catch (e: AssertionError) {}
        val r = MirrorApp.instance().notificationsRepository
        println("DBG poll " + r.pollster + " " + androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.currentState)
        MirrorApp.instance().appHelper.appForegroundState.subscribe { println("DBG fg $it") }
    }
}
