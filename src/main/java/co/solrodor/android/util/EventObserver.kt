package co.solrodor.android.util

import androidx.lifecycle.Observer

/**
 * Observer that passes each received Event to [handler] through Event.handle.
 */
class EventObserver<T>(private val handler: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>?) {
        // A null Event is ignored. Whether handler runs is left to Event.handle.
        value?.handle(handler)
    }
}
