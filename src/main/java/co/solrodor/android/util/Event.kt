package co.solrodor.android.util

/**
 * A value sent once through LiveData, such as a navigation request or an error to show. The first
 * [handle] call passes the content on; later calls (for example after a configuration change
 * re-delivers the same LiveData value) do nothing.
 */
class Event<T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun handle(handler: (T) -> Unit) {
        if (!hasBeenHandled) {
            hasBeenHandled = true
            handler(content)
        }
    }
}
