/*
 * Turns NsdManager's callback-based DNS-SD discovery and resolution into Rx streams with time
 * limits. Discovery collects whatever the listener passes to the emitter during the time window
 * into one list. Resolution yields a single service or fails.
 */
package co.solrodor.android.oobe.scan

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * An Rx wrapper for NsdManager.
 */
@Singleton
class RxNsdScanner @Inject constructor(private val context: Context) {
  private val nsdManager: NsdManager by lazy { context.getSystemService(NsdManager::class.java) }

  fun discover(serviceType: String, timeout: Long, timeUnit: TimeUnit): Single<List<NsdServiceInfo>> {
    val base = Observable.create<NsdServiceInfo> { emitter ->
      val listener = RxDiscoveryListener(emitter)
      // Disposing the stream, including when take() ends it at the timeout, stops discovery for
      // this listener.
      emitter.setCancellable {
        try {
          nsdManager.stopServiceDiscovery(listener)
        } catch (ignored: Throwable) {
          // stopping discovery may throw; the failure is ignored
        }
      }
      nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
    }

    // take() completes the stream normally after the window, so toList() emits whatever was found,
    // possibly an empty list, rather than an error.
    return base.take(timeout, timeUnit, Schedulers.computation()).toList()
  }

  fun resolve(serviceInfo: NsdServiceInfo, timeout: Long, timeUnit: TimeUnit): Single<NsdServiceInfo> {
    // timeout() fails this Single with a TimeoutException if neither listener callback arrives in
    // time.
    return Single.create<NsdServiceInfo> { emitter ->
      val listener = RxResolveListener(emitter)
      nsdManager.resolveService(serviceInfo, listener)
    }.timeout(timeout, timeUnit, Schedulers.computation())
  }
}
