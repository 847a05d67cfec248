/*
 * Reports whether an OobeEvent is a NoLongerConnectedToMirror event, for transition matching.
 */
package co.solrodor.android.oobe.sm

internal object IsNoLongerConnectedToMirror : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent): Boolean = event is OobeEvent.NoLongerConnectedToMirror
}
