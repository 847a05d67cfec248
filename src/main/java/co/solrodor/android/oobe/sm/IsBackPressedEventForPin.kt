/*
 * Accepts only OnBackPressed events; PinEntryState uses it for its BACK transition.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.sm.OobeEvent.OnBackPressed

object IsBackPressedEventForPin : (OobeEvent) -> Boolean {
    override operator fun invoke(event: OobeEvent): Boolean = event is OnBackPressed
}
