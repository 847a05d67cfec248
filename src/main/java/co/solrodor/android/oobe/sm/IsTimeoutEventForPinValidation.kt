/*
 * Accepts only OnTimeout events, the same test as IsTimeoutEventForConnected.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.sm.OobeEvent.OnTimeout

object IsTimeoutEventForPinValidation : (OobeEvent) -> Boolean {
    override operator fun invoke(event: OobeEvent): Boolean = event is OnTimeout
}
