/*
 * True only for OnMirrorNetworkConnected, which marks a successful AP join.
 */
package co.solrodor.android.oobe.sm

object NetworkConnectedPredicate : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent): Boolean {
        return event is OobeEvent.OnMirrorNetworkConnected
    }
}
