/*
 * Tests whether an OOBE event is the mirror-connected event.
 */
package co.solrodor.android.oobe.sm

internal object IsOnMirrorConnected : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnMirrorConnected
}
