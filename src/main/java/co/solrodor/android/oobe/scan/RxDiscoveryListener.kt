package co.solrodor.android.oobe.scan

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import io.reactivex.ObservableEmitter

/**
 * A [NsdManager.DiscoveryListener] that reports all found services to the provided
 * [io.reactivex.ObservableEmitter].
 */
class RxDiscoveryListener(private val emitter: ObservableEmitter<NsdServiceInfo>) : NsdManager.DiscoveryListener {

    override fun onServiceFound(serviceInfo: NsdServiceInfo) {
        // Every found service is emitted as it arrives, duplicates included.
        emitter.onNext(serviceInfo)
    }

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        // A failed stop ends the stream with an error, not completion.
        emitter.onError(RxException("discover() stop", serviceType, errorCode))
    }

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        // A failed start ends the stream before any service is emitted.
        emitter.onError(RxException("discover() start", serviceType, errorCode))
    }

    // Stopping the discovery completes the stream.
    override fun onDiscoveryStopped(serviceType: String) {
        emitter.onComplete()
    }

    override fun onDiscoveryStarted(serviceType: String) {
        // Nothing to do here.
    }

    override fun onServiceLost(serviceInfo: NsdServiceInfo) {
        // Lost services are not reported to the stream.
    }
}
