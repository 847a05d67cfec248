/*
 * Keeps the user's bookmarked listings in an in-memory cache that replays its latest value and is
 * fed by the listings service. A fetch starts when the singleton is built and again on each
 * reload, and a new fetch cancels any earlier one still running. Results go to bookmarkedListings
 * and failures go to loadErrors. Adding and removing bookmarks call the service first and edit the
 * cached list only after the call succeeds, so subscribers see the change only then.
 */
package co.solrodor.android.bookmark

import co.solrodor.android.model.Bookmark
import co.solrodor.android.model.Listing
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.network.API.ListingsService

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton class BookmarkRepository @Inject constructor(private val listingsService: ListingsService) {

    /**
     * The BehaviorSubject holds the latest list and replays it to each new subscriber. hasList
     * stays false until the first list arrives.
     */
    private val bookmarkListingCache: BehaviorSubject<List<Listing>> = BehaviorSubject.create()
    val bookmarkedListings: Observable<List<Listing>> = bookmarkListingCache
    /**
     * Failed fetches, so a screen can show its error and retry; the cache is left as it was.
     */
    private val loadErrorSubject = PublishSubject.create<Throwable>()
    val loadErrors: Observable<Throwable> = loadErrorSubject
    val hasList: Boolean get() = bookmarkListingCache.hasValue()

    /**
     * This starts disposed, so the first reload's dispose call does nothing.
     */
    private var serviceDisposable: Disposable = Disposables.disposed()

    init {
        Timber.i("initializing BookmarkRepository")
        reload()
    }

    fun addBookmark(listing: Listing): Single<WrappedResponse<Bookmark>> {
        listing.isBookmarked = true
        return listingsService.addBookmark(listing.rawId)
                .doAfterSuccess {
                    // The new listing goes first and distinctBy keeps the first item for each id,
                    // so a copy already in the cache is dropped. For example, a cache of [B, A]
                    // plus A gives [A, B].
                    val newList = (listOf(listing) + currentCache()).distinctBy(Listing::id)
                    bookmarkListingCache.onNext(newList)
                }
    }

    fun removeBookmark(listing: Listing): Completable {
        return listingsService.removeBookmark(listing.rawId)
                .doOnComplete {
                    bookmarkListingCache.onNext(currentCache().filter { it.id != listing.id })
                }
    }

    fun toggleBookmark(listing: Listing, state: Boolean): Completable {
        return if (state) {
            // The service response is dropped, so both branches return a Completable.
            addBookmark(listing).ignoreElement()
        } else {
            removeBookmark(listing)
        }
    }

    fun reload() {
        // Disposing the previous subscription means an older response that is still pending can
        // never overwrite a newer one.
        serviceDisposable.dispose()
        // A null data field is published as an empty list; a failed fetch is logged and leaves
        // the cached list as it was.
        serviceDisposable =
                listingsService
                        .getBookmarked()
                        .map { response -> response.data.orEmpty() }
                        .observeOn(Schedulers.io())
                        .subscribe(
                                bookmarkListingCache::onNext,
                                { error ->
                                    Timber.e(error, "failed to load bookmarks")
                                    loadErrorSubject.onNext(error)
                                }
                        )
    }

    /**
     * Before any list has arrived, add and remove work from an empty list.
     */
    private fun currentCache(): List<Listing> = bookmarkListingCache.value.orEmpty()

}
