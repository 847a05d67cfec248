/*
 * Maps each incoming Long to a new timer on the computation scheduler and ignores the input; it
 * emits 0 at once, then 0, 1, 2 every 40 seconds.
 */
package co.solrodor.android.oobe.activity

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal object RebootIntervalFunction : Function<Long, ObservableSource<out Long>> {
    // ticks right away, then every 40 seconds
    override fun apply(it: Long) = Observable.interval(40, TimeUnit.SECONDS, Schedulers.computation())
        .startWith(0L)
}
