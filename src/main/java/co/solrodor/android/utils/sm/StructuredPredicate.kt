package co.solrodor.android.utils.sm

/**
 * Data class equality compares the lambdas by reference.
 */
data class StructuredPredicate<T : Enum<T>, E>(
        val result: PredicateResult<T, E>,
        val title: String? = null,
        val predicate: (E) -> Boolean
) {
    // Shown in log messages; empty when there is no title
    override fun toString(): String = title ?: ""
}
