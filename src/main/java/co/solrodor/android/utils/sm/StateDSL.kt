/*
 * Runs init on a fresh builder, passes the collected handlers to onComplete, then builds a machine
 * that starts in initialState.
 */
package co.solrodor.android.utils.sm

import timber.log.Timber

private const val TAG = "StateDSL"

fun <T : Enum<T>, E> stateMachine(
    initialState: T,
    onComplete: (List<Pair<T, StructuredHandler<T, E>>>) -> Unit = {},
    init: StateMachineBuilder<T, E>.() -> Unit
): StateMachine<T, E> {
    val builder = StateMachineBuilder<T, E>()
    builder.init()
    onComplete(builder.handlers)
    Timber.d("StateDSL Building engine for initial state $initialState")
    return builder.build(initialState)
}
