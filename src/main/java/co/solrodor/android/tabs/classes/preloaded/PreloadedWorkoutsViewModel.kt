/*
 * Drives the preloaded workouts screen from mirror protocol responses. On creation it shows
 * Loading, subscribes to the mirror's responses and waits for a supported-features response. If
 * workout preloading is supported it asks the mirror for its content space and manifest; otherwise
 * it signals that the mirror needs an update. The manifest's template ids go to the repository
 * with the last connected mirror serial, and the result becomes the Content state. Removal
 * requests go to the mirror, and content-detail responses then trim the kept listings or raise a
 * deletion error, while bookmark taps are toggled through the bookmark repository.
 */
package co.solrodor.android.tabs.classes.preloaded

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import co.solrodor.android.BaseViewModel
import co.solrodor.android.bookmark.BookmarkRepository
import co.solrodor.android.model.Listing
import co.solrodor.android.proto.MirrorState
import co.solrodor.android.proto.ProtoRequest.PreloadOpData
import co.solrodor.android.proto.ProtoRequest.SendContentGetSpaceRequest
import co.solrodor.android.proto.ProtoRequest.SendContentManifestRequest
import co.solrodor.android.proto.ProtoRequest.SendDashBoardRequest
import co.solrodor.android.proto.ProtoRequest.SendRemovePreloadsRequest
import co.solrodor.android.proto.ProtoResponse.ConnectionStatusResponse
import co.solrodor.android.proto.ProtoResponse.ContentDetailResponse
import co.solrodor.android.proto.ProtoResponse.ContentManifestResponse
import co.solrodor.android.proto.ProtoResponse.ContentSpaceResponse
import co.solrodor.android.proto.ProtoResponse.SupportedFeaturesResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.proto.socket.MirrorSocketManager
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.util.Event
import co.solrodor.android.util.FormatUtil.Companion.formatDuration
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.timberSubscribe
import com.solrodor.proto.mirror.ContentStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

private const val DEFAULT_AVAILABLE_HOURS = 10

