/*
 * Tests whether an OOBE event is a PIN the user entered.
 */
package co.solrodor.android.oobe.sm

internal object IsOnPinEntered : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnPINEntered
}
