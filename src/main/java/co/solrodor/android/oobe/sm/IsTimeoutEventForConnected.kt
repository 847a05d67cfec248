/*
 * Accepts only OnTimeout events; ConnectedState moves to ErrorState on a match.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.sm.OobeEvent.OnTimeout

object IsTimeoutEventForConnected : (OobeEvent) -> Boolean {
    override operator fun invoke(event: OobeEvent): Boolean = event is OnTimeout
}