class PreloadedWorkoutsViewModel @Inject constructor(
    private val bookmarkRepository: BookmarkRepository,
    private val preloadedContentRepository: PreloadedContentRepository,
    private val resources: StringResourceResolver,
    val protoResponseDispatcher: ProtoResponseSubjects,
    val protoServiceManager: ProtoServiceManager,
    val mirrorSocketManager: MirrorSocketManager
) : BaseViewModel() {

    /**
     * Serial from the most recent Connected mirror state; fetchListings does nothing while it is
     * null.
     */
    private var mirrorSerial: String? = null
    /**
     * Set by removeListing so the next REMOVED or REMOVE_FAIL detail response is handled as a
     * single-item removal; those handlers clear it again.
     */
    private var removeSingleListing = false
    private val viewStatesInternal = MutableLiveData<PreloadedViewState>()
    val viewStates: LiveData<PreloadedViewState> = viewStatesInternal
    private val mirrorContentSpaceInternal = MutableLiveData<MirrorContentSpace>()
    val mirrorContentSpace: LiveData<MirrorContentSpace> = mirrorContentSpaceInternal
    private val mirrorNeedsUpdateInternal = MutableLiveData<Event<Boolean>>()
    val mirrorNeedsUpdate: LiveData<Event<Boolean>> = mirrorNeedsUpdateInternal

    val bookmarkEvents: PublishSubject<BookmarkEvent> = PublishSubject.create()
    private val bookmarkEventDisposable: Disposable
    /**
     * Starts out disposed so fetchListings can dispose it unconditionally before each new request.
     */
    private var contentDisposable: Disposable = Disposables.disposed()
    /**
     * Listings last received from the repository, trimmed as the mirror reports removals;
     * removeAllListings builds its request from this list.
     */
    private var currentListings: MutableList<Listing> = mutableListOf()
    /**
     * Replaced by the space response's maxMinutes divided by 60, truncated, and copied into
     * Content on each successful fetch; stays 10 until a space response arrives.
     */
    private var mirrorContentMaxMinutes = 10

    init {
        // Loading is set first; while it holds, getContentState falls back to a fresh default
        // Content.
        viewStatesInternal.value = PreloadedViewState.Loading
        subscribeToMirrorResponses()
        // Only subscribes here; the space and manifest requests are sent later, when a
        // supported-features response arrives.
        requestPLCInfo()
        // Each bookmark event runs as its own Completable. An error is logged and completes that
        // event only, so later events are still processed.
        bookmarkEventDisposable = bookmarkEvents
            .flatMapCompletable { event ->
                processBookmarkEvent(event)
                    .doOnError { error -> Timber.e(error) }
                    .onErrorComplete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {    //Complete
                },
                {
                    //Error
                    Timber.e(it)
                }
            )
    }

    private fun requestPLCInfo() {
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(SupportedFeaturesResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    Timber.i("PLC: Supported Features Response supportsWorkoutPLC= ${it.supportsWorkoutPLC}")
                    // Both requests are sent only when the mirror reports workout preloading
                    // support; their responses are handled by the subscriptions in
                    // subscribeToMirrorResponses.
                    if (it.supportsWorkoutPLC) {
                        Timber.i("PLC: ContentSpaceRequest and ContentManifestRequest}")
                        protoServiceManager.sendRequest(SendContentGetSpaceRequest())
                        protoServiceManager.sendRequest(SendContentManifestRequest())
                    } else {
                        this.mirrorNeedsUpdateInternal.value = Event(true)
                    }
                }
        )
    }

    private fun subscribeToMirrorResponses() {
        compositeDisposable.add(protoResponseDispatcher
            .onResponse(ConnectionStatusResponse::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                // On disconnect the shown listings are kept but marked disconnected; a Loading or
                // Error state is replaced by an empty Content.
                if (!it.isConnected) {
                    viewStatesInternal.value = getContentState().copy(isConnectedToMirror = false)
                }
            })

        compositeDisposable.add(mirrorSocketManager.mirrorState
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                // Only Connected states update the serial, so a later disconnect leaves the old
                // serial in place.
                if (it is MirrorState.Connected) {
                    this.mirrorSerial = it.serial
                }
            })

        compositeDisposable.add(protoResponseDispatcher
            .onResponse(ContentSpaceResponse::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                // Example: maxMinutes 600, usedMinutes 200 and queuedMinutes 100 give 300 used,
                // 300 available, progress 50 and mirrorContentMaxMinutes 10.
                mirrorContentMaxMinutes = it.maxMinutes.div(60).toInt()
                val usedSpaceInMinutes = it.usedMinutes + it.queuedMinutes
                // maxOf clamps the available space to zero when used plus queued exceeds the
                // maximum.
                val availableSpaceInMinutes = maxOf(it.maxMinutes - usedSpaceInMinutes, 0)
                mirrorContentSpaceInternal.value =
                    MirrorContentSpace(
                        formatDuration(usedSpaceInMinutes),
                        formatDuration(availableSpaceInMinutes),
                        (usedSpaceInMinutes.toDouble() / it.maxMinutes * 100).toInt()
                    )
            }
        )

        compositeDisposable.add(protoResponseDispatcher
            .onResponse(ContentManifestResponse::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                Timber.i("PLC: ContentManifestResponse ${it.items.map { content -> content.workout_template_id }}")
                // Items the mirror is still removing are left out, so they are not fetched and
                // shown again.
                val queryParams = it.items.filter { content ->
                    content.status != ContentStatus.REMOVING
                }.map { content ->
                    content.workout_template_id
                }
                // Nothing is fetched if no Connected mirror state has been seen yet.
                fetchListings(queryParams)
            })


        compositeDisposable.add(
            protoResponseDispatcher
                .onResponse(ContentDetailResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    when (it.item.status) {
                        ContentStatus.REMOVED -> {
                            // Matches the template's rawId, turned into a string, against the
                            // template id the mirror reports.
                            currentListings.removeIf { listing ->
                                listing.template.rawId.toString() == it.item.workout_template_id
                            }
                            Timber.i("PLC: Success removing workout with ID = ${it.item.workout_template_id}}")
                            // After a single removal, an emptied list switches the screen to empty
                            // Content; otherwise only a fresh space request is sent and the view
                            // state is left as it is.
                            if (removeSingleListing) {
                                if (currentListings.isEmpty()) {
                                    Timber.i("PLC: All workouts removed...show empty state")
                                    removeSingleListing = false
                                    viewStatesInternal.value = getContentState().copy(
                                        listings = listOf()
                                    )
                                } else {
                                    protoServiceManager.sendRequest(SendContentGetSpaceRequest())
                                    removeSingleListing = false
                                }
                            }
                        }
                        ContentStatus.REMOVE_FAIL -> {
                            Timber.i("PLC: Failure removing Workout with ID = ${it.item.workout_template_id}")
                            // A failed single removal restores Content from currentListings, which
                            // still holds the item, and raises an error without retry; a failure
                            // outside a single removal raises one that offers retry.
                            if (removeSingleListing) {
                                removeSingleListing = false
                                viewStatesInternal.value = getContentState().copy(listings = currentListings)
                                raiseErrorEvent(ListingsDeletionErrorState(false))
                            } else {
                                raiseErrorEvent(ListingsDeletionErrorState(true))
                            }
                            Timber.e(RuntimeException("Error ${it.item.status} from mirror when preloading ${it.item.workout_template_id}"))
                        }
                        else -> {
                            // Other status types from the mirror are ignored.
                        }
                    }
                }
        )
    }

    private fun fetchListings(queryParams: List<String>) {
        // The previous fetch is disposed first, so an older response cannot overwrite a newer one.
        mirrorSerial?.let { serial ->
            contentDisposable.dispose()
            contentDisposable = preloadedContentRepository
                .getPreloadedContent(serial, queryParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { onFetchListingsResponse(it) }
        }
    }

    /**
     * Right goes to the success path and Left to the Error state, which carries no detail from the
     * PreloadedContentError.
     */
    private fun onFetchListingsResponse(response: Either<PreloadedContentError, List<Listing>>) {
        when (response) {
            is Either.Right -> {
                onListingsResponseSuccess(response.b)
            }
            is Either.Left -> {
                onListingsResponseError(response.a)
            }
        }
    }

    private fun onListingsResponseSuccess(listings: List<Listing>) {
        // Copied so that removals in the detail handler do not alter the list held by the Content
        // state.
        currentListings = listings.toMutableList()
        // This is the only place isConnectedToMirror becomes true; maxMinutes uses whatever space
        // response has arrived so far.
        viewStatesInternal.value = getContentState().copy(
            listings = listings,
            isConnectedToMirror = true,
            maxMinutes = mirrorContentMaxMinutes
        )
    }

    private fun onListingsResponseError(error: PreloadedContentError) {
        viewStatesInternal.value = PreloadedViewState.Error
    }

    /**
     * Sends one removal with the template's rawId and duration; the view state is left unchanged
     * until the mirror's detail response arrives.
     */
    fun removeListing(listing: Listing) {
        Timber.i("PLC: Attempt to remove single workout with ID = ${listing.template.rawId}")
        removeSingleListing = true
        protoServiceManager.sendRequest(
            SendRemovePreloadsRequest(
                listOf(
                    PreloadOpData(
                        listing.template.rawId,
                        listing.template.duration.toLong()
                    )
                )
            )
        )
    }

    fun removeAllListings() {
        Timber.i("PLC: Attempt to remove all workouts")
        protoServiceManager.sendRequest(
            SendRemovePreloadsRequest(
                currentListings.map {
                    PreloadOpData(
                        it.template.rawId,
                        it.template.duration.toLong()
                    )
                }
            )
        )
        // The screen is cleared at once without waiting for replies, while currentListings keeps
        // the items until each REMOVED response trims them.
        viewStatesInternal.value = getContentState().copy(listings = listOf())
    }


    fun sendMirrorToDashBoard() {
        protoServiceManager.sendRequest(SendDashBoardRequest())
    }

    /**
     * Returns the bookmark repository's Completable, which the init pipeline subscribes to once
     * for each event.
     */
    private fun processBookmarkEvent(event: BookmarkEvent) =
        bookmarkRepository.toggleBookmark(event.listing, event.state)

    /**
     * Falls back to an empty default Content when the state is Loading or Error, so every copy
     * call has a Content base.
     */
    private fun getContentState() =
        viewStatesInternal.value as? PreloadedViewState.Content ?: PreloadedViewState.Content()

    /**
     * Disposes all three subscription holders before the base class does its own clearing.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        bookmarkEventDisposable.dispose()
        contentDisposable.dispose()
        super.onCleared()
    }
}
