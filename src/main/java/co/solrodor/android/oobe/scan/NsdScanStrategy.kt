/*
 * Runs NSD scans for mirrors through MirrorNsdManager and, while nothing usable comes back, scans
 * again by recursing with a growing depth. scanAll logs and drops entries that fail isValid, then
 * rescans while the filtered list is empty. loadState scans for one ssid, takes the first result,
 * and errors once the retries run out.
 */
package co.solrodor.android.oobe.scan

import co.solrodor.android.oobe.models.MirrorServiceMetadata
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

private const val BUFFER_TIME = 2L
/**
 * Because the checks use depth <= MAX_RECURSION_DEPTH, a chain that starts at depth 0 runs up to
 * five scans (depths 0 to 4) before it stops.
 */
private const val MAX_RECURSION_DEPTH = 3
private const val MIN_INITIAL_DEPTH = 0

@Singleton
class NsdScanStrategy @Inject constructor(private val mirrorNsdManager: MirrorNsdManager) : ScanStrategy {

    override fun scanAll(): Single<List<MirrorServiceMetadata>> {
        return scanAll(MIN_INITIAL_DEPTH)
    }

    private fun scanAll(depth: Int): Single<List<MirrorServiceMetadata>> {
        return mirrorNsdManager.scanMirrors(BUFFER_TIME, TimeUnit.SECONDS, null)
            .flatMap { foundServices ->
                val filtered = foundServices.filter {
                    val valid = it.isValid()
                    if (!valid) {
                        Timber.e(IllegalStateException("Received invalid NSD metadata: $it"))
                    }
                    valid
                }
                // If the last retry still finds nothing, the chain emits an empty list rather than
                // an error.
                if (filtered.isEmpty() && depth <= MAX_RECURSION_DEPTH) scanAll(depth + 1) else Single.just(filtered)
            }
            .doOnSuccess { Timber.i("NSD scan returned: $it") }
    }

    override fun loadState(ssid: String, quick: Boolean): Single<MirrorServiceMetadata> {
        // The starting depth decides how many retries remain
        return if (quick) loadState(ssid, 2) else loadState(ssid, MIN_INITIAL_DEPTH)
    }

    private fun loadState(ssid: String, depth: Int): Single<MirrorServiceMetadata> {
        return mirrorNsdManager.scanMirrors(BUFFER_TIME, TimeUnit.SECONDS, ssid)
            .flatMap { foundServices ->
                val service = foundServices.firstOrNull()
                if (service != null) {
                    Single.just(service)
                } else if (depth <= MAX_RECURSION_DEPTH) {
                    loadState(ssid, depth + 1)
                } else {
                    // A quick load starts at depth 2, so it reaches this error after three empty
                    // scans (depths 2, 3 and 4).
                    Single.error(IllegalStateException("Could not find $ssid in time"))
                }
            }
    }
}
