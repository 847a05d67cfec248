/*
 * Accepts an OnPinValidated event only when its isUpdateNeeded flag is true.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.sm.OobeEvent.OnPinValidated

object IsPinValidatedWithUpdateEvent : (OobeEvent) -> Boolean {
    override operator fun invoke(event: OobeEvent): Boolean = event is OnPinValidated && event.isUpdateNeeded
}
