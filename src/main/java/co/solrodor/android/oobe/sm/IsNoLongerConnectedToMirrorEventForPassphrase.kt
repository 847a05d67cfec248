/*
 * Predicate object that returns true only when the event is OobeEvent.NoLongerConnectedToMirror.
 */
package co.solrodor.android.oobe.sm

object IsNoLongerConnectedToMirrorEventForPassphrase : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent): Boolean {
        return event is OobeEvent.NoLongerConnectedToMirror
    }
}
