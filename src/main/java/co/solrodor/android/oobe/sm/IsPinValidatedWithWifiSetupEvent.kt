/*
 * Accepts an OnPinValidated event only when its isWifiSetupNeeded flag is true; other events
 * return false.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.sm.OobeEvent.OnPinValidated

object IsPinValidatedWithWifiSetupEvent : (OobeEvent) -> Boolean {
    override operator fun invoke(event: OobeEvent): Boolean = event is OnPinValidated && event.isWifiSetupNeeded
}
