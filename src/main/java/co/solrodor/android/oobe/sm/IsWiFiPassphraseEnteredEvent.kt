/*
 * Predicate object that is true only for OobeEvent.OnWiFiPassphraseEntered events.
 */
package co.solrodor.android.oobe.sm

object IsWiFiPassphraseEnteredEvent : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent): Boolean {
        return event is OobeEvent.OnWiFiPassphraseEntered
    }
}
