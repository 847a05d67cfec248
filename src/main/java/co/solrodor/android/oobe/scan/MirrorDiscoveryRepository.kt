/*
 * Looks up mirrors through the discovery API. Each chain starts with getServerPing(), so an error
 * from that ping fails the returned Single before any lookup runs.
 */
package co.solrodor.android.oobe.scan

import co.solrodor.android.ConfigRepository
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MirrorDiscoveryRepository @Inject constructor(
    private val seeIPService: SeeIPService,
    private val discoveryService: MirrorDiscoveryService,
    private val configRepository: ConfigRepository
) {

    /**
     * Builds a location ID from the geo-IP result and asks for the mirrors on that network. Items
     * without any IP address are dropped so that toMetadata() cannot throw, and a null data
     * payload gives an empty list.
     */
    fun findByLocationId(): Single<List<MirrorDiscoveryItem>> {
        return configRepository.getServerPing()
            .andThen(seeIPService.geoip())
            .doOnSuccess { Timber.d("findLocationById() location ID: ${it.generateLocationId()}") }
            .flatMapSingle { discoveryService.findByLocationId(it.generateLocationId()) }
            .doOnSuccess { Timber.d("findLocationById() pre-filter result: $it") }
            .map { wrapped ->
                wrapped.data?.filter { it.ipV6Address != null || it.ipV4Address != null }
                    ?: emptyList()
            }
    }

    /**
     * Fails with IllegalStateException when data is missing or has neither address. This
     * guarantees that the data!! in the following map is non-null.
     */
    fun getBySerialNumber(serialNumber: String): Single<MirrorDiscoveryItem> {
        return configRepository.getServerPing()
            .andThen(discoveryService.getBySerialNumber(serialNumber))
            .flatMap { response ->
                when {
                    (response.data?.ipV6Address != null || response.data?.ipV4Address != null) -> Single.just(response)
                    else -> Single.error(IllegalStateException("received null IP addresses for $response"))
                }
            }
            .map { it.data!! }
            .doOnSuccess { Timber.d("getBySerialNumber() result: $it") }
    }
}
