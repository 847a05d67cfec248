/*
 * Tracks whether the app is in the foreground and what kind of network the process is on, and
 * publishes both as Rx streams. Lifecycle callbacks push foreground flags into two subjects and
 * send analytics events. Once registerConnectionChangeJob has been called, each time a Wi‑Fi
 * network becomes available a short poll of the mirror access point state starts. The first
 * definite answer either binds the whole process to that Wi‑Fi network or removes the binding. The
 * resulting NetworkType goes into apConnectionSubject, and an analytics event records the change.
 * ipAddress reports the device address, taken from WifiManager on Wi‑Fi or from the network
 * interface list otherwise.
 */
package co.solrodor.android

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import co.solrodor.android.analytics.events.application.ApplicationOpened
import co.solrodor.android.analytics.events.connection.NetworkConnectionChange
import co.solrodor.android.network.NetworkType
import co.solrodor.android.oobe.scan.MirrorAPState
import co.solrodor.android.oobe.scan.MirrorWifiManager
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.timberSubscribe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.net.InetAddress
import java.net.NetworkInterface
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Enumeration
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * The poll starts 250 ms after Wi‑Fi comes up and ticks once a second for at most 60 ticks. The
 * last check therefore happens at 250 + 59 × 1000 = 59,250 ms.
 */
private const val STATE_CHECK_PERIOD_MS = 1000L
private const val STATE_CHECK_INITIAL_DELAY_MS = 250L
private const val STATE_CHECK_MAX_ATTEMPTS = 60L

@Singleton
class AppHelper @Inject constructor() : DefaultLifecycleObserver {

    @Inject
    lateinit var mirrorWifiManager: MirrorWifiManager
    @Inject
    lateinit var connectivityManager: ConnectivityManager
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var wifiManager: WifiManager
    @Inject
    lateinit var systemBridge: SystemBridge

    var isConnectionMode: AtomicBoolean = AtomicBoolean(false)

    /**
     * Emits only transitions, so a late subscriber sees nothing until the next resume or stop.
     */
    private val appInForegroundSubject: PublishSubject<Boolean> = PublishSubject.create()
    val appInForeground: Observable<Boolean> get() = appInForegroundSubject

    /**
     * Seeded from the process lifecycle when this singleton is built, so a new subscriber gets the
     * current foreground flag at once.
     */
    private val appForegroundStateSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    val appForegroundState: Observable<Boolean> get() = appForegroundStateSubject

    /**
     * Foreground is set on resume but cleared only on stop, so a paused but still visible app
     * counts as foreground.
     */
    override fun onResume(owner: LifecycleOwner) {
        appInForegroundSubject.onNext(true)
        appForegroundStateSubject.onNext(true)
        analyticsManager.track(ApplicationOpened())
    }

    override fun onStop(owner: LifecycleOwner) {
        appInForegroundSubject.onNext(false)
        appForegroundStateSubject.onNext(false)
        analyticsManager.trackAppBackgrounded()
    }

    /**
     * Has no initial value, so subscribers wait until the first loss or poll result. Both
     * accessors below return this same subject.
     */
    private val apConnectionSubject: BehaviorSubject<NetworkType> = BehaviorSubject.create()
    fun getApConnection(): Observable<NetworkType> = apConnectionSubject
    val apConnection: Observable<NetworkType> @JvmName("apConnectionObservable") get() = apConnectionSubject

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Reports the old type, or None if no type was ever set, then resets to None without
        // starting any poll.
        override fun onLost(network: Network) {
            Timber.i("WifiConnection onLost")
            analyticsManager.track(
                    null,
                    NetworkConnectionChange(
                            apConnectionSubject.value ?: NetworkType.None,
                            NetworkType.None
                    )
            )
            apConnectionSubject.onNext(NetworkType.None)
        }

        override fun onUnavailable() {
            Timber.i("WifiConnection onUnavailable")
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            Timber.i("WifiConnection onLosing")
        }

