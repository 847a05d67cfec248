/*
 * Sends each event to the handler for the current state, and on a change of state runs the old
 * handler's onExit and then the new handler's onEnter. The handlers and the currentState getter
 * are guarded by the machine's lock.
 */
package co.solrodor.android.utils.sm

class StateMachine<T : Enum<T>, E>(
        currentState: T
) {
        @get:Synchronized
        var currentState: T = currentState
                private set

        private val stateHandlers: MutableMap<T, StateHandler<T, E>> = HashMap()

        constructor(
                currentState: T, handlers: Map<T, StateHandler<T, E>>
        ) : this(currentState) {
                handlers.forEach { (state, handler) ->
                        addHandler(state, handler)
                }
        }

        @Synchronized
        fun addHandler(state: T, handler: StateHandler<T, E>): StateHandler<T, E>? {
                val prev = stateHandlers.put(state, handler)
                // onEnter fires only when the current state gets its first handler; replacing a
                // handler does not re-enter.
                if (prev == null && currentState == state) {
                        handler.onEnter()
                }
                return prev
        }

        @Synchronized
        fun removeHandler(state: T): Boolean {
                val prev = stateHandlers.remove(state)
                return prev != null
        }

        @Synchronized
        fun processEvent(event: E) {
                val state = stateHandlers[currentState] ?: throw RuntimeException("[processEvent] no handler for state $currentState")
                val next = state.onEvent(event)
                // When a handler returns its own state, neither hook runs.
                if (next == currentState) return
                state.onExit()
                currentState = next
                // currentState is already updated, so a missing handler throws after the old
                // onExit and leaves the machine in the new state.
                val nextState = stateHandlers[next] ?: throw RuntimeException("[processEvent] next state $next has no handler")
                nextState.onEnter()
        }
}
