/*
 * Matches only OnBackPressed, as a predicate object that rules can reuse.
 */
package co.solrodor.android.oobe.sm

object BackPressedPredicate : (OobeEvent) -> Boolean {
    override operator fun invoke(p: OobeEvent): Boolean = p is OobeEvent.OnBackPressed
}
