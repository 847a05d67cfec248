/*
 * True only for OnTimeout; every other event type yields false.
 */
package co.solrodor.android.oobe.sm

object TimeoutPredicate : (OobeEvent) -> Boolean {
    override operator fun invoke(p: OobeEvent): Boolean = p is OobeEvent.OnTimeout
}
