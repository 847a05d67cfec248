/*
 * Gathers a target state and per-event work, then freezes them into a PredicateResult. perform
 * returns the builder so andMoveTo can be chained after it.
 */
package co.solrodor.android.utils.sm

class ResultBuilder<T : Enum<T>, E>(state: T?) {
    private var state: T? = state
    private var description: String? = null
    private var work: (E) -> Unit = {}

    fun perform(description: String? = null, action: (E) -> Unit): ResultBuilder<T, E> {
        this.description = description
        work = action
        return this
    }

    /**
     * Replaces the seeded state; only the last call counts.
     */
    fun andMoveTo(state: T) {
        this.state = state
    }

    fun build(): PredicateResult<T, E> {
        if (state == null) throw IllegalStateException("You did not provide a state!")

        return PredicateResult(state!!, description, work)
    }
}
