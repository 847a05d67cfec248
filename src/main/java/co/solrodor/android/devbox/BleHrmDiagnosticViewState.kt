/*
 * The three states the diagnostic screen renders: loading, scanned items, or error.
 */
package co.solrodor.android.devbox

sealed class BleHrmDiagnosticViewState {
    object Loading : BleHrmDiagnosticViewState()
    data class Content(val items: List<BleItem>) : BleHrmDiagnosticViewState()
    object Error : BleHrmDiagnosticViewState()
}
