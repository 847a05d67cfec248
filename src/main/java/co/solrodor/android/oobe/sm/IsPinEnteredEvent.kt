/*
 * Accepts only OnPINEntered events, whose pin PinEntryState then sends to the mirror.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.sm.OobeEvent.OnPINEntered

object IsPinEnteredEvent : (OobeEvent) -> Boolean {
    override operator fun invoke(event: OobeEvent): Boolean = event is OnPINEntered
}
