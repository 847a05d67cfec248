/*
 * Reports whether an OobeEvent is an OnTimeout event, for transition matching.
 */
package co.solrodor.android.oobe.sm

internal object IsTimeout : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent): Boolean = event is OobeEvent.OnTimeout
}
