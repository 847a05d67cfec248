/*
 * Predicate object that is true only for an OobeEvent.OnBackPressed event.
 */
package co.solrodor.android.oobe.sm

object IsBackPressedEventForPassphrase : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent): Boolean {
        return event is OobeEvent.OnBackPressed
    }
}
