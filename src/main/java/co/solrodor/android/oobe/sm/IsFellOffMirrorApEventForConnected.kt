/*
 * Accepts only OnFellOffMirrorAP events, for ConnectedState's move to FellOffMirrorAPState.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.sm.OobeEvent.OnFellOffMirrorAP

object IsFellOffMirrorApEventForConnected : (OobeEvent) -> Boolean {
    override operator fun invoke(event: OobeEvent): Boolean = event is OnFellOffMirrorAP
}
