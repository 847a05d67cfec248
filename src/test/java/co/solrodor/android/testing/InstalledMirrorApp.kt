package co.solrodor.android.testing

import android.Manifest
import android.content.ComponentName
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
        // One process runs many tests, each with a new app: stop the previous app's service binding and polling
        // (a device would have ended its process), and drop what it left in SDK singletons.
        previous?.let {
            runCatching { it.protoServiceManager.shutdown() }
            runCatching { it.notificationsRepository.stopPolling() }
            runCatching { it.binder.service?.disconnectFromClient() }
        }
        previous = this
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

    private companion object {
        var previous: InstalledMirrorApp? = null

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
