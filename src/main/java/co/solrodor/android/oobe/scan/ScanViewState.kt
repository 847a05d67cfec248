package co.solrodor.android.oobe.scan

import co.solrodor.android.oobe.models.MirrorService

/**
 * Because this class is sealed, a when over a state must handle all three subclasses to be
 * exhaustive.
 */
sealed class ScanViewState {
  /**
   *  Represents the success state of a scan with the list of found mirror services.
   */
  data class SuccessState(val scanDataList: List<MirrorService>) : ScanViewState()

  /**
   * Represents the state when a particular mirror service is found.
   */
  data class FoundMirrorState(val mirrorService: MirrorService) : ScanViewState()

  /**
   * Represents the error state.
   */
  data class ErrorState(val errorMessage: String) : ScanViewState()
}
