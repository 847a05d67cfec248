/*
 * Holds the target state, an optional description, and the work run for a matched event.
 */
package co.solrodor.android.utils.sm

data class PredicateResult<T : Enum<T>, E>(
        val state: T,
        val description: String? = null,
        val work: (E) -> Unit
)