        // Without location permission no poll starts, so the connection type stays as it was.
        override fun onAvailable(network: Network) {
            Timber.i("WifiConnection onAvailable")
            if (systemBridge.isLocationPermissionGiven()) {
                scanForMirrorAP(network)
            }
        }
    }

    /**
     * Watches only networks with Wi‑Fi transport. Any registration failure is logged and
     * swallowed, which leaves the callback inactive.
     */
    fun registerConnectionChangeJob() {
        val request = NetworkRequest
                .Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()

        try {
            connectivityManager.registerNetworkCallback(request, networkCallback)
        } catch (e: Exception) {
            Timber.e(e, "Exception registering Network Callback")
        }
    }

    /**
     * Unregistering a callback that is not registered throws, and that exception is logged here
     * instead of being propagated.
     */
    fun unregisterConnectionChangeJob() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Timber.e(e, "NetworkCallback for Wi-fi was not registered or already unregistered")
        }
    }

    /**
     * Holds the running poll so that a new Wi‑Fi availability cancels the old poll and the first
     * definite result can stop it.
     */
    private var connectionWaitDisposable: Disposable? = null

    private fun scanForMirrorAP(network: Network) {
        connectionWaitDisposable?.dispose()
        connectionWaitDisposable = Observable.intervalRange(
                0,
                STATE_CHECK_MAX_ATTEMPTS,
                STATE_CHECK_INITIAL_DELAY_MS,
                STATE_CHECK_PERIOD_MS,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
        )
        .map {
            // Each tick reads the current mirror AP state; the tick number itself is ignored.
            mirrorWifiManager.connectedMirrorState
        }
        .doOnNext { Timber.v("mirrorState: $it") }
        .filter {
            // TryAgain ticks are dropped. If all 60 ticks are TryAgain, nothing reaches onNext and
            // the subject keeps its previous value.
            it != MirrorAPState.TryAgain
        }
        .timberSubscribe(
                onNext = { state ->
                    val previousType = apConnectionSubject.value ?: NetworkType.None
                    if (state == MirrorAPState.Connected) {
                        // The previous type was read before this update, so the analytics event
                        // below reports the change from the old type to the new one.
                        apConnectionSubject.onNext(NetworkType.AP)
                        // force the app to use the network that contains the mirror device.
                        // when done using mirror the binding is removed again
                        val bindingResult = connectivityManager.bindProcessToNetwork(network)
                        Timber.i(">>> bind process to network: $bindingResult")
                    } else {
                        // Any other definite state removes the binding and then classifies the
                        // active network. No capabilities gives None, Wi‑Fi gives WIFI, cellular
                        // gives CELLULAR, and any other transport also gives None.
                        connectivityManager.bindProcessToNetwork(null)
                        Timber.i(">>> removing the network binding. os will decide the network we'll use for upcoming network calls.")
                        val currNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        if (currNetwork == null) {
                            apConnectionSubject.onNext(NetworkType.None)
                        } else if (currNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            apConnectionSubject.onNext(NetworkType.WIFI)
                        } else if (currNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            apConnectionSubject.onNext(NetworkType.CELLULAR)
                        } else {
                            apConnectionSubject.onNext(NetworkType.None)
                        }
                    }
                    analyticsManager.track(
                            "",
                            NetworkConnectionChange(
                                    previousType,
                                    apConnectionSubject.value ?: NetworkType.None
                            )
                    )
                    connectionWaitDisposable?.dispose()
                }
        )
    }

    /**
     * Chooses the source by the transport of the active network: WifiManager when it is Wi‑Fi,
     * otherwise the first non-loopback interface address.
     */
    val ipAddress: String
        get() = if (isWifi()) {
            getWifiIPAddress()
        } else {
            getIpAddressHelper()
        }

    private fun isWifi(): Boolean {
        connectivityManager.let {
            // Returns false when there is no active network or its capabilities are unavailable.
            val currNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
            return currNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        }
    }

    private fun getWifiIPAddress(): String {
        val ipAddress = wifiManager.connectionInfo.ipAddress
        return InetAddress.getByAddress(
                ByteBuffer
                        .allocate(4)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(ipAddress).array()
        ).hostAddress
    }

    private fun getIpAddressHelper(): String {
        try {
            // Returns the first non-loopback address in enumeration order, which may be IPv4 or
            // IPv6. An empty string means there were no interfaces, no such address, or an
            // exception.
            val en: Enumeration<*> = NetworkInterface.getNetworkInterfaces() ?: return ""
            while (en.hasMoreElements()) {
                val intF: NetworkInterface = en.nextElement() as NetworkInterface
                val enumIpAddress: Enumeration<*> = intF.inetAddresses
                while (enumIpAddress.hasMoreElements()) {
                    val inetAddress: InetAddress = enumIpAddress.nextElement() as InetAddress
                    if (!inetAddress.isLoopbackAddress) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return ""
    }
}
