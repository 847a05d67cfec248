/*
 * Counts down from a start value once per time unit and publishes each remaining value through
 * timerTick on the main thread, stopping its own subscription at zero.
 */
package co.solrodor.android.util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class MirrorTimer {
    private var timerDisposable: Disposable? = null
    /**
     * A BehaviorSubject, so a new subscriber at once receives the latest remaining value.
     */
    private var timerTickSubject: BehaviorSubject<Long> = BehaviorSubject.create()
    val timerTick = timerTickSubject as Observable<Long>

    fun start(startTime: Long, timeUnit: TimeUnit) {
        timerDisposable =
            Observable.interval(1, timeUnit, Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    // interval emits 0, 1, 2, … after each period, so startTime 3 publishes 3, 2,
                    // 1, 0.
                    timerTickSubject.onNext(startTime - it)
                    if (startTime - it <= 0) {
                        // The subscription is disposed but the field is kept, so isInit stays true
                        // until cancel.
                        timerDisposable?.dispose()
                    }
                }
    }

    fun cancel() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    fun isInit(): Boolean {
        return timerDisposable != null
    }
}
