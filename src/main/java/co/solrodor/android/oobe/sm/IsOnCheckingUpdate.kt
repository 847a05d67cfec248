/*
 * Tests whether an OOBE event is the checking-update event.
 */
package co.solrodor.android.oobe.sm

internal object IsOnCheckingUpdate : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnCheckingUpdate
}
