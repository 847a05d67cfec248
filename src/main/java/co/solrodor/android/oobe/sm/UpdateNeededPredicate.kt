/*
 * True only for OnMirrorConnected events whose isUpdateNeeded flag is set.
 */
package co.solrodor.android.oobe.sm

object UpdateNeededPredicate : kotlin.Function1<OobeEvent, kotlin.Boolean> {
    override operator fun invoke(it: OobeEvent) =
        it is OobeEvent.OnMirrorConnected && it.isUpdateNeeded
}
