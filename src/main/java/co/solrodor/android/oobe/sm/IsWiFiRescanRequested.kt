/*
 * Reports whether an OobeEvent is an OnWiFiRescanRequested event, for transition matching.
 */
package co.solrodor.android.oobe.sm

internal object IsWiFiRescanRequested : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent): Boolean = event is OobeEvent.OnWiFiRescanRequested
}
