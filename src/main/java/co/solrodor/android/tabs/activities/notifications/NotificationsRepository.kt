package co.solrodor.android.tabs.activities.notifications

import android.net.ConnectivityManager

import co.solrodor.android.AppHelper
import co.solrodor.android.NotificationStatus
import co.solrodor.android.model.Notification
import co.solrodor.android.model.ReadAtDate
import co.solrodor.android.network.API.NotificationsService
import co.solrodor.android.util.hasInternet
import co.solrodor.android.util.launchPeriodicAsync
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

import timber.log.Timber

@Singleton
class NotificationsRepository @Inject constructor(
    private val connectivityManager: ConnectivityManager,
    private val service: NotificationsService

) {
    var pollster: Deferred<Unit> = CompletableDeferred()
    private var notificationStatusDisposable: Disposable = Disposables.disposed()
    private var notificationsStatusSubject: BehaviorSubject<NotificationStatus> = BehaviorSubject.create()
    val notificationsStatus: Observable<NotificationStatus> = notificationsStatusSubject

    fun fetchNotifications(page: Int): Single<List<Notification>> = service
        .fetchNotifications(page * PAGE_SIZE, PAGE_SIZE)
        .map { it.data }

    fun markAllNotificationsAsRead(readAtDate: String): Single<ReadAtDate> =
        service.markAllNotificationsAsRead(MarkAllNotificationsAsReadRequest(readAtDate))
            .doOnSuccess { clearNotifications() }

    fun clearNotifications() {
        notificationsStatusSubject.onNext(NotificationStatus.Clear)
    }

    fun launchPolling(appHelper: AppHelper) {
        stopPolling()
        pollServer(appHelper)
    }

    fun stopPolling() {
        if (pollster.isActive) {
            pollster.cancel()
        }
    }

    fun pollForNotifications() {
        notificationStatusDisposable = service.getCount()
            .map { it.data }
            .doOnError { Timber.e("error polling notifications") }
            .doOnSuccess { if (it != null && it.notifications > 0) notificationsStatusSubject.onNext(NotificationStatus.Pending) }
            .subscribeOn(Schedulers.io())
            .subscribe({ notificationStatusDisposable.dispose() }, { notificationStatusDisposable.dispose() })
    }

    fun pollServer(appHelper: AppHelper) {
        val appInForeground = appHelper.appForegroundState

        appInForeground.timberSubscribe(onNext = { isForeground ->
            // if app in background stop polling
            if (!isForeground) {
                if (pollster.isActive) {
                    Timber.i("stopping polling")
                    pollster.cancel()
                    notificationStatusDisposable.dispose()
                }
            } else {
                // otherwise if app in foreground, and polling disabled start the polling jobs
                if (pollster.isCancelled) {
                    Timber.i("starting polling")
                    pollster = CoroutineScope(Dispatchers.IO)
                        .launchPeriodicAsync(1000 * 60) {
                            val hasInternet = connectivityManager.hasInternet()
                            if (hasInternet && notificationsStatusSubject.hasObservers()) {
                                pollForNotifications()
                            }
                        }
                }
            }
        })
    }

    companion object {
        const val PAGE_SIZE = 15
    }
}
