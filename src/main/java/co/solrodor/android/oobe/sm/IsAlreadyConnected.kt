/*
 * Reports whether an OobeEvent is an OnAlreadyConnected event, for transition matching.
 */
package co.solrodor.android.oobe.sm

internal object IsAlreadyConnected : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent): Boolean = event is OobeEvent.OnAlreadyConnected
}
