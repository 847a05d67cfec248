/*
 * Implements ScanStrategy by querying a backend repository. scanAll() keeps entries that have an
 * IP address and whose metadata passes isValid(). loadState() turns a mirror SSID into a serial
 * number and fetches that one entry.
 */
package co.solrodor.android.oobe.scan

import co.solrodor.android.oobe.models.MirrorServiceMetadata
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

internal const val MIRROR_PREFIX = "mirror-"
/**
 * Needs at least one character after the prefix, so a bare "mirror-" is rejected.
 */
internal val MIRROR_SSID_REGEX = Regex("^${MIRROR_PREFIX}.+")

@Singleton
class ServerScanStrategy @Inject constructor(private val repo: MirrorDiscoveryRepository) : ScanStrategy {
  override fun scanAll(): Single<List<MirrorServiceMetadata>> {
    return repo.findByLocationId()
        .doOnSuccess { Timber.i(">>> findByLocationId() result: $it") }
        .map { mirrorDiscoveryResponse ->
          mirrorDiscoveryResponse
              .filter { it.ipV4Address != null || it.ipV6Address != null }
              .map { it.toMetadata() }
              // verify that metadata in responses is well formed
              .filter {
                // Invalid entries are logged as errors and dropped, so they do not fail the whole
                // scan.
                val clean = it.isValid()
                if (!clean) {
                  Timber.e(IllegalStateException("Received invalid backend metadata: $it"))
                }
                clean
              }
        }
        .doOnSuccess { Timber.i(">>> scanAll() result: $it") }
  }

  override fun loadState(ssid: String, quick: Boolean): Single<MirrorServiceMetadata> {
    // An invalid SSID fails the returned Single instead of throwing, so callers see it on their
    // error path.
    if (!MIRROR_SSID_REGEX.matches(ssid)) {
      return Single.error(IllegalStateException("Received invalid loadState() ssid: $ssid"))
    }

    // For example, "mirror-AB12" yields the serial number "AB12".
    val serialNumber = ssid.substring(MIRROR_PREFIX.length)

    return repo.getBySerialNumber(serialNumber)
        .map { it.toMetadata() }
  }
}
