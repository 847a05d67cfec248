/*
 * Accepts any OnPinValidated event, whether or not its update or WiFi flags are set.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.sm.OobeEvent.OnPinValidated

object IsPinValidatedEvent : (OobeEvent) -> Boolean {
    override operator fun invoke(event: OobeEvent): Boolean = event is OnPinValidated
}
