/*
 * Drives the notifications screen by turning a Paging 3 pager over NotificationPagingSource into
 * Loading, Content or Error view states, and it marks all notifications read once, after the first
 * page of each load arrives. A repository status stream triggers a reload only when it moves from
 * Clear to Pending. hasMarkedNotificationsAsRead is reset on each reload so that the next emitted
 * page marks again. Separately, it mirrors the profile's pending friend-request count and
 * refreshes the profile whenever friend requests change. Subscriptions live in
 * compositeDisposable, except the current pager subscription, which is replaced on each load and
 * disposed in onCleared.
 */
package co.solrodor.android.tabs.activities.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable

import co.solrodor.android.BaseViewModel
import co.solrodor.android.NotificationStatus
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.model.Notification
import co.solrodor.android.tabs.activities.friends.FriendsRepository
import co.solrodor.android.util.FormatUtil
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.timberSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

import timber.log.Timber

/**
 * Delay handed to refreshCurrentUserProfile after a friend-request change; the refresh in loadAll
 * passes none.
 */
private const val DELAY_PROFILE_UPDATE = 1500L

class NotificationsViewModel @Inject constructor(
    internal val notificationsRepository: NotificationsRepository,
    private val userRepository: UserRepository,
    friendsRepository: FriendsRepository,
    internal val resolver: StringResourceResolver
) : BaseViewModel() {

    /**
     * True once marking as read has been requested for the current load, or once the status stream
     * reports Clear; every load resets it to false.
     */
    var hasMarkedNotificationsAsRead = false

    internal val viewStatesInternal = MutableLiveData<NotificationsViewState>(NotificationsViewState.Loading)
    val viewStates: LiveData<NotificationsViewState> = viewStatesInternal

    private val pendingFriendRequestsCountInternal = MutableLiveData<Int>()
    val pendingFriendRequestsCount: LiveData<Int> = pendingFriendRequestsCountInternal

    /**
     * Starts already disposed so the first emitPages call can dispose it unconditionally.
     */
    private var pagerDisposable: Disposable = Disposables.disposed()
    /**
     * Last status seen from the stream; starting at Clear means the first Pending emission
     * triggers a reload.
     */
    private var notificationStatus: NotificationStatus = NotificationStatus.Clear

    init {
        compositeDisposable.add(
            userRepository.profileResponseChanged
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    // An absent profile yields 0 rather than leaving the count unset.
                    pendingFriendRequestsCountInternal.value =
                        if (it.isPresent) it.get().pendingRequests else 0
                }
        )

        compositeDisposable.add(
            friendsRepository.onFriendRequestsChanged
                .flatMapCompletable {
                    // Each friend-request change starts a delayed profile refresh; this stream
                    // only completes or fails, so the subscriber has nothing to handle.
                    userRepository.refreshCurrentUserProfile(DELAY_PROFILE_UPDATE)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { }
        )

        compositeDisposable.add(
            notificationsRepository.notificationsStatus
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                when (it) {
                    is NotificationStatus.Pending -> {
                        // Reload only on the transition from clear to pending
                        if (notificationStatus == NotificationStatus.Clear) {
                            hasMarkedNotificationsAsRead = false
                            loadNotifications()
                            notificationStatus = NotificationStatus.Pending
                        }
                    }
                    is NotificationStatus.Clear -> {
                        // Counting Clear as already read keeps a page that arrives afterwards from
                        // marking again.
                        hasMarkedNotificationsAsRead = true
                        notificationStatus = NotificationStatus.Clear
                    }
                }
            }
        )
    }

    fun loadAll() {
        compositeDisposable.add(
            userRepository.refreshCurrentUserProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { }
        )
        // The profile refresh is not awaited, so it runs alongside the notifications reload.
        loadNotifications()
    }

    private fun loadNotifications() {
        hasMarkedNotificationsAsRead = false
        viewStatesInternal.value = NotificationsViewState.Loading
        // Each load builds a new Pager with pages of 25, and the factory lambda creates a fresh
        // source whenever the pager asks for one.
        emitPages(Pager(PagingConfig(pageSize = 25)) {
            NotificationPagingSource(notificationsRepository, resolver) {
                Timber.e(it, "Exception in paging from NotificationPagingSource")
                // postValue lets this error callback set the state from any thread.
                viewStatesInternal.postValue(NotificationsViewState.Error)
            }
        })
    }

    private fun markAllNotificationsAsRead() {
        // Timestamp of the moment of marking, formatted by FormatUtil before it is sent to the
        // repository.
        val formattedMarkDate =
            FormatUtil.formatDateForAnalytics(Date().time)
        compositeDisposable.add(
            notificationsRepository.markAllNotificationsAsRead(formattedMarkDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { }
        )
    }

    private fun emitPages(pager: Pager<Int, Notification>) {
        // Disposing the previous pager subscription keeps an older load from overwriting the new
        // state.
        pagerDisposable.dispose()
        pagerDisposable = pager.flowable.cachedIn(viewModelScope)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Every emitted PagingData replaces the state, but only the first one of a
                    // load marks notifications as read.
                    viewStatesInternal.value = NotificationsViewState.Content(it)
                    if (!hasMarkedNotificationsAsRead) {
                        markAllNotificationsAsRead()
                        hasMarkedNotificationsAsRead = true
                    }
                },
                {
                    Timber.e(it, "Exception in paging from pager.flowable")
                    viewStatesInternal.value = NotificationsViewState.Error
                }
            )
    }

    fun clearNotifications() = notificationsRepository.clearNotifications()

    override fun onCleared() {
        super.onCleared()
        // pagerDisposable is not in compositeDisposable, so it must be disposed here.
        pagerDisposable.dispose()
    }
}
