/*
 * onEvent returns the next state; the enter and exit hooks do nothing by default.
 */
package co.solrodor.android.utils.sm

abstract class StateHandler<T : Enum<T>, E> {
        abstract fun onEvent(event: E): T
        open fun onEnter() {}
        open fun onExit() {}
}
