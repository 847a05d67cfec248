package co.solrodor.android.oobe.scan

import co.solrodor.android.oobe.models.MirrorServiceMetadata
import io.reactivex.Single

/**
 * quick defaults to false; ServerScanStrategy does not read it.
 */
interface ScanStrategy {
  /** Scans all mirrors. */
  fun scanAll(): Single<List<MirrorServiceMetadata>>

  /** Loads the state of a particular mirror identified by its SSID. */
  fun loadState(ssid: String, quick: Boolean = false): Single<MirrorServiceMetadata>
}
