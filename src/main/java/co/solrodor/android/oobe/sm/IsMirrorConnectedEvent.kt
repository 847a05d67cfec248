/*
 * Accepts any OnMirrorConnected event whatever its flags; ConnectedState moves to AllSet on it.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.sm.OobeEvent.OnMirrorConnected

object IsMirrorConnectedEvent : (OobeEvent) -> Boolean {
    override operator fun invoke(event: OobeEvent): Boolean = event is OnMirrorConnected
}
