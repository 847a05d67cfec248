/*
 * Matches only UnexpectedEvent; every other OobeEvent type returns false.
 */
package co.solrodor.android.oobe.sm

object UnexpectedEventPredicate : kotlin.Function1<OobeEvent, kotlin.Boolean> {
    override operator fun invoke(it: OobeEvent): kotlin.Boolean =
        it is OobeEvent.UnexpectedEvent
}
