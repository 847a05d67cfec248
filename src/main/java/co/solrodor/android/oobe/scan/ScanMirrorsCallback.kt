package co.solrodor.android.oobe.scan

import co.solrodor.android.oobe.models.MirrorService

/** Callbacks received while the user is working with the scan screen. */
sealed class ScanMirrorsCallback {
  /** Received when the user closes scan screen. */
  object Closed : ScanMirrorsCallback()

  /** Received when the user selects a mirror from the scan screen. */
  data class MirrorSelected(val mirrorService: MirrorService) : ScanMirrorsCallback()

  /** Received when the user chooses to set up a mirror. */
  object SetUpMirrorSelected : ScanMirrorsCallback()

  /** Received when the user reports not seeing their mirror. */
  object DontSeeMirrorSelected : ScanMirrorsCallback()
}
