/*
 * Handles an event with an ordered list of guards. The first predicate that accepts the event runs
 * its work and supplies the next state. If none accepts it, the default result is used. If there
 * is no default either, the call throws. The enter and exit hooks log and then run the given
 * lambdas.
 */
package co.solrodor.android.utils.sm

import timber.log.Timber

class StructuredHandler<T : Enum<T>, E>(
    val state: T,
    val predicates: List<StructuredPredicate<T, E>>,
    val description: String = "",
    val defaultResult: PredicateResult<T, E>? = null,
    private val onEnter: (() -> Unit)? = null,
    private val onExit: (() -> Unit)? = null
) : StateHandler<T, E>() {
    override fun onEvent(event: E): T {
        Timber.d("StateDSL State $state processing event $event")
        val matchedPredicate = predicates.firstOrNull { predicate -> predicate.predicate(event) }
        return if (matchedPredicate != null) {
            Timber.d("StateDSL State $state processing event $event matched predicate $matchedPredicate")
            matchedPredicate.result.work(event)
            matchedPredicate.result.state
        } else if (defaultResult != null) {
            Timber.d("StateDSL State $state processing event $event using default result")
            defaultResult.work(event)
            defaultResult.state
        } else {
            throw IllegalStateException("No state machine predicate matched!")
        }
    }

    override fun onEnter() {
        Timber.d("StateDSL Entering state $state")
        // A given lambda returns Unit, which is not null, so super runs only when no lambda was
        // set.
        onEnter?.invoke() ?: super.onEnter()
    }

    override fun onExit() {
        Timber.d("StateDSL Exiting state $state")
        onExit?.invoke() ?: super.onExit()
    }
}
