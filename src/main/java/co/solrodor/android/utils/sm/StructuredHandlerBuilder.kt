/*
 * Records one state's guarded transitions, its fallback, and its hooks while the DSL block runs.
 * build then assembles them into a StructuredHandler. Predicates are tested in the order that on
 * was called.
 */
package co.solrodor.android.utils.sm

class StructuredHandlerBuilder<T : Enum<T>, E>(
        private val state: T,
        private val stateDescription: String
) {
    private val predicateBuilders = mutableListOf<PredicateBuilder<T, E>>()
    private var defaultResult: ResultBuilder<T, E>? = null
    private var onEnter: (() -> Unit)? = null
    private var onExit: (() -> Unit)? = null

    fun on(title: String? = null, predicate: (E) -> Boolean): ResultBuilder<T, E> {
        // The result is seeded with this state, so a guard without andMoveTo keeps the machine
        // where it is.
        val result = PredicateBuilder<T, E>(state, title, predicate)
        predicateBuilders.add(result)
        return result.resultBuilder
    }

    fun orElse(description: String? = null, work: (E) -> Unit = {}) =
            ResultBuilder<T, E>(state).let {
                it.perform(description, work)
                // A later orElse call replaces an earlier one.
                defaultResult = it
                it
            }


    fun onEnter(work: () -> Unit) {
        onEnter = work
    }

    fun onExit(work: () -> Unit) {
        onExit = work
    }
    fun build() =
            StructuredHandler(
                    state = state,
                    predicates = predicateBuilders.map { x -> StructuredPredicate(x.resultBuilder.build(), x.title, x.predicate) },
                    defaultResult = defaultResult?.build(),
                    description = stateDescription,
                    onEnter = onEnter,
                    onExit = onExit
            )
}
