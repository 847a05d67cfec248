/*
 * Builds one StructuredHandler per state call, in call order, and turns the list into a
 * StateMachine.
 */
package co.solrodor.android.utils.sm

class StateMachineBuilder<T : Enum<T>, E> {
    val handlers: MutableList<Pair<T, StructuredHandler<T, E>>> = mutableListOf()

    fun state(state: T, description: String = "", builderBody: StructuredHandlerBuilder<T, E>.() -> Unit) {
        val builder = StructuredHandlerBuilder<T, E>(state, description)
        builder.builderBody()
        handlers.add(state to builder.build())
    }

    /**
     * associate keeps the last pair per key, so a state declared twice uses only its later
     * handler.
     */
    fun build(initialState: T): StateMachine<T, E> =
            StateMachine(currentState = initialState, handlers = handlers.associate { x -> x.first to x.second })
}
