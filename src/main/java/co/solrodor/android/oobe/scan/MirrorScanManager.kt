/*
 * Discovers mirrors on the network and fetches each one's state, combining a server-assisted scan
 * strategy with an NSD scan strategy. Both strategies return metadata, and each metadata item goes
 * through processServices or processService, then buildRequest. buildRequest asks an HTTP service
 * from networkFactory for a MirrorState, and the metadata and state are paired into a
 * MirrorService. scanAll runs the server scan before NSD so callers can show early results.
 * loadState finds a single mirror by SSID through a chain of fallbacks and wraps fetch failures in
 * a MirrorServiceResponse.
 */
package co.solrodor.android.oobe.scan

import co.solrodor.android.network.API.MirrorHTTPService
import co.solrodor.android.network.MirrorNetworkFactory
import co.solrodor.android.oobe.MirrorServiceResponse
import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.oobe.models.MirrorServiceMetadata
import co.solrodor.android.oobe.models.MirrorState
import co.solrodor.android.util.retryWithDelay
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlin.random.Random
import timber.log.Timber

@Singleton
class MirrorScanManager @Inject constructor(
    @Named("nsdScanStrategy") private val nsdScanStrategy: ScanStrategy,
    @Named("serverScanStrategy") private val serverScanStrategy: ScanStrategy,
    private val networkFactory: MirrorNetworkFactory
) {

    /**
     * Attempts to discover all mirrors, delivering whatever server-assisted discovery can find
     * to the provided callback [onInterimResults] before starting NSD discovery. The final return
     * value will include mirrors delivered via [onInterimResults].
     *
     * @param onInterimResults a function to run with mirrors discovered via server-assisted
     *                         discovery prior to kicking off NSD discovery
     * @return a [Single] emitting a list of discovered mirrors
     */
    fun scanAll(onInterimResults: (List<MirrorService>) -> Unit = {}): Single<List<MirrorService>> {
        // Callers receive interim results only when the server scan succeeds. Any server failure,
        // including its timeout, becomes an empty list, so NSD discovery still runs.
        return scanViaServer()
            .doOnSuccess(onInterimResults)
            .onErrorReturn { throwable ->
                Timber.e(throwable, "Exception trying backend-assisted discovery")
                emptyList()
            }
            .flatMap { mirrorsFromServer ->
                discoverAllViaNsd()
                    .flatMap {
                        // Mirrors are matched by serviceName alone. If the server found A and B
                        // and NSD found B and C, only C is fetched here.
                        val mirrorsFromNsd = it.filter { mirror ->
                            mirrorsFromServer.none { duplicate ->
                                mirror.serviceName == duplicate.serviceName
                            }
                        }
                        // Skips all HTTP work when NSD found nothing new.
                        if (mirrorsFromNsd.isEmpty()) {
                            Single.just(mirrorsFromServer)
                        } else {
                            processServices(mirrorsFromNsd)
                                .map {
                                    // Server results come first. NSD results follow in the order
                                    // their state requests completed.
                                    mirrorsFromServer + it
                                }
                        }
                    }
            }
    }

    /**
     * Requests all mirrors via [serverScanStrategy] with a 3-second timeout.
     *
     * @return a [Single] emitting a list of [MirrorService].
     */
    private fun scanViaServer(): Single<List<MirrorService>> {
        // The timeout signals an error after SERVER_TIMEOUT_SECONDS, which scanAll's onErrorReturn
        // turns into an empty list.
        return serverScanStrategy.scanAll()
            .timeout(SERVER_TIMEOUT_SECONDS, TimeUnit.SECONDS, Schedulers.computation())
            .doOnError(Timber::e)
            .flatMap {
                // Avoids building and merging an empty set of requests.
                if (it.isEmpty()) {
                    Single.just(emptyList())
                } else {
                    processServices(it)
                }
            }
    }

    /**
     * Requests all mirrors via [nsdScanStrategy].
     *
     * @return a [Single] emitting a list of [MirrorServiceMetadata].
     */
    private fun discoverAllViaNsd(): Single<List<MirrorServiceMetadata>> {
        return nsdScanStrategy.scanAll()
    }

    /**
     * Fetches state for every metadata item and merges the requests, so the output follows
     * completion order rather than input order. defer delays getHttpService and buildRequest until
     * subscription. Because of this, the IllegalStateException buildRequest throws for a mirror
     * with no supported protocol becomes an error signal. onErrorReturnItem then drops that mirror
     * instead of failing the whole list.
     */
    private fun processServices(serviceMetadata: List<MirrorServiceMetadata>): Single<List<MirrorService>> {
        return Single.merge(
            serviceMetadata.mapIndexed { index, metadata ->
                Single.defer { buildRequest(networkFactory.getHttpService(metadata), metadata) }
                    .map<Optional<MirrorService>> {
                        // serviceMetadata[index] is the same item as metadata.
                        Optional.of(
                            MirrorService(serviceMetadata[index], it)
                        )
                    }
                    .onErrorReturnItem(Optional.empty())
            }
        )
            .filter { it.isPresent }
            .map { it.get() }
            .toList()
    }

    /**
     * Attempts to find the mirror on the network. During OOBE only NSD is used; otherwise it tries
     * a backend lookup first, then NSD, and lastly another backend lookup.
     *
     * @return a [Single] emitting the [MirrorServiceResponse] for the mirror
     */
    fun loadState(ssid: String, quick: Boolean = false, isInOobe: Boolean = false): Single<MirrorServiceResponse> {
        // Rejects an empty SSID before any scanning starts.
        if (ssid.isEmpty()) {
            return Single.error(IllegalStateException("loadState: ssid cannot be empty"))
        }
        val maxRetries = if (quick) {QUICK_FETCH_STATE_RETRY} else {MAX_FETCH_STATE_RETRY}
        // Only the non-quick delay gets jitter, with an exclusive upper bound. With an interval of
        // 1000 and a random max of 500, the delay falls between 1000 and 1499 ms.
        val retryDelayMs: Long = if (quick) {QUICK_INTERVAL_MILLISECONDS} else {FETCH_MIRROR_STATE_INTERVAL_MILLISECONDS + Random.nextInt(0, FETCH_MIRROR_STATE_INTERVAL_RANDOM_MAX)}

        // During OOBE only NSD is tried, and its error reaches the caller directly.
        return (if (isInOobe) {
            nsdScanStrategy.loadState(
                ssid,
                quick
            )
        } else {
            // Fallback order is server, then NSD, then server again. Each doOnError logs the
            // failure before the next attempt. If all three fail, the Single errors and flatMap
            // never runs, so the caller gets an error rather than a MirrorServiceResponse.Error.
            serverScanStrategy.loadState(ssid, quick)
                .doOnError { throwable ->
                    Timber.d(throwable, "Exception from initial backend scan:")
                }
                .onErrorResumeNext {
                    nsdScanStrategy.loadState(
                        ssid,
                        quick
                    )
                }
                .doOnError { throwable -> Timber.d(throwable, "Exception from NSD scan:") }
                .onErrorResumeNext {
                    serverScanStrategy.loadState(
                        ssid,
                        quick
                    )
                }
                .doOnError { throwable ->
                    Timber.d(
                        throwable,
                        "Exception from second backend scan:"
                    )
                }
        })
            .doOnSuccess { Timber.i("MirrorScanManager loadState() raw results: $it") }
            .flatMap { metadata ->
                processService(metadata, maxRetries, retryDelayMs)
            }
    }

    /**
     * Turns one metadata item into a response. After validation, any failure in fetching state,
     * after retries, is returned as MirrorServiceResponse.Error carrying the metadata and cause
     * rather than as an error signal.
     */
    fun processService(
        metadata: MirrorServiceMetadata,
        maxRetries: Long = MAX_FETCH_STATE_RETRY,
        retryDelayMs: Long = FETCH_MIRROR_STATE_INTERVAL_MILLISECONDS
    ): Single<MirrorServiceResponse> {
        // Invalid metadata fails the Single immediately, without any network request.
        if (!metadata.isValid()) {
            return Single.error(IllegalStateException("Received invalid loadState() metadata: $metadata"))
        }
        return buildRequest(
            networkFactory.getHttpService(metadata), metadata, maxRetries, retryDelayMs
        )
            .retryWithDelay(maxRetries, retryDelayMs)
            .map<MirrorServiceResponse> { mirrorState ->
                MirrorServiceResponse.Success(
                    MirrorService(
                        metadata,
                        mirrorState
                    )
                )
            }
            .onErrorReturn {
                MirrorServiceResponse.Error(
                    metadata,
                    it
                )
            }
    }

    private fun buildRequest(
        httpService: MirrorHTTPService,
        metadata: MirrorServiceMetadata,
        maxRetries: Long = MAX_FETCH_STATE_RETRY,
        retryDelayMs: Long = FETCH_MIRROR_STATE_INTERVAL_MILLISECONDS
    ): Single<MirrorState> {
        // When both protocols are supported, HTTPS is retried with the given limits and HTTP is
        // then tried once without its own retry. Single-protocol mirrors get no retry here;
        // processService wraps the whole request in retryWithDelay.
        return when {
            metadata.supportsHttps && metadata.supportsHttp -> {
                httpService.getMirrorData(metadata.httpsEndpoint)
                    .retryWithDelay(maxRetries, retryDelayMs)
                    .doOnError {
                        Timber.e("Failed to reach ${metadata.httpsEndpoint}, trying HTTP")
                    }
                    .onErrorResumeNext {
                        httpService.getMirrorData(metadata.httpEndpoint)
                    }
            }
            // HTTPS-only mirrors.
            metadata.supportsHttps -> httpService.getMirrorData(metadata.httpsEndpoint)
            // HTTP-only mirrors.
            metadata.supportsHttp -> httpService.getMirrorData(metadata.httpEndpoint)
            else -> throw IllegalStateException("No ports for mirror state in $metadata")
        }
    }
}
