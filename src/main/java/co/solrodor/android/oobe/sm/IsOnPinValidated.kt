/*
 * Tests whether an OOBE event reports PIN validation, update or not.
 */
package co.solrodor.android.oobe.sm

internal object IsOnPinValidated : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnPinValidated
}
