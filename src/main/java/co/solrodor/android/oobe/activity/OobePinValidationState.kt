/*
 * PIN check status: loading, error or accepted, with no data attached.
 */
package co.solrodor.android.oobe.activity

sealed class OobePinValidationState {
    object Loading : OobePinValidationState()
    object Error : OobePinValidationState()
    object Accepted : OobePinValidationState()
}
