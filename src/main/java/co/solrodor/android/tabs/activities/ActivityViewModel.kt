/*
 * Relays the repository's notification status to the UI on the main thread through a replaying
 * subject, so a fragment that subscribes later still gets the latest status. It also holds the
 * scroll-up flag that the fragment shares across its listeners.
 */
package co.solrodor.android.tabs.activities

import co.solrodor.android.BaseViewModel
import co.solrodor.android.NotificationStatus
import co.solrodor.android.tabs.activities.notifications.NotificationsRepository
import co.solrodor.android.util.timberSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class ActivityViewModel @Inject constructor(
    private val notificationsRepository: NotificationsRepository
) : BaseViewModel() {

    /**
     * A BehaviorSubject replays the latest status, so observers subscribing after a status was
     * emitted still receive it.
     */
    private var notificationsStatusSubject = BehaviorSubject.create<NotificationStatus>()
    val notificationsStatus: Observable<NotificationStatus> = notificationsStatusSubject

    init {
        // The repository stream is subscribed on the single scheduler and observed on the main
        // thread. The subscription is kept in compositeDisposable for the view model's lifetime.
        compositeDisposable.add(notificationsRepository.notificationsStatus.subscribeOn(Schedulers.single()).observeOn(
            AndroidSchedulers.mainThread()
        ).timberSubscribe { status -> notificationsStatusSubject.onNext(status) })
    }

    /**
     * Set by the fragment when a Pending status arrives and cleared when the notifications page is
     * selected and scrolled.
     */
    var notificationViewNeedsScrollUp: Boolean = false

    fun clearNotifications() {
        notificationsRepository.clearNotifications()
    }
}
