/*
 * Pairs an event guard with a result builder seeded with resultState.
 */
package co.solrodor.android.utils.sm

internal class PredicateBuilder<T : Enum<T>, E>(
        val resultState: T?,
        val title: String? = null,
        val predicate: (E) -> Boolean
) {
    val resultBuilder = ResultBuilder<T, E>(resultState)
}
