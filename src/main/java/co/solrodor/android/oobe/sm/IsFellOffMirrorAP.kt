/*
 * Reports whether an OobeEvent is an OnFellOffMirrorAP event, for transition matching.
 */
package co.solrodor.android.oobe.sm

internal object IsFellOffMirrorAP : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent): Boolean = event is OobeEvent.OnFellOffMirrorAP
}
