/*
 * Shared bookmark handling for class screens. Bookmark events pushed into bookmarkEvents are
 * turned into repository toggle calls, while the repository's stream of bookmarked listings is
 * cached so isBookmarked can answer synchronously. Both subscriptions start as soon as the object
 * is constructed and are disposed in onCleared.
 */
package co.solrodor.android.home.classes

import co.solrodor.android.BaseViewModel
import co.solrodor.android.bookmark.BookmarkRepository
import co.solrodor.android.model.Listing
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

open class BaseClassesViewModel constructor(
    private val bookmarkRepository: BookmarkRepository
) : BaseViewModel() {

    val bookmarkEvents: PublishSubject<BookmarkEvent> = PublishSubject.create()

    private var bookmarkedListings: List<Listing> = emptyList()
    /**
     * Each toggle's error is logged and then swallowed by onErrorComplete, so one failed toggle
     * does not end the stream and later events on the subject are still handled.
     */
    private val eventsDisposable = bookmarkEvents
        .flatMapCompletable { event ->
            bookmarkRepository.toggleBookmark(
                event.listing,
                event.state
            )
                .doOnError { error -> Timber.e(error) }
                .onErrorComplete()
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .timberSubscribe {}

    /**
     * Holds only the latest emitted list, so until the first emission isBookmarked returns false
     * for every id.
     */
    private val bookmarksDisposable = bookmarkRepository.bookmarkedListings
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
                bookmarkedListings = it
            },
            {
                // An error ends this subscription, so the cache keeps whatever list it last
                // received.
                Timber.e(
                    it,
                    "Exception loading bookmarks"
                )
            }
        )

    /**
     * Scans the cached list by rawId: with cached listings of rawId 3 and 7, isBookmarked(7) is
     * true and isBookmarked(5) is false.
     */
    fun isBookmarked(listingId: Int): Boolean = bookmarkedListings.any { it.rawId == listingId }

    override fun onCleared() {
        super.onCleared()
        eventsDisposable.dispose()
        bookmarksDisposable.dispose()
    }
}
