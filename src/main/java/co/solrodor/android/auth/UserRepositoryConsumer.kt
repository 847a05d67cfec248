/*
 * Adapts a Kotlin function to RxJava's Consumer interface by passing each accepted value to it.
 */
package co.solrodor.android.auth

import io.reactivex.functions.Consumer

internal class UserRepositoryConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        this.function(value)
    }
}
