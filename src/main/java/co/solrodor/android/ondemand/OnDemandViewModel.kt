/*
 * Holds the paging, tab and bookmark state for an on-demand listings screen and exposes it as
 * LiveData. Listings arrive in pages of 25 fetched with the current query items. Each success
 * advances an offset until a short page marks the end, and reset() rewinds it for a new query.
 * Bookmark toggles pushed into bookmarkEvents are written to the repository, whose bookmark stream
 * then rewrites the flags of the listings on screen. All subscriptions are disposed in onCleared.
 */
package co.solrodor.android.ondemand

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.solrodor.android.analytics.events.usernavigation.SearchApplied
import co.solrodor.android.bookmark.BookmarkRepository
import co.solrodor.android.filters.models.ui.FilterResult
import co.solrodor.android.filters.models.ui.QueryItem
import co.solrodor.android.model.Genre
import co.solrodor.android.model.Listing
import co.solrodor.android.postworkout.WorkoutRepository
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.tabs.classes.genres.GenresRepository
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.UserInteractionRepository
import co.solrodor.android.util.timberSubscribe
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class OnDemandViewModel @Inject constructor(
    private val protoServiceManager: ProtoServiceManager,
    private val onDemandRepository: OnDemandRepository,
    private val bookmarkRepository: BookmarkRepository,
    workoutRepository: WorkoutRepository,
    private val analyticsManager: AnalyticsManager,
    private val genresRepository: GenresRepository,
    private val userInteractionRepository: UserInteractionRepository
) : ViewModel() {

    /**
     * Count of listings received so far; it is the offset of the next page request.
     */
    private var currentOffset = 0
    /**
     * Setting a filter result also replaces currentQueryItems, so the next fetch after reset()
     * uses the new query.
     */
    var filterResult: FilterResult? = null
        set(value) {
            field = value
            currentQueryItems = value!!.queryItems
        }
    /**
     * Stops a second page request from starting while one is in flight.
     */
    private var isLoading = false
    /**
     * Set to false once a page comes back shorter than batchSize; after that, fetchListings
     * returns without requesting.
     */
    private var hasMore = true
    private val batchSize = 25
    private val compositeDisposable = CompositeDisposable()
    private val workoutCompositeDisposable = CompositeDisposable()
    /**
     * Starts as an already disposed handle so setupTabs can dispose it before the first
     * subscription without a null check.
     */
    private var tabsDisposable: Disposable = Disposables.disposed()
    private val _viewStates = MutableLiveData<OnDemandViewState>()
    private val tabsViewStatesInternal: MutableLiveData<TabsViewState> = MutableLiveData()
    private val bookmarkEventDisposable: Disposable
    private val bookmarkUpdateDisposable: Disposable
    val viewStates: LiveData<OnDemandViewState>
        get() = _viewStates
    val bookmarkEvents: PublishSubject<BookmarkEvent> = PublishSubject.create()
    val tabsViewState: LiveData<TabsViewState> = tabsViewStatesInternal
    private val showFiltersTooltipStateInternal = MutableLiveData<Boolean>()
    val showFiltersTooltipState: LiveData<Boolean> = showFiltersTooltipStateInternal
    private val tooltipDisposable: Disposable

    var currentQueryItems: List<QueryItem> = emptyList()

    init {
        // Each event becomes a toggle Completable whose error is logged and swallowed, so one
        // failed toggle does not end the subject subscription and later events still run.
        bookmarkEventDisposable =
            bookmarkEvents
                .flatMapCompletable { event ->
                    processBookmarkEvent(event)
                        .doOnError { error -> Timber.e(error) }
                        .onErrorComplete()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, { error ->
                    Timber.e(error)
                })

        bookmarkUpdateDisposable =
            bookmarkRepository.bookmarkedListings
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onBookmarksUpdated(it)
                }, { error ->
                    Timber.e(error)
                })

        // Don't display the tooltip until we have retrieved the value from the repository
        // Once we have the value we can show the tooltip if it hasn't been shown yet
        tooltipDisposable = userInteractionRepository
            .hasShownFiltersTooltip()
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { shown ->
                showFiltersTooltipStateInternal.value = !shown
            }
    }

    /**
     * Only the first page shows Loading; later pages keep the current list on screen.
     */
    fun fetchListings() {
        if (currentOffset == 0) {
            _viewStates.value = OnDemandViewState.Loading
        }

        if (isLoading || !hasMore) return
        isLoading = true

        // Drops any earlier page subscription before starting the new one.
        compositeDisposable.clear()
        compositeDisposable.add(
            onDemandRepository.fetchListing(batchSize, currentOffset, currentQueryItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listingsResponse ->
                    Timber.d("fetchListing Success")
                    isLoading = false
                    listingsResponse.data?.let { listings ->
                        _viewStates.value =
                            OnDemandViewState.FetchedListingsSucceeded(listings, currentOffset)
                        currentOffset += listings.size
                        isLoading = false
                        // Example: a page of 10 with batchSize 25 means nothing remains, so
                        // hasMore becomes false.
                        if (listings.size < batchSize) {
                            hasMore = false
                        }

                        trackSearch(listings.size)
                    }
                }, {
                    val message = it.message
                    isLoading = false
                    _viewStates.value =
                        OnDemandViewState.FetchListingsFailed("fetchListing Error : $message")
                    Timber.d("fetchListing Error : $message")
                })
        )
    }

    /**
     * Sends the analytics event only when a filter result with both filter items and switches is
     * set.
     */
    private fun trackSearch(resultsSize: Int) {
        if (filterResult?.filterItems != null && filterResult?.switches != null) {
            analyticsManager.track(
                SearchApplied(
                    filterResult?.filterItems!!,
                    filterResult?.switches!!,
                    resultsSize
                )
            )
        }
    }

    /**
     * Call before fetchListings when the query changes. Clearing the disposables abandons an
     * in-flight page, so its result is never delivered with the old offset.
     */
    fun reset() {
        currentOffset = 0
        hasMore = true
        isLoading = false
        compositeDisposable.clear()
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        bookmarkEventDisposable.dispose()
        bookmarkUpdateDisposable.dispose()
        workoutCompositeDisposable.dispose()
        tabsDisposable.dispose()
        tooltipDisposable.dispose()

        super.onCleared()
    }

    fun sendDashboardRequest() {
        protoServiceManager.sendRequest(ProtoRequest.SendDashBoardRequest())
    }

    /**
     * The callback receives the fetched genres and returns the index to select. An empty list is
     * logged and leaves the tab state unchanged.
     */
    fun setupTabs(getPositionForGenre: (List<Genre>) -> Int) {
        tabsDisposable.dispose()
        tabsDisposable = genresRepository
            .fetchGenresForTabs()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isEmpty()) {
                    Timber.e(IllegalStateException("Received no genres for tabs"))
                } else {
                    val position = getPositionForGenre(it)
                    tabsViewStatesInternal.value = TabsViewState(
                        genres = it,
                        selectedPosition = position
                    )
                }
            }, {
                Timber.e(it, "Exception loading genres for tabs")
            })
    }

    /**
     * Does nothing until tabs have loaded, because there is no state to copy yet.
     */
    fun selectTab(selected: Int) {
        tabsViewStatesInternal.value?.let { state ->
            tabsViewStatesInternal.value = state.copy(selectedPosition = selected)
        }
    }

    private fun processBookmarkEvent(
        event: BookmarkEvent
    ): Completable = bookmarkRepository.toggleBookmark(event.listing, event.state)

    /**
     * Only a FetchedListingsSucceeded state is updated; while loading or after a failure the
     * change is ignored. A listing is marked bookmarked when its id is in the new list: listings
     * 1, 2, 3 with bookmarks [2] leaves only 2 bookmarked. The re-emitted state keeps its original
     * offset.
     */
    private fun onBookmarksUpdated(bookmarks: List<Listing>) {
        val currentState = viewStates.value as? OnDemandViewState.FetchedListingsSucceeded
        currentState?.let { state ->
            val updatedListings = state.listings.map { listing ->
                val updatedListing = listing.copy(isBookmarked = bookmarks.any { listing.id == it.id })
                updatedListing
            }

            _viewStates.value = state.copy(listings = updatedListings)
        }
    }
}
