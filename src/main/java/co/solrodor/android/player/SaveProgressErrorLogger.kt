/*
 * An RxJava error Consumer that logs each received throwable through Timber.
 */
package co.solrodor.android.player

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object SaveProgressErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        Timber.e(throwable)
    }
}
