/*
 * Tests whether an OOBE event reports that the PIN was rejected.
 */
package co.solrodor.android.oobe.sm

internal object IsOnPinRejected : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnPINRejected
}
