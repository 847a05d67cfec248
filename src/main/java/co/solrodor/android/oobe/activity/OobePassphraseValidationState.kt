/*
 * Passphrase check status: loading, or a content or error result, each carrying the scan result it
 * applies to.
 */
package co.solrodor.android.oobe.activity

import com.solrodor.proto.network.ScanResult

sealed class OobePassphraseValidationState {
    object Loading : OobePassphraseValidationState()
    data class Content(val scanResult: ScanResult) : OobePassphraseValidationState()
    data class Error(val scanResult: ScanResult) : OobePassphraseValidationState()
}
