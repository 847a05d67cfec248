/*
 * Discovers mirror devices through network service discovery and returns their names, addresses
 * and ports. scanMirrors holds a multicast lock, runs one discovery per entry in SERVICES, pools
 * the results and groups them by service name. It keeps names that match MIRROR_REGEX and, if
 * given, equal serviceName. It then resolves the groups one after another through
 * resolveAndReduce, which fills one RxDiscoveredServices per group. The lock is released when the
 * returned Single succeeds, fails or is disposed.
 */
package co.solrodor.android.oobe.scan

import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import co.solrodor.android.oobe.models.MirrorServiceMetadata
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MirrorNsdManager @Inject constructor(
    private val scanner: RxNsdScanner,
    private val wifiManager: WifiManager
) {

    fun scanMirrors(timeout: Long, timeUnit: TimeUnit, serviceName: String?): Single<List<MirrorServiceMetadata>> {
        // The lock is acquired as soon as scanMirrors is called, not on subscription, and is
        // released only by the doFinally below, so the returned Single must be subscribed.
        val wifiLock = wifiManager.createMulticastLock("Mirror-NSD")
        wifiLock.setReferenceCounted(true)
        wifiLock.acquire()
        // zip emits only after every discovery has emitted, and fails if any one of them fails;
        // its combiner receives an untyped array, hence the cast.
        return Single.zip(SERVICES.map { bufferedDiscovery(it, timeout, timeUnit) }) {
                @Suppress("UNCHECKED_CAST")
                it.toList() as List<List<NsdServiceInfo>>
            }
            .subscribeOn(Schedulers.single())
            .map { discoveries ->
                discoveries
                    .flatten()
                    .groupBy { it.serviceName }
                    .filter { (serviceName?.equals(it.key) ?: true) && it.key.matches(MIRROR_REGEX) }
                    .map { resolveAndReduce(it.value, timeout, timeUnit) }
            }
            .flatMapPublisher { serviceInfos -> Single.concat(serviceInfos) }
            .filter {
                // Groups in which no variant ended with a host are dropped here, because the
                // result would have no name and no address.
                it.serviceName != null && it.address != null
            }
            .map {
                MirrorServiceMetadata(
                    it.serviceName!!,
                    it.address!!,
                    it.httpPort,
                    it.httpsPort,
                    it.wsPort,
                    it.wssPort
                )
            }
            .toList()
            .doFinally {
                wifiLock.release()
            }
    }

    /**
     * Each step resolves one variant and passes the updated roster to the next step, so resolution
     * runs https, http, wss, ws, then legacy.
     */
    private fun resolveAndReduce(services: List<NsdServiceInfo>, timeout: Long, timeUnit: TimeUnit) =
        Single.just(RxDiscoveredServices(services))
            .flatMap {
                if (it.httpsService != null) {
                    resolveAndFold(it, it.httpsService!!, timeout, timeUnit) { acc, service ->
                        acc.copy(httpsService = service)
                    }
                } else Single.just(it)
            }
            .flatMap {
                if (it.httpService != null) {
                    resolveAndFold(it, it.httpService!!, timeout, timeUnit) { acc, service ->
                        acc.copy(httpService = service)
                    }
                } else Single.just(it)
            }
            .flatMap {
                if (it.wssService != null) {
                    resolveAndFold(it, it.wssService!!, timeout, timeUnit) { acc, service ->
                        acc.copy(wssService = service)
                    }
                } else Single.just(it)
            }
            .flatMap {
                if (it.wsService != null) {
                    resolveAndFold(it, it.wsService!!, timeout, timeUnit) { acc, service ->
                        acc.copy(wsService = service)
                    }
                } else Single.just(it)
            }
            .flatMap {
                if (it.legacyService != null) {
                    resolveAndFold(it, it.legacyService!!, timeout, timeUnit) { acc, service ->
                        acc.copy(legacyService = service)
                    }
                } else Single.just(it)
            }
            .map {
                // The same order sets priority: a resolved https entry supplies the name and
                // address before http, and legacy is used last.
                val validService = listOfNotNull(it.httpsService, it.httpService, it.wssService, it.wsService, it.legacyService)
                    .firstOrNull { service ->
                        service.host != null
                    }

                val serviceName = validService?.serviceName
                val address = validService?.host?.hostAddress

                // Legacy services expose fixed HTTP and WS ports
                val httpPort = it.httpService?.port ?: if (it.legacyService != null) DEFAULT_HTTP_PORT else null
                val wsPort = it.wsService?.port ?: if (it.legacyService != null) DEFAULT_WS_PORT else null

                RxDiscoveryResult(
                    serviceName,
                    address,
                    it.legacyService?.port,
                    httpPort,
                    it.httpsService?.port,
                    wsPort,
                    it.wssService?.port,
                )
            }

    /**
     * Resolve errors are logged and swallowed: the roster comes back unchanged, so the group keeps
     * its unresolved entry instead of failing the whole scan.
     */
    private fun resolveAndFold(
        roster: RxDiscoveredServices,
        service: NsdServiceInfo,
        timeout: Long,
        timeUnit: TimeUnit,
        folder: (RxDiscoveredServices, NsdServiceInfo) -> RxDiscoveredServices
    ) = scanner.resolve(service, timeout, timeUnit)
        .doOnError { Timber.e(it, "Exception resolving NSD for $service") }
        .map { folder(roster, it) }
        .onErrorReturnItem(roster)

    private fun bufferedDiscovery(serviceType: String, timeout: Long, timeUnit: TimeUnit): Single<List<NsdServiceInfo>> =
        scanner.discover(serviceType, timeout, timeUnit)
}
