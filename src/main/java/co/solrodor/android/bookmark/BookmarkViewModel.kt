/*
 * Drives the bookmark screen: load subscribes to the repository's bookmarked listings, merged with
 * its load errors turned into stream errors, and publishes Loading, Content or Error to viewStates
 * on the main thread. Separately, from construction onward, events pushed into bookmarkEvents are
 * handed to the repository's toggleBookmark on an IO thread. onCleared disposes both
 * subscriptions.
 */
package co.solrodor.android.bookmark

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.model.Listing
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.util.timberSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class BookmarkViewModel @Inject constructor(
        private val bookmarkRepository: BookmarkRepository,
        private val protoServiceManager: ProtoServiceManager
) : BaseViewModel() {

    private val viewStatesInternal = MutableLiveData<BookmarkViewState>()
    val viewStates: LiveData<BookmarkViewState> get() = viewStatesInternal

    /**
     * Callers push toggle requests here, and each event's listing and state go straight to
     * toggleBookmark; this class never completes the subject.
     */
    val bookmarkEvents: PublishSubject<BookmarkEvent> = PublishSubject.create()

    /**
     * Starts out disposed, so the dispose call in the first load does nothing; each load replaces
     * it with a fresh subscription.
     */
    private var listingsDisposable = Disposables.disposed()
    private val eventsDisposable: Disposable

    init {
        // flatMapCompletable runs toggles concurrently, so rapid taps are not serialized. An error
        // from any toggle is logged and does not end this stream, so later events still apply.
        eventsDisposable =
            bookmarkEvents
                .flatMapCompletable {
                    bookmarkRepository.toggleBookmark(it.listing, it.state)
                        .doOnError { error -> Timber.e(error, "Exception toggling bookmark") }
                        .onErrorComplete()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {}
    }

    fun load(forceReload: Boolean = false) {
        // Loading is shown on every call, even a forced reload over content already on screen.
        viewStatesInternal.value = BookmarkViewState.Loading
        listingsDisposable.dispose()
        // Any value from loadErrors becomes a stream error, which ends the subscription through
        // the error callback.
        listingsDisposable =
            bookmarkRepository.bookmarkedListings
                .mergeWith(bookmarkRepository.loadErrors.flatMap { Observable.error<List<Listing>>(it) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listings ->
                    if (!forceReload) {
                        // Without forceReload only the first list is taken, so later repository
                        // emissions do not change the screen; with it the subscription stays live
                        // for the reload's result.
                        listingsDisposable.dispose()
                    }
                    viewStatesInternal.value = BookmarkViewState.Content(listings)
                }, { error ->
                    listingsDisposable.dispose()
                    Timber.e(error, "Exception loading bookmarks")
                    viewStatesInternal.value = BookmarkViewState.Error
                })
        // The reload is requested only after the new subscription exists, so a result it emits can
        // reach this subscriber. With no list yet (say the first fetch failed) it is fetched again.
        if (forceReload || !bookmarkRepository.hasList) {
            bookmarkRepository.reload()
        }
    }

    fun sendDashboardRequest() =
        protoServiceManager.sendRequest(ProtoRequest.SendDashBoardRequest())

    override fun onCleared() {
        super.onCleared()
        listingsDisposable.dispose()
        eventsDisposable.dispose()
    }

}
