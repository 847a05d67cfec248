/*
 * Loads one day's listings for display and keeps their bookmark flags current. handleDate posts
 * Loading, cancels any earlier fetch, then calls fetchListing with 25, 0 and that day's local
 * midnight, and posts either SuccessState or ErrorState to viewStates on the main thread. Bookmark
 * toggles pushed into bookmarkEvents go to the repository. Each bookmark list the repository emits
 * rewrites isBookmarked on the SuccessState shown at that moment. onCleared disposes all three
 * subscriptions.
 */
package co.solrodor.android.tabs.live.days

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.solrodor.android.bookmark.BookmarkRepository
import co.solrodor.android.model.Listing
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.tabs.live.days.list.LiveListViewState
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import javax.inject.Inject

class LiveListViewModel @Inject constructor(private val liveListRepository: LiveListRepository,
                                            private val bookmarkRepository: BookmarkRepository) : ViewModel() {
    /**
     * Every write goes through setValue, which LiveData allows only on the main thread, so
     * handleDate must be called from the main thread.
     */
    var viewStates: MutableLiveData<LiveListViewState> = MutableLiveData()

    /**
     * Holds only the fetch in flight; it is cleared on each handleDate, so a late response for an
     * earlier date cannot overwrite the state of the newer one.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Shared with the list's card holders, which emit into it; since the subscription is made in
     * init, every event sent after construction is handled.
     */
    val bookmarkEvents: PublishSubject<BookmarkEvent> = PublishSubject.create()
    private val bookmarkEventDisposable: Disposable

    // Listens to all bookmark updates so the bookmark state of the shown listings stays current.
    private val bookmarkUpdateDisposable: Disposable

    init {
        // An error from a single toggle is logged and does not end this subscription, so later
        // bookmark events are still processed.
        bookmarkEventDisposable = bookmarkEvents
                .flatMapCompletable { event ->
                    processBookmarkEvent(event)
                            .doOnError { error -> Timber.e(error) }
                            .onErrorComplete()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { error -> Timber.e(error) })

        bookmarkUpdateDisposable = bookmarkRepository.bookmarkedListings
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onBookmarksUpdated) { error -> Timber.e(error) }
    }

    fun handleDate(date: LocalDate) {
        viewStates.value = LiveListViewState.Loading()
        // clear() disposes the previous fetch but leaves the container usable for the add below,
        // unlike dispose().
        compositeDisposable.clear()
        compositeDisposable.add(
                liveListRepository.fetchListing(25, 0, getBeginningOfDay(date))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            response.data?.let { viewStates.value = LiveListViewState.SuccessState(it)}
                        }, {
                            viewStates.value = LiveListViewState.ErrorState("fetchListing Error : ${it.message}")
                            Timber.d("fetchListing Error : ${it.message}")

                        })
        )
    }

    override fun onCleared() {
        // Runs before the two bookmark disposables; order among them does not matter, as each is
        // independent.
        compositeDisposable.dispose()
        bookmarkEventDisposable.dispose()
        bookmarkUpdateDisposable.dispose()
        super.onCleared()
    }


    private fun processBookmarkEvent(bookmarkEvent: BookmarkEvent): Completable {
        return bookmarkRepository.toggleBookmark(bookmarkEvent.listing, bookmarkEvent.state)
    }

    private fun onBookmarksUpdated(bookmarks: List<Listing>) {
        // Updates that arrive while the state is Loading or ErrorState are dropped.
        val currentState = viewStates.value as? LiveListViewState.SuccessState ?: return
        // Each listing is flagged by id against the full bookmark list. For example, with listings
        // a, b, c and bookmarks [b], only b becomes true, and a and c become false even if they
        // were true before.
        val listings = currentState.listings.map { listing ->
            listing.copy(isBookmarked = bookmarks.any { bookmark -> bookmark.id == listing.id })
        }

        // The new list is passed as the first constructor parameter of SuccessState's copy.
        viewStates.value = currentState.copy(listings)
    }

    private fun getBeginningOfDay(date: LocalDate): String {
        // This is midnight in the device's zone, rendered like yyyy-MM-ddT00:00:00+hh:mm. On a day
        // where a DST gap skips midnight, ZonedDateTime.of moves the time forward by the gap.
        val time: ZonedDateTime = ZonedDateTime.of(LocalDateTime.of(date, LocalTime.MIDNIGHT), ZoneId.systemDefault())
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time)
    }
}
