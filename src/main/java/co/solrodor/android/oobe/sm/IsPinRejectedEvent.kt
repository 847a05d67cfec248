/*
 * Accepts only OnPINRejected events and returns false for every other event type.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.sm.OobeEvent.OnPINRejected

object IsPinRejectedEvent : (OobeEvent) -> Boolean {
    override operator fun invoke(event: OobeEvent): Boolean = event is OnPINRejected
}
