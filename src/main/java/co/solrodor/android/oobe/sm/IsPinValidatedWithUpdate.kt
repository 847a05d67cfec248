/*
 * Matches PIN validations only when the event also flags an update.
 */
package co.solrodor.android.oobe.sm

internal object IsPinValidatedWithUpdate : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnPinValidated && event.isUpdateNeeded
}
