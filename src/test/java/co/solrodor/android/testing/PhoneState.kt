package co.solrodor.android.testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import co.solrodor.android.MirrorApp
import co.solrodor.android.util.hasInternet
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What the manifest's androidx.startup provider does when a device starts the app (Robolectric creates no content
 * provider): ProcessLifecycleOwner follows this test's app. It is one per process, and the process outlives each
 * test's app, so its activity counts go back to a process with no activity shown first.
 */
fun startProcessLifecycle() {
    val owner = ProcessLifecycleOwner.get()
    for ((name, value) in listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true)) {
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    }
    val registry = owner.lifecycle as LifecycleRegistry
    if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) registry.currentState = Lifecycle.State.CREATED
    ProcessLifecycleInitializer().create(MirrorApp.instance())
}

/** The phone's active network has internet access, as the app's connectivity checks (hasInternet) see it. */
fun connectToInternet() {
    val manager = MirrorApp.instance().getSystemService(ConnectivityManager::class.java)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    })
    check(manager.hasInternet())
}
