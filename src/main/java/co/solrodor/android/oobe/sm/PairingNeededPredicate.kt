/*
 * Matches OnMirrorConnected events whose isPairingNeeded flag is true; all others fail.
 */
package co.solrodor.android.oobe.sm

object PairingNeededPredicate : kotlin.Function1<OobeEvent, kotlin.Boolean> {
    override operator fun invoke(it: OobeEvent): kotlin.Boolean =
        it is OobeEvent.OnMirrorConnected && it.isPairingNeeded
}
