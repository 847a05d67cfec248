/*
 * Accepts an OnMirrorConnected event only when its isPairingNeeded flag is true.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.sm.OobeEvent.OnMirrorConnected

object IsPairingNeededEvent : (OobeEvent) -> Boolean {
    override operator fun invoke(event: OobeEvent): Boolean = event is OnMirrorConnected && event.isPairingNeeded
}
