/*
 * Accepts only OnFellOffMirrorAP events, for PinEntryState's move to FellOffMirrorAPState.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.sm.OobeEvent.OnFellOffMirrorAP

object IsFellOffMirrorApEventForPin : (OobeEvent) -> Boolean {
    override operator fun invoke(event: OobeEvent): Boolean = event is OnFellOffMirrorAP
}
