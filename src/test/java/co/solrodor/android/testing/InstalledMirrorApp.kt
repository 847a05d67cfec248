package co.solrodor.android.testing

import android.Manifest
import android.app.Activity
import android.app.Instrumentation
import android.content.ComponentName
import android.os.Bundle
import android.os.Looper
import androidx.core.content.FileProvider
import co.solrodor.android.MirrorApp
import co.solrodor.android.proto.service.ProtoService
import co.solrodor.android.proto.service.ProtoServiceBinder
import com.google.firebase.FirebaseApp
import com.segment.analytics.Analytics
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/**
 * The real MirrorApp as a device installs it: the normal (install-time) permissions of the manifest are granted
 * before it starts, and binding its own ProtoService reaches the service, both of which Robolectric leaves to the
 * test (robolectric.properties names this class).
 */
class InstalledMirrorApp : MirrorApp() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.WAKE_LOCK,
            Manifest.permission.FOREGROUND_SERVICE
        )
        TestHosts.start()
        registerActivityLifecycleCallbacks(activities)
        // One process runs many tests, each with a new app: drop what the previous app left in SDK singletons.
        Timber.uprootAll()
        FirebaseApp.clearInstancesForTest()
        retireSegmentClient()
        // FileProvider keeps each authority's roots, read from the first app's data directory, for the process.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // Binding the app's local ProtoService: Robolectric hands bindService this binder, and the service
        // behind it is created once the graph it injects from exists.
        shadowOf(this).setComponentNameAndServiceForBindService(ComponentName(this, ProtoService::class.java), binder)
        super.onCreate()
    }

    private val binder = ProtoServiceBinder()

    /**
     * Robolectric ends each test with onTerminate. A device would end the process: here the test's activities are
     * destroyed (their view models and timers stop), the service binding and polling stop, and what was already on
     * its way to the main thread runs while this app still exists, not in the next test's start.
     */
    override fun onTerminate() {
        activities.live.reversed().forEach { runCatching { Instrumentation().callActivityOnDestroy(it) } }
        runCatching { protoServiceManager.shutdown() }
        runCatching { notificationsRepository.stopPolling() }
        runCatching { binder.service?.disconnectFromClient() }
        var quiet = 0
        for (round in 1..100) {
            val looper = shadowOf(Looper.getMainLooper())
            quiet = if (looper.isIdle) quiet + 1 else 0.also { looper.idle() }
            if (quiet == 5) break
            Thread.sleep(20)
        }
        super.onTerminate()
    }

    private val activities = object : ActivityLifecycleCallbacks {
        val live = mutableListOf<Activity>()
        override fun onActivityCreated(activity: Activity, state: Bundle?) { live += activity }
        override fun onActivityDestroyed(activity: Activity) { live -= activity }
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityResumed(activity: Activity) = Unit
        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
    }

    private companion object {
        fun field(name: String) = Analytics::class.java.getDeclaredField(name).apply { isAccessible = true }

        /**
         * The previous app's Segment client is stopped (its queued work would otherwise reach this test's main
         * looper with integrations it never got to initialise) and forgotten, so the new app can make its own.
         */
        fun retireSegmentClient() {
            (field("singleton").get(null) as Analytics?)?.let { old ->
                // it observes the process lifecycle, which outlives the app here
                (field("lifecycle").get(old) as androidx.lifecycle.Lifecycle?)
                    ?.removeObserver(field("activityLifecycleCallback").get(old) as androidx.lifecycle.LifecycleObserver)
                field("shutdown").setBoolean(old, true)
                (field("analyticsExecutor").get(old) as java.util.concurrent.ExecutorService).shutdownNow()
                if (field("integrations").get(old) == null) field("integrations").set(old, emptyMap<String, Any>())
            }
            field("singleton").set(null, null)
            (field("INSTANCES").get(null) as MutableList<*>).clear()
        }
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        val injector = super.applicationInjector()
        binder.service = Robolectric.buildService(ProtoService::class.java).create().get()
        return injector
    }
}
