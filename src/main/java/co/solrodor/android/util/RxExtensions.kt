/*
 * Adds RxJava helpers. timberSubscribe subscribes with a success callback and logs errors through
 * Timber, wrapping a Retrofit HttpException in MirrorHttpException together with its request.
 * retryWithDelay resubscribes a failing Single or Completable after a fixed delay, up to a limit.
 */
package co.solrodor.android.util

import co.solrodor.android.network.MirrorHttpException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import timber.log.Timber

/**
 * The lambda is the onError callback, so errors are logged instead of reaching RxJava's
 * missing-handler path.
 */
fun <T> Observable<T>.timberSubscribe(onNext: (T) -> Unit): Disposable = subscribe(onNext) { Timber.e(wrapException(it)) }

fun <T> Single<T>.timberSubscribe(onNext: (T) -> Unit): Disposable = subscribe(onNext) { Timber.e(wrapException(it)) }

fun Completable.timberSubscribe(onComplete: () -> Unit): Disposable = subscribe(onComplete) { Timber.e(wrapException(it)) }

/**
 * Call forms of the above with the source as the first argument: timberSubscribe(source) { ... }.
 */
@JvmName("timberSubscribeObservable")
fun <T> timberSubscribe(source: Observable<T>, onNext: (T) -> Unit): Disposable = source.timberSubscribe(onNext)

@JvmName("timberSubscribeSingle")
fun <T> timberSubscribe(source: Single<T>, onNext: (T) -> Unit): Disposable = source.timberSubscribe(onNext)

@JvmName("timberSubscribeCompletable")
fun timberSubscribe(source: Completable, onComplete: () -> Unit): Disposable = source.timberSubscribe(onComplete)

/**
 * The request comes from the raw OkHttp response and is null when the exception has no response;
 * other throwables pass through unchanged.
 */
private fun wrapException(t: Throwable): Throwable {
    return when (t) {
        is HttpException -> MirrorHttpException.wrap(t.response()?.raw()?.request, t)
        else -> t
    }
}

/**
 * retryCount exists once per returned Single and is shared by every subscription to it. With
 * maxRetries 3 the checks at 0, 1 and 2 pass, so the source runs up to four times with the delay
 * between tries, and the fourth error is emitted.
 */
fun <T> Single<T>.retryWithDelay(maxRetries: Long, retryDelayMillis: Long): Single<T> {
    var retryCount = 0

    return this.retryWhen {
        it.flatMap {
            if (retryCount++ < maxRetries) {
                Flowable.timer(retryDelayMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
            } else {
                Flowable.error(it)
            }
        }
    }
}

/**
 * Same retry rule as the Single form; maxRetries 0 emits the first error at once.
 */
fun Completable.retryWithDelay(maxRetries: Long, retryDelayMillis: Long): Completable {
    var retryCount = 0

    return this.retryWhen {
        it.flatMap {
            if (retryCount++ < maxRetries) {
                Flowable.timer(retryDelayMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
            } else {
                Flowable.error(it)
            }
        }
    }
}
