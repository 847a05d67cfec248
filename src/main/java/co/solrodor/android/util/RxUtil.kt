/*
 * Runs a callback on the Android main thread after a delay timed on the computation scheduler;
 * disposing the result first cancels it, and errors are logged.
 */
package co.solrodor.android.util

import android.annotation.SuppressLint
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
fun rxPostDelayed(delayMs: Int, onDelay: () -> Unit): Disposable =
        Completable.timer(delayMs.toLong(), TimeUnit.MILLISECONDS, Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .timberSubscribe(onDelay)
