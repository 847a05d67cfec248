/*
 * Runs the pre-workout screen. It loads a workout from an intent or a FitnessSessionContent, using
 * a listing id, cached JSON or a workout id. It then publishes session rows and call-to-action
 * state, and handles start, bookmark and preload clicks. Repository results come back on the main
 * thread, set the lateinit workout, and then feed sendContent or handleWorkoutCreation, which
 * build the adapter rows and the CTA state. Preload state depends on supportsWorkoutPLC,
 * plcStatusRequestState and isOfflineContentEnabled, and every change to them goes through
 * updatePLCState. For non-ondemand workouts, a one-second timer and a PubNub status stream rewrite
 * liveWorkoutState and the CTA, and most methods assume workout is already set.
 */
package co.solrodor.android.preworkout

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.format.DateUtils

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.ConfigRepository
import co.solrodor.android.R
import co.solrodor.android.analytics.events.usernavigation.PreloadContentChanged
import co.solrodor.android.analytics.events.usernavigation.WorkoutPreview
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.auth.model.User
import co.solrodor.android.bookmark.BookmarkRepository
import co.solrodor.android.config.RemoteConfigRepository
import co.solrodor.android.fitnesssession.WorkoutInitialState
import co.solrodor.android.fitnesssession.modals.audio.AllowedMusicOptions
import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import co.solrodor.android.hr.HRConnectionState
import co.solrodor.android.hr.HRManager
import co.solrodor.android.model.Listing
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.model.SessionId
import co.solrodor.android.model.Template
import co.solrodor.android.model.Workout
import co.solrodor.android.model.WorkoutType
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.music.FeedFmManager
import co.solrodor.android.player.WorkoutPlayerHelper
import co.solrodor.android.player.WorkoutPlayerModel
import co.solrodor.android.player.music.FeedFmProvider
import co.solrodor.android.preworkout.events.LiveWorkoutState
import co.solrodor.android.preworkout.list.PreWorkoutAdapterData
import co.solrodor.android.preworkout.models.PreFitnessSessionCallToActionState
import co.solrodor.android.preworkout.models.PreWorkoutNav
import co.solrodor.android.preworkout.models.PreWorkoutViewState
import co.solrodor.android.preworkout.playerlist.WorkoutPlayerDevice
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.pubnub.RxPubNubClient
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.Event
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.UserInteractionRepository
import co.solrodor.android.util.ViewUtil
import co.solrodor.android.util.getLevelInfoFromTemplate
import co.solrodor.android.util.timberSubscribe
import co.solrodor.android.util.toDate

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrodor.proto.mirror.ContentStatus
import com.pubnub.api.enums.PNStatusCategory

import fm.feed.android.playersdk.models.StationList

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Constructor parameters without val go only to PreFitnessSessionViewModel. Outside init, the
 * names protoServiceManager, protoResponseDispatcher, compositeDisposable, viewStates and
 * contentState refer to members inherited from that superclass.
 */
class PreWorkoutViewModel @Inject constructor(
        private val preWorkoutRepository: PreWorkoutRepository,
        private val bookmarkRepository: BookmarkRepository,
        private val resources: StringResourceResolver,
        protoServiceManager: ProtoServiceManager,
        protoResponseSubjects: ProtoResponseSubjects,
        private val settingsRepository: SettingsRepository,
        private val userInteractionRepository: UserInteractionRepository,
        internal val analyticsManager: AnalyticsManager,
        private val configRepository: ConfigRepository,
        private val userRepository: UserRepository,
        hrManager: HRManager,
        private val feedFmManager: FeedFmManager,
        private val remoteConfigRepository: RemoteConfigRepository
) : PreFitnessSessionViewModel(protoServiceManager, protoResponseSubjects, hrManager) {


    /**
     * This is field-injected after the constructor runs, so it must not be used from init.
     * sendPreviewScreenRequest is its only reader.
     */
    @Inject
    lateinit var preWorkoutRequestFactory: PreWorkoutRequestFactory

    /**
     * handleListingId sets this, and handleWorkoutId overwrites it, possibly with null. While it
     * is null, bookmark clicks change nothing beyond what the superclass does.
     */
    private var listingId: Int? = null

    /**
     * Several places assign this: the last-workout check, workout creation, workout responses,
     * template creation, setTestWorkout and getButtonForBottomSheet. Reading it before the first
     * assignment throws, so only the methods that check isInitialized are safe to call early.
     */
    internal lateinit var workout: Workout

    /**
     * getStreamingDevice and refreshCallToActionState force this to PHONE while disconnected.
     * Reconnecting only switches it back to MIRROR when it is UNKNOWN.
     */
    private var streamDevice: WorkoutPlayerDevice = WorkoutPlayerDevice.MIRROR

    /**
     * Each run of startBroadcastingLiveWorkoutEvents assigns a fresh client here. onCleared is the
     * only place it is released.
     */
    internal var rxPubNubClient: RxPubNubClient? = null

    /**
     * Each dialog request is wrapped in Event. Observers only get the read-only view through
     * getModalEvents.
     */
    private val modalEventsInternal = MutableLiveData<Event<PreWorkoutDialogMode>>()
    private val modalEvents: LiveData<Event<PreWorkoutDialogMode>> = modalEventsInternal

    /**
     * updatePLCState replaces this value entirely. preloadWorkout and onPreloadCancelRequested
     * only copy it with a new mostRecentStatus, and both require a value to already be present.
     */
    private val preloadViewStateInternal = MutableLiveData<PreloadViewState>()
    private val preloadViewState: LiveData<PreloadViewState> = preloadViewStateInternal

    /**
     * Stays Unknown until a SupportedFeaturesResponse arrives. Unknown leaves
     * determinePreloadStatus at NotReady, while NotSupported maps to NeedsUpdate.
     */
    private var supportsWorkoutPLC: SupportsPLCState = SupportsPLCState.Unknown
    /**
     * Moves from NotRequested to Requested(timestamp), then to Received(item) once a matching
     * ContentDetailResponse arrives. A Requested state may be re-sent after STATUS_RETRY_INTERVAL,
     * but Received is never left for another state.
     */
    private var plcStatusRequestState: PLCStatusRequestState = PLCStatusRequestState.NotRequested
    /**
     * Set on the first preload click and never reset. Until then, content status replies update
     * state silently and raise no dialogs.
     */
    private var hasUserClickedPreload = false
    /**
     * Follows the remote config flag. While false, isEligibleForPreload is false and the preload
     * status stays NotReady.
     */
    private var isOfflineContentEnabled = false

    /**
     * Holds the latest space reply and is null until one arrives. getMaxHours is called on it in
     * either case when building the first-time and remove dialogs.
     */
    private var spaceResponse: ProtoResponse.ContentSpaceResponse? = null


    /**
     * Every subscription below is added to compositeDisposable and observed on the main thread.
     * The preload fields and LiveData values are therefore only written from that thread.
     */
    init {
        compositeDisposable.add(remoteConfigRepository.isOfflineContentEnabled
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                // Each emission re-runs updatePLCState, so turning the flag on can trigger the
                // first status request.
                isOfflineContentEnabled = it
                updatePLCState()
            })

        compositeDisposable.add(protoResponseDispatcher.onResponse(ProtoResponse.SupportedFeaturesResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    // The SupportedFeaturesResponse replaces Unknown, and updatePLCState may send
                    // the first status request once workout is set.
                    supportsWorkoutPLC = if (it.supportsWorkoutPLC) SupportsPLCState.Supported else SupportsPLCState.NotSupported
                    Timber.i("PLC: supportsWorkoutPLC = $supportsWorkoutPLC")
                    updatePLCState()
                    if (it.supportsWorkoutPLC) {
                        // Inside init this is the constructor parameter. Space is only requested
                        // from a device that reports PLC support.
                        protoServiceManager.sendRequest(ProtoRequest.SendContentGetSpaceRequest())
                    }
                })

        compositeDisposable.add(protoResponseDispatcher.onResponse(ProtoResponse.ContentDetailResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    Timber.i("PLC: ContentDetailResponse item = ${it.item}")

                    // Replies arriving before workout is set, or for a different template, are
                    // dropped. The reply's template id is a string, so it is compared with rawId
                    // converted by toString.
                    if (this::workout.isInitialized && it.item.workout_template_id == workout.template.rawId.toString()) {
                        // This must be read before plcStatusRequestState is overwritten on the
                        // next line. Otherwise every reply would look like a repeat.
                        val isFirstStatus = plcStatusRequestState !is PLCStatusRequestState.Received
                        plcStatusRequestState = PLCStatusRequestState.Received(it.item)
                        updatePLCState()

                        // The first matching status response is tracked as a preview, with "OnDemand"
                        // used when no source is known.
                        if (isFirstStatus) {
                            analyticsManager.track(WorkoutPreview(workout, workoutSource ?: "OnDemand"))
                        }

                        // Once the user has clicked preload, every later matching reply with one
                        // of these statuses raises its dialog again, including replies to status
                        // retries.
                        if (hasUserClickedPreload) {
                            when (it.item.status) {
                                ContentStatus.NO_SPACE -> {
                                    modalEventsInternal.value = Event(PreWorkoutDialogMode.PreloadNoSpaceMode())
                                }
                                ContentStatus.DOWNLOAD_FAIL -> {
                                    modalEventsInternal.value = Event(PreWorkoutDialogMode.PreloadErrorMode())
                                    Timber.e(RuntimeException("Download error from mirror when preloading ${workout.template.rawId}"))
                                }
                                ContentStatus.REMOVED -> {
                                    // This clears the flag that
                                    // determinePreloadStatusForContentStatus sets when it sees
                                    // DOWNLOADED.
                                    workout.isPreloaded = false
                                }
                                ContentStatus.REMOVE_FAIL -> {
                                    Timber.e(RuntimeException("Error ${it.item.status} from mirror when preloading ${workout.template.rawId}"))
                                }
                                else -> Unit
                            }
                        }
                    }
                })

        compositeDisposable.add(protoResponseDispatcher.onResponse(ProtoResponse.ContentSpaceResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    Timber.i("PLC: ContentSpaceResponse = $it")
                    // Only the most recent space reply is kept. It is used for the max hours in
                    // the preload dialogs.
                    spaceResponse = it
                })

    }


    fun getModalEvents(): LiveData<Event<PreWorkoutDialogMode>> {
        return modalEvents
    }

    fun getPreloadViewState(): LiveData<PreloadViewState> {
        return preloadViewState
    }

    /**
     * After the superclass cleanup, this releases the PubNub client if one was created.
     */
    override fun onCleared() {
        super.onCleared()
        rxPubNubClient?.onCleared()
    }

    /**
     * A listingId extra takes priority over workoutId, and a listing id of 0 loads nothing. For
     * workoutId, the cached workout_response JSON is preferred over a network fetch, and the !!
     * calls assume the extras are present once hasExtra is true.
     */
    override fun fetchFitnessContent(intent: Intent) {
        if (intent.hasExtra("listingId")) {
            val id = intent.getIntExtra("listingId", 0)
            if (id != 0) {
                handleListingId(id)
            }
        } else if (intent.hasExtra("workoutId")) {
            val id = intent.getParcelableExtra<SessionId.WorkoutId>("workoutId")!!
            if (intent.hasExtra("workout_response")) {
                val json = intent.getStringExtra("workout_response")!!
                // An anonymous TypeToken keeps the generic WrappedResponse<Workout> type so Gson
                // can fill data.
                val response = Gson().fromJson<WrappedResponse<Workout>>(json, object : TypeToken<WrappedResponse<Workout>>() {}.type)

                if (response?.data != null) {
                    // The exact JSON string is stored on the workout as rawResponse. Other code
                    // can then forward the server payload unchanged.
                    response.data?.rawResponse = json
                    handleWorkoutResponse(response.data)
                } else {
                    // JSON without data falls back to fetching by id.
                    handleWorkoutId(id)
                }

            } else {
                handleWorkoutId(id)
            }
        }
    }

    /**
     * A Listing goes through the last-workout flow. A Regular item uses its cached JSON when it
     * parses with data, and otherwise fetches by id while keeping its listingId.
     */
    override fun fetchFitnessContent(content: FitnessSessionContent) {
        when (content) {
            is FitnessSessionContent.Workout.Listing -> {
                handleListingId(content.listingId)
            }
            is FitnessSessionContent.Workout.Regular -> {
                if (content.rawResponse != null) {
                    val response = Gson().fromJson<WrappedResponse<Workout>>(content.rawResponse, object : TypeToken<WrappedResponse<Workout>>() {}.type)

                    if (response?.data != null) {
                        handleWorkoutResponse(response.data)
                    } else {
                        handleWorkoutId(content.workoutId, content.listingId)
                    }

                } else {
                    handleWorkoutId(content.workoutId, content.listingId)
                }
            }
        }
    }

    /**
     * Sends the preview request that matches the workout type. Other types, or an unset workout,
     * send nothing.
     */
    override fun sendPreviewScreenRequest() {
        if (this::workout.isInitialized) {
            when (workout.type) {
                WorkoutType.live        -> protoServiceManager.sendRequest(preWorkoutRequestFactory.createPreWorkoutLiveRequest(workout))
                WorkoutType.encore      -> protoServiceManager.sendRequest(preWorkoutRequestFactory.createPreWorkoutEncoreRequest(workout))
                WorkoutType.ondemand    -> protoServiceManager.sendRequest(preWorkoutRequestFactory.createPreWorkoutOnDemandRequest(workout))
                else -> Unit
            }
        }
    }

    /**
     * Connection is checked before the preload status, so a disconnected device always gets the
     * connect dialog. A NotDownloaded status starts preloading directly once the first-time dialog
     * has been shown, and otherwise shows that dialog. Downloading, Downloaded and NeedsUpdate
     * each open their own dialog, while NotReady or no published state only logs.
     */
    override fun onPreloadClicked() {
        hasUserClickedPreload = true

        // This is null when updatePLCState has not published anything yet, which falls through to
        // the final logging branch.
        val effectiveStatus = preloadViewStateInternal.value?.effectiveStatus

        if (!contentState.isConnected) {
            modalEventsInternal.value = Event(PreWorkoutDialogMode.PreloadConnectMode())
        } else if (effectiveStatus == PreloadStatus.NotDownloaded) {

            compositeDisposable.add(userInteractionRepository.hasShownPreloadModal()
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe { hasShown ->
                        if (hasShown) {
                            preloadWorkout()
                        } else {
                            modalEventsInternal.value = Event(PreWorkoutDialogMode.PreloadFirstTimeMode(spaceResponse.getMaxHours()))
                        }
                    })

        } else if (effectiveStatus == PreloadStatus.Downloading) {
            modalEventsInternal.value = Event(PreWorkoutDialogMode.PreloadCancelMode())

        } else if (effectiveStatus == PreloadStatus.Downloaded) {
            modalEventsInternal.value = Event(PreWorkoutDialogMode.PreloadRemoveMode(spaceResponse.getMaxHours()))

        } else if (effectiveStatus == PreloadStatus.NeedsUpdate) {
            modalEventsInternal.value = Event(PreWorkoutDialogMode.PreloadNeedsUpdateMode())

        } else {
            Timber.e(IllegalStateException("unexpected status in onPreloadClicked(): $effectiveStatus"))
        }

    }

    /**
     * The id is kept for bookmarking. The last workout for this listing is reused if there is one.
     * If the lookup fails, a new workout is created.
     */
    private fun handleListingId(listingId: Int) {
        this.listingId = listingId

        compositeDisposable.add(preWorkoutRepository
                .getLastWorkout(listingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ lastWorkoutData ->
                    handleLastWorkoutCheck(listingId, lastWorkoutData, contentState.isConnected)
                }, {
                    Timber.i("Failed to fetch last workout for %s. Creating a new workout",listingId)
                    createWorkout(listingId)
                }))

    }

    /**
     * The superclass handles the click first, and the server call only runs when a listing id is
     * known.
     */
    override fun preWorkoutBookmarkClick(isActive: Boolean) {
        super.preWorkoutBookmarkClick(isActive)

        listingId?.let {
            setBookmarkState(isActive, it)
        }
    }

    /**
     * A fresh ondemand start creates a new workout from the template. Resumes and live or encore
     * workouts reuse the current one and go either to phone playback or to navigation with RESUME.
     * Example: ondemand, isResume false and shouldStartOnPhone true leads to
     * createWorkoutFromTemplate, whose callback then calls createWorkoutForPhone.
     */
    override fun startFitnessSession(isResume: Boolean, shouldStartOnPhone: Boolean) {
        super.startFitnessSession(isResume, shouldStartOnPhone)
        // This must be set before createWorkoutFromTemplate, because its asynchronous callback
        // reads the flag to pick phone or mirror.
        isPlayOnPhoneClicked = shouldStartOnPhone

        if (this.workout.type == WorkoutType.ondemand && !isResume) {
            createWorkoutFromTemplate(this.workout.template.rawId)
        } else {
            if (isPlayOnPhoneClicked) {
                createWorkoutForPhone(this.workout)
            } else {
                navEventsInternal.setValue(Event(PreWorkoutNav.WorkoutCreated(this.workout, WorkoutInitialState.RESUME)))
            }
        }
    }

    /**
     * Besides routing the start, a true value also sets the fourth field of the bottom actions row
     * built in getAdapterData while disconnected.
     */
    private var isPlayOnPhoneClicked = false

    /**
     * Updates the UI without delay and then makes a rest call to update this on the server side as well
     * If it is unable to finish the request, the UI reverts its changes and logs the failure.
     *
     * @param requestedState    The desired bookmark state
     * @param listingId         The listing to bookmark
     */
    private fun setBookmarkState(requestedState: Boolean, listingId: Int) {
        // Update the UI without waiting for a REST call
        viewStates.value = contentState.copy(isBookmarked = requestedState)

        // Make REST call to API
        val bookmarkRequest = if (requestedState) {

            // The listing is fetched first because the bookmark calls take a Listing. A reply
            // without data throws inside flatMap, which becomes a stream error and triggers the
            // revert below.
            preWorkoutRepository.getListing(listingId)
                    .flatMap { getListingResponse ->
                        getListingResponse.data?.let {
                        return@flatMap bookmarkRepository.addBookmark(it)

                    } ?: throw IllegalStateException("did not receive listing for $listingId")
            }.ignoreElement()
        } else {
            // The remove path uses flatMapCompletable directly, so both branches produce a
            // Completable.
            preWorkoutRepository.getListing(listingId).flatMapCompletable { getListingResponse ->
                getListingResponse.data?.let {
                    return@flatMapCompletable bookmarkRepository.removeBookmark(it)

                } ?: throw IllegalStateException("did not receive listing for $listingId")
            }
        }

        compositeDisposable.add(
                bookmarkRequest
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // all done here
                        }, {
                            // The revert copies contentState as it is when the error arrives, so
                            // other fields changed in the meantime are kept and only isBookmarked
                            // flips back.
                            viewStates.value = contentState.copy(isBookmarked = !requestedState)
                            Timber.e(it, "Exception updating bookmark")
                        }))
    }

    /**
     * A null data field means there is no previous workout, so a new one is created. Otherwise
     * workout is assigned first, because updatePLCState, the station lookup and the competitive
     * dialog all read it. The SendPreWorkoutRequest, carrying the raw JSON, goes out before the
     * content is published.
     */
    private fun handleLastWorkoutCheck(listingId: Int, dataResponse: WrappedResponse<Workout>, isConnected: Boolean) {

        val data = dataResponse.data
        if (data != null) {
            this.workout = data

            updatePLCState()

            // Shared with handleWorkoutCreation, so the music source and station are set at most
            // once per ViewModel.
            if (!hasUpdatedFeedFMStation) {
                // MirrorMusic is only forced for content types that have a default station.
                // fetchStations then subscribes only when MirrorMusic is the current source.
                if (FeedFmProvider.DEFAULT_STATIONS.containsKey(workout.template.sessionContentType)) {
                    settingsRepository.musicSource = MusicSource.MirrorMusic
                }
                hasUpdatedFeedFMStation = true
                fetchStations()
            }

            // This runs before sendContent updates viewStates, so it sees the HR connection state
            // from the previous view state.
            displayCompetitiveModalIfNeeded()

            sendPreworkoutRequest(data)

            sendContent(data, true, isConnected)

        } else {
            createWorkout(listingId)
        }

    }

    /**
     * Both callers pass true for isBookmarkVisible. The CTA state is published before the content
     * state. Only non-ondemand workouts start the live countdown and PubNub handling.
     */
    private fun sendContent(workout: Workout, isBookmarkVisible: Boolean, isConnected: Boolean) {
        val sessionData = PreWorkoutViewState.SessionData(
                workout.template.channel.name,
                getSubtitle(workout),
                workout.template.trainer.name,
                getAdapterData(workout, isConnected),
                workout.template,
                true,
                workout.template.isCompetitive == true,
                workout.template.trainer.network
        )

        ctaViewStateInternal.value = getInitialCallToActionState(contentState.isConnected)
        viewStates.value = contentState.copy(sessionData = sessionData,
                isBookmarked = workout.isBookmarked, bookmarkVisibility = isBookmarkVisible,
                sessionContentType = workout.template.sessionContentType)
        if (workout.type != WorkoutType.ondemand) {
            startBroadcastingLiveWorkoutEvents()
        }
    }

    private fun sendPreworkoutRequest(workout: Workout) {
        // A null workoutSource is sent as an empty string here, while the first-status tracking in
        // init uses "OnDemand".
        analyticsManager.track(WorkoutPreview(workout, this.workoutSource.orEmpty()))
        protoServiceManager.sendRequest(ProtoRequest.SendPreWorkoutRequest(workout.uuid, null, workoutData = workout.rawResponse))
    }

    /**
     * Single.zip subscribes to both calls and only emits when both succeed. A failure of either
     * one shows the create-failed error state.
     */
    private fun createWorkout(listingId: Int) {
        val createConfirmation = preWorkoutRepository.createWorkout(listingId)
        val listingData = preWorkoutRepository.getListing(listingId)

        compositeDisposable.add(Single.zip(createConfirmation, listingData,
                BiFunction<WrappedResponse<Workout>, WrappedResponse<Listing>, Pair<WrappedResponse<Workout>, WrappedResponse<Listing>>> { createdWorkout, listing ->
                    Pair(createdWorkout, listing)
                })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ createWorkoutData ->
                handleWorkoutCreation(createWorkoutData, contentState.isConnected)
            }, {
                Timber.e(it)
                viewStates.value = PreWorkoutViewState.Error(resources.getString(R.string.pre_workout_create_fail))
            }))

    }

    /**
     * Only the last-workout and creation paths set and check this. handleWorkoutResponse and
     * createWorkoutFromTemplate never touch the music source.
     */
    private var hasUpdatedFeedFMStation = false

    /**
     * Handle the workout creation by passing in info from API necessary to properly set up
     * the UI.
     *
     * @param response      the created workout and its listing from the API.
     * @param isConnected   whether the mirror is connected.
     */
    private fun handleWorkoutCreation(response: Pair<WrappedResponse<Workout>, WrappedResponse<Listing>>, isConnected: Boolean) {
        val data = response.first.data
        if (data != null) {
            this.workout = data

            updatePLCState()

            if (!hasUpdatedFeedFMStation) {
                if (FeedFmProvider.DEFAULT_STATIONS.containsKey(workout.template.sessionContentType)) {
                    settingsRepository.musicSource = MusicSource.MirrorMusic
                }
                hasUpdatedFeedFMStation = true
                fetchStations()
            }

            val sessionData = PreWorkoutViewState.SessionData(
                    data.template.channel.name,
                    getSubtitle(data),
                    data.template.trainer.name ?: "",
                    getAdapterData(data, isConnected),
                    data.template,
                    true,
                    data.template.isCompetitive == true,
                    data.template.trainer.network
            )
            ctaViewStateInternal.value = getInitialCallToActionState(isConnected)
            // The creation path sends the type-specific preview request instead of
            // SendPreWorkoutRequest.
            sendPreviewScreenRequest()
            // The bookmark flag from the listing reply wins, and the workout's own flag is used
            // only when the listing has no data.
            viewStates.value = contentState.copy(sessionData = sessionData, isBookmarked = response.second.data?.isBookmarked
                    ?: data.isBookmarked, bookmarkVisibility = true, sessionContentType = data.template.sessionContentType)
            if (data.type != WorkoutType.ondemand) {
                startBroadcastingLiveWorkoutEvents()
            }
            // This runs after viewStates is updated, unlike in handleLastWorkoutCheck.
            displayCompetitiveModalIfNeeded()
        } else {
            viewStates.value = PreWorkoutViewState.Error(resources.getString(R.string.pre_workout_create_fail))
        }
    }

    /**
     * Rows are built in a fixed order: header, bottom actions, about, instructor, equipment, then,
     * for non-meditation sessions, an exercises heading followed by one row per exercise. Example:
     * a regular workout with 3 exercises gives 5 + 1 + 3 = 9 rows, and a meditation gives 5.
     */
    private fun getAdapterData(workout: Workout, connectedToMirror: Boolean): MutableList<PreWorkoutAdapterData> {
        val result = mutableListOf<PreWorkoutAdapterData>()

        // Set up the header
        getInitialHeaderState(connectedToMirror)?.let { result.add(it) }

        val allowedMusicOptions = if (connectedToMirror) AllowedMusicOptions.ForWorkout else AllowedMusicOptions.InAppContent

        //bottom section
        result.add(PreWorkoutAdapterData.PreWorkoutActionsBottom(
                HRConnectionState.DisconnectedState(),
                connectedToMirror,
                workout.template.isMusicEnabled,
                isPlayOnPhoneClicked || connectedToMirror,
                allowedMusicOptions,
                workout.template.isCompetitive == true,
                false,
                workout.template.sessionContentType,
                getStreamingDevice(),
                determinePreloadStatus()))

        result.add(PreWorkoutAdapterData.PreWorkoutAboutThisWorkout(getAboutTitle(), workout.description, isCompetitive = workout.template.isCompetitive
                ?: false))

        // Instructor
        result.add(PreWorkoutAdapterData.PreWorkoutInstructor(resources.getString(R.string.pre_workout_instructor), workout.trainer, false))

        // Equipment
        result.add(PreWorkoutAdapterData.PreWorkoutEquipment(workout.getEquipment()))

        if (workout.template.sessionContentType != SessionContentType.MEDITATION) {
            result.add(PreWorkoutAdapterData.PreWorkoutExercisesSection(workout))

            // Map each exercise of the session
            with(workout.exercises) {
                for (e in this) {
                    result.add(PreWorkoutAdapterData.PreWorkoutExercise(e))
                }
            }
        }

        return result
    }

    private fun getStartButtonCaption(): String {
        // Ondemand workouts show the start caption, and every other type shows join.
        return if (workout.type == WorkoutType.ondemand) resources.getString(R.string.start) else resources.getString(R.string.join)
    }


    private fun getAboutTitle(): String = when (workout.template.sessionContentType) {
        SessionContentType.MEDITATION -> resources.getString(R.string.about_this_session)
        else -> resources.getString(R.string.about_this_workout)
    }

    /**
     * Resume is only offered for an ondemand workout the server marks resumable while connected.
     */
    private fun isResumable(isMirrorConnected: Boolean): Boolean {
        return (workout.isResumable && workout.type == WorkoutType.ondemand) && isMirrorConnected
    }

    /**
     * Example: a durationText of "30" becomes " | 30m" before being passed to
     * getLevelInfoFromTemplate. A null durationText passes null.
     */
    private fun getSubtitle(workout: Workout): String {

        val durationText = workout.template.durationText?.let {
            " | ${it}m"
        }

        return getLevelInfoFromTemplate(resources, workout.template, durationText)
    }

    /**
     * Starts the live workout countdown timer if needed and listens to the workout's PubNub channel.
     */
    private fun startBroadcastingLiveWorkoutEvents() {
        // The one-second timer only starts when the remaining time is within the threshold.
        // Otherwise the state is set once for this call and not updated again.
        if (updateLiveWorkoutRemainingTime()) {
            createBroadcastTimer()
        }

        // Workouts without a PubNub channel get only the time-based state. The channel is paired
        // with the built client so both arrive together on the main thread.
        workout.pubnub?.let { pubNubChannel ->
            compositeDisposable.add(
                configRepository.buildPubNub()
                    .map { Pair(it, pubNubChannel) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe { (pubNub, channel) ->
                        rxPubNubClient = RxPubNubClient(pubNub, channel.name, channel.ownerId, analyticsManager).apply {
                            // distinctUntilChanged keeps repeated categories from rewriting the
                            // CTA. A connected status marks the class in progress and an
                            // unexpected disconnect marks it ended; both stop the countdown timer,
                            // and other categories are ignored.
                            pubNubStatus
                                .distinctUntilChanged()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .timberSubscribe {
                                    when (it) {
                                        PNStatusCategory.PNConnectedCategory -> {
                                            liveWorkoutState = LiveWorkoutState.InProgress
                                            updateCallToActionForLiveWorkout()
                                            liveEventsDisposable.dispose()
                                        }
                                        PNStatusCategory.PNUnexpectedDisconnectCategory -> {
                                            liveWorkoutState = LiveWorkoutState.Ended
                                            updateCallToActionForLiveWorkout()
                                            liveEventsDisposable.dispose()
                                        }
                                        else -> Unit
                                    }
                                }
                        }
                    })
        }
    }

    /**
     * The previous timer is disposed before a new one is assigned, so only one ticks at a time.
     * Each tick recomputes the live state and CTA, and ignores the return value. The timer runs
     * until the InProgress branch or the PubNub handler disposes it.
     */
    private fun createBroadcastTimer() {
        liveEventsDisposable.dispose()
        this.liveEventsDisposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
                    updateLiveWorkoutRemainingTime()
                }
    }

    /**
     * Updates the live workout state from the broadcast start and end dates.
     *
     * @return true if the workout starts within 5000 seconds and the countdown timer should run
     */
    private fun updateLiveWorkoutRemainingTime(): Boolean {
        //No live broadcast will be available for ondemand workouts.
        if (workout.type == WorkoutType.ondemand) {
            // Ondemand workouts keep whatever live state they had and never start the timer.
            return false
        }

        // Gather all available dates
        var isFiveMinutesFromLiveClass = false
        val dates = arrayOf(workout.broadcast?.startsAtDate, workout.broadcast?.endsAtDate)

        // If all dates are available, update the state
        if (dates.all { it != null }) {

            val dateList = dates.filterNotNull()
            val startTime = dateList[0]
            val endTime = dateList[1]
            val now = Calendar.getInstance().timeInMillis

            val startDiff = startTime.time - now
            val endDiff = endTime.time - now

            // Example: start 10:00, end 10:45, now 10:10 gives a negative startDiff and a positive
            // endDiff, so the state is InProgress and the timer stops. At 9:58 startDiff is 120000
            // ms, so the state is BeginsIn(120).
            if (startDiff < 0 && endDiff > 0) {
                liveWorkoutState = LiveWorkoutState.InProgress
                liveEventsDisposable.dispose()
            } else if (startDiff > 0) {
                // Integer division truncates, so 119999 ms becomes 119 seconds.
                val seconds = (startDiff / 1000).toInt()
                liveWorkoutState = LiveWorkoutState.BeginsIn(seconds)
                if (seconds <= LIVE_WORKOUT_TIMER_THRESHOLD) {
                    isFiveMinutesFromLiveClass = true
                }
            } else {
                liveWorkoutState = LiveWorkoutState.Ended
            }
            // The CTA is rewritten every time both dates are present, which means once per timer
            // tick.
            updateCallToActionForLiveWorkout()
        }
        return isFiveMinutesFromLiveClass
    }

    /**
     * Fetches the workout and reports it to the view state; on failure an error state is shown.
     *
     * @param workoutId     Workout ID of the session to load
     * @param listingId     Listing of the session, if known
     */
    private fun handleWorkoutId(workoutId: SessionId.WorkoutId, listingId: Int? = null) {
        // A missing listingId resets the stored id to null, which turns off bookmark syncing for
        // this workout.
        this.listingId = listingId
        compositeDisposable.add(preWorkoutRepository.getWorkout(workoutId)
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A reply with null data is ignored and shows no error state.
                    handleWorkoutResponse(it.data)
                }, {
                    Timber.e(it)
                    viewStates.value = (PreWorkoutViewState.Error(resources.getString(R.string.pre_workout_fetch_fail)))
                }))
    }

    /**
     * Unlike the other load paths, this one does not send SendPreWorkoutRequest, set the music
     * station or check the competitive dialog.
     */
    private fun handleWorkoutResponse(workoutResponse: Workout?) {
        workoutResponse?.let { workout ->
            this.workout = workout

            updatePLCState()

            sendPreviewScreenRequest()
            sendContent(workout, true, contentState.isConnected)
        }
    }


    /**
     * Only a Content view state whose HR state is ConnectedState counts as connected. For a
     * competitive workout without HR, the dialog is shown only if the repository reports it has
     * not been shown before.
     */
    internal fun displayCompetitiveModalIfNeeded(){
        val isHRConnected = when (val data = viewStates.value) {
            is PreWorkoutViewState.Content -> data.hrConnectionState is HRConnectionState.ConnectedState
            else -> false
        }

        if(workout.template.isCompetitive == true && !isHRConnected) {

            compositeDisposable.add(userInteractionRepository.hasShownCompetitiveModal()
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe { hasShown ->
                        if (!hasShown) {
                            modalEventsInternal.value = Event(PreWorkoutDialogMode.CompetitiveMode())
                        }
                    })
        }
    }


    /**
     * The player model is null when WorkoutPlayerHelper finds no video URI, and then nothing
     * navigates. Users with in-app content enabled see the in-app dialog first, and it carries the
     * model, until the repository reports the dialog was shown.
     */
    private fun createWorkoutForPhone(workout: Workout) {

        val workoutPlayerModel = generatePlayerModel(workout)

        if (getUser()?.isInappContentEnabled == true) {

            compositeDisposable.add(userInteractionRepository.hasShownInAppModal()
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe { hasShown ->
                        if (hasShown) {
                            completeCreatingWorkoutForPhone(workoutPlayerModel)
                        } else {
                            workoutPlayerModel?.let {
                                modalEventsInternal.value = Event(PreWorkoutDialogMode.InAppContentMode(it))
                            }
                        }
                    })
        } else {
            completeCreatingWorkoutForPhone(workoutPlayerModel)
        }
    }

    private fun completeCreatingWorkoutForPhone(workoutPlayerModel: WorkoutPlayerModel?) {
        workoutPlayerModel?.let {
            navEventsInternal.value = Event(PreWorkoutNav.WorkoutCreatedForPhone(it))
        }
    }

    /**
     * The server creates a new workout that replaces the current one. Navigation is emitted before
     * the session rows are rebuilt, and this update keeps the bookmark fields already in
     * contentState.
     */
    private fun createWorkoutFromTemplate(templateId: Int) {
        compositeDisposable.add(preWorkoutRepository.createWorkoutFromTemplate(templateId)
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val workout = it.data
                    if (workout != null) {
                        this.workout = workout

                        if (isPlayOnPhoneClicked) {
                            createWorkoutForPhone(workout)
                        } else {
                            navEventsInternal.value = Event(PreWorkoutNav.WorkoutCreated(workout, WorkoutInitialState.NORMAL))
                        }

                        val sessionData = PreWorkoutViewState.SessionData(
                                workout.template.channel.name,
                                getSubtitle(workout),
                                workout.template.trainer.name,
                                getAdapterData(workout, contentState.isConnected),
                                workout.template,
                                true,
                                workout.template.isCompetitive == true,
                                workout.template.trainer.network

                        )
                        ctaViewStateInternal.value = getInitialCallToActionState(contentState.isConnected)
                        viewStates.value = contentState.copy(sessionData = sessionData)
                        if (workout.type != WorkoutType.ondemand) {
                            startBroadcastingLiveWorkoutEvents()
                        }
                    } else {
                        viewStates.value = PreWorkoutViewState.Error(resources.getString(R.string.pre_workout_create_fail))
                    }
                }, {
                    Timber.e(it)
                    viewStates.value = PreWorkoutViewState.Error(resources.getString(R.string.pre_workout_create_fail))
                }))
    }

    /**
     * This sets the workout without any fetch and publishes its preload state. It is the only
     * entry point besides the load paths that makes workout initialized.
     */
    fun setTestWorkout(workout: Workout) {
        this.workout = workout

        updatePLCState()
    }

    /**
     * The !! calls throw when the broadcast or either parsed date is missing. The value is only
     * meaningful for scheduled broadcasts, which are the ones shouldShowCalendarBtn enables.
     */
    override val calendarData: CalendarData get() {
        val title = resources.getString(R.string.session_with, workout.template.channel.name, workout.template.trainer.fullName)
        val description = workout.description
        val startTime = workout.broadcast?.startsAt.toDate()!!.time
        val endTime = workout.broadcast?.endsAt.toDate()!!.time
        return CalendarData(title, description, startTime, endTime)
    }

    fun getUser(): User? {
        return userRepository.user
    }

    /**
     * Nothing is subscribed unless MirrorMusic is the source. Each station list emission
     * re-applies the default station.
     */
    private fun fetchStations() {
        if (settingsRepository.musicSource == MusicSource.MirrorMusic) {
            compositeDisposable.add(feedFmManager.feedFmStationObservable.observeOn(AndroidSchedulers.mainThread()).timberSubscribe { response ->
                setDefaultStation(response)
            })
        }
    }

    /**
     * The override is cleared first, so when the content type has no default, or no station name
     * contains the default part (ignoring case), the override stays null. Otherwise it takes the
     * name of the first matching station.
     */
    private fun setDefaultStation(stationList: StationList) {
        settingsRepository.overrideFeedFMStation = null

        val contentType = workout.template.sessionContentType
        val defaultStationNamePart = FeedFmProvider.DEFAULT_STATIONS[contentType]
        val defaultStation = if ( defaultStationNamePart != null ) {
            stationList.find { it.name.contains(defaultStationNamePart, ignoreCase = true) }?.name
        } else {
            null
        }

        if (defaultStation != null) {
            settingsRepository.overrideFeedFMStation = defaultStation
        }
    }

    /**
     * Returns null without a video URI. The start time falls back to the current time when there
     * is no broadcast start, and the preroll URI is parsed only when a URL exists.
     */
    private fun generatePlayerModel(workout: Workout): WorkoutPlayerModel? {

        return WorkoutPlayerHelper.getWorkoutVideoUri(workout)?.let { videoUri ->
            WorkoutPlayerModel(
                workout.uuid,
                workout.rawId,
                videoUri,
                workout.exercises,
                workout.template.sessionContentType,
                workout.pubnub,
                workout.broadcast?.preroll?.url?.let { Uri.parse(it) },
                workout.broadcast?.startsAtDate?.time ?: Calendar.getInstance().timeInMillis,
                workout.type,
                WorkoutPlayerHelper.hasPreRoll(workout, liveWorkoutState),
                workout.template.isMusicEnabled,
                workout.template.duration,
                workout.template.sessionContentType,
                workout.recap,
                workout.template.imageCenter?.url.orEmpty(),
                resources.getString(R.string.cast_title, workout.template.channel.name, workout.trainer.fullName),
                resources.getString(R.string.cast_subtitle, workout.template.skillAvgString.orEmpty(), workout.template.durationText.orEmpty())
            )
        }
    }

    /**
     * The last completion date takes precedence over the first broadcast, and with neither the
     * result is an empty string. Locale.US fixes English month names and the AM/PM markers.
     */
    internal fun getFormattedDate(template: Template): String {
        val dateFormat = SimpleDateFormat("MMM d, yyyy \'at\' h:mm aaa", Locale.US)

        return when {
            template.lastCompleted != null -> {
                val completedDate = template.lastCompleted.toDate()
                resources.getString(R.string.pre_workout_completed_date, dateFormat.format(completedDate))
            }

            template.firstBroadcast != null -> {
                val date = template.firstBroadcast!!.startsAtDate
                resources.getString(R.string.pre_workout_last_aired_date, dateFormat.format(date))
            }

            else -> ""
        }
    }

    /**
     * A state other than BeginsIn defaults to 901 seconds, which fails both 900-second checks.
     * Such states therefore enable start only for ondemand or InProgress. Example: live
     * BeginsIn(900) is true, BeginsIn(901) is false and Ended is false.
     */
    internal fun isStartButtonEnabled(type: WorkoutType, state: LiveWorkoutState): Boolean {
        val seconds = (state as? LiveWorkoutState.BeginsIn)?.seconds ?: 901
        return type == WorkoutType.ondemand
                || (type == WorkoutType.encore && seconds <= 900)
                || (type == WorkoutType.live && seconds <= 900)
                || state is LiveWorkoutState.InProgress
    }

    /**
     * True only when the class is more than one hour away, for example BeginsIn(3601).
     */
    internal fun shouldShowCalendarBtn(state: LiveWorkoutState): Boolean {
        return state is LiveWorkoutState.BeginsIn && state.seconds > 3_600
    }

    /**
     * Every branch builds the same header: the center image, or the hero image as a fallback, the
     * formatted date, and a button that is Gone when lastCompleted is null or empty.
     */
    private fun getInitialHeaderState(connectedToMirror: Boolean): PreWorkoutAdapterData.Header.PreWorkoutHeader {
        val header: PreWorkoutAdapterData.Header.PreWorkoutHeader

        val imageUrl = workout.template.imageCenter?.url ?: workout.template.imageHero?.url
        val btnVisibility = if (workout.template.lastCompleted.isNullOrEmpty()) {
            ViewUtil.ViewStatus.Gone
        } else {
            ViewUtil.ViewStatus.Normal
        }

        header = if (workout.template.isPublished != true) {
            PreWorkoutAdapterData.Header.PreWorkoutHeader(
                    imageUrl,
                    getFormattedDate(workout.template),
                    btnVisibility)
        } else if (getUser()?.isInappContentEnabled == true && !connectedToMirror) {
            resources.getString(R.string.start)
            PreWorkoutAdapterData.Header.PreWorkoutHeader(
                    imageUrl,
                    getFormattedDate(workout.template),
                    btnVisibility)
        } else {
            PreWorkoutAdapterData.Header.PreWorkoutHeader(
                    imageUrl,
                    getFormattedDate(workout.template),
                    btnVisibility)
        }

        return header
    }

    /**
     * Unpublished templates get a disabled start button. Users with in-app content enabled, while
     * disconnected, get stream-to-phone gated by time. Otherwise the primary button appears only
     * when connected and not more than an hour out, and the buy button only when disconnected and
     * not that far out. Example: connected with BeginsIn(600) gives Normal primary and no
     * calendar, while BeginsIn(5000) gives a Gone primary and a Normal calendar button.
     */
    override fun getInitialCallToActionState(isConnected: Boolean): PreFitnessSessionCallToActionState {
        val imageUrl = workout.template.imageCenter?.url ?: workout.template.imageHero?.url
        val isPublished = workout.template.isPublished == true
        val shouldShowCalendarBtn = shouldShowCalendarBtn(liveWorkoutState)
        val isTimeEnabled = isStartButtonEnabled(workout.type, liveWorkoutState)

        val state: PreFitnessSessionCallToActionState = when {
            !isPublished    -> PreFitnessSessionCallToActionState(
                    headerImageUrl = imageUrl,
                    primaryBtnCopy = getStartButtonCaption(),
                    isResumable = false,
                    resumeBtnVisibility = ViewUtil.ViewStatus.Gone,
                    primaryStartBtnVisibility = ViewUtil.ViewStatus.Disabled,
                    shoudShowCalendarBtn = if (shouldShowCalendarBtn) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Gone,
                    secondaryBuyBtnUnVisibility = ViewUtil.ViewStatus.Gone
            )
            getUser()?.isInappContentEnabled == true && !isConnected ->
                PreFitnessSessionCallToActionState(
                        headerImageUrl = imageUrl,
                        primaryBtnCopy = getStartButtonCaption(),
                        resumeBtnVisibility = if (shouldShowCalendarBtn) ViewUtil.ViewStatus.Gone else ViewUtil.ViewStatus.Normal,
                        primaryStartBtnVisibility = ViewUtil.ViewStatus.Gone,
                        streamToPhoneVisibility = if (isTimeEnabled) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Disabled,
                        shoudShowCalendarBtn = if (shouldShowCalendarBtn) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Gone,
                        secondaryBuyBtnUnVisibility = ViewUtil.ViewStatus.Gone,
                        resumePreloadedBtnsVisibility = ViewUtil.ViewStatus.Normal

                )
            else -> PreFitnessSessionCallToActionState(
                    headerImageUrl = imageUrl,
                    primaryBtnCopy = getStartButtonCaption(),
                    isResumable = isResumable(isConnected),
                    resumeBtnVisibility = ViewUtil.ViewStatus.Gone,
                    primaryStartBtnVisibility = if (isConnected && !shouldShowCalendarBtn) {if (isTimeEnabled) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Disabled} else ViewUtil.ViewStatus.Gone,
                    shoudShowCalendarBtn = if (shouldShowCalendarBtn) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Gone,
                    secondaryBuyBtnUnVisibility = if (!isConnected && !shouldShowCalendarBtn) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Gone

            )
        }
        return state
    }

    /**
     * Each branch copies the current CTA state and overrides only the live fields, so other fields
     * such as header image and resumability carry over.
     */
    @VisibleForTesting
    fun updateCallToActionForLiveWorkout() {
        when (liveWorkoutState) {

            is LiveWorkoutState.BeginsIn     -> {
                // liveWorkoutState is a mutable property, so Kotlin cannot smart-cast it and each
                // use needs an explicit cast.
                if ((liveWorkoutState as LiveWorkoutState.BeginsIn).seconds > 3_600) {
                    val formattedTime = workout.broadcast?.startsAtDate?.let { date ->
                        SimpleDateFormat("E M/d '@' h:mm a", Locale.US).format(date)
                    }

                    // Without a broadcast start date, the scheduled branch leaves the CTA
                    // unchanged.
                    if (formattedTime != null) {
                        ctaViewStateInternal.value = (getCallToActionState().copy(
                                liveStatusCopy = String.format(resources.getString(R.string.scheduled_at), formattedTime),
                                resumeBtnVisibility = ViewUtil.ViewStatus.Gone,
                                primaryStartBtnVisibility = ViewUtil.ViewStatus.Gone,
                                shoudShowCalendarBtn = ViewUtil.ViewStatus.Normal,
                                secondaryBuyBtnUnVisibility = ViewUtil.ViewStatus.Gone
                        ))
                    }
                } else {
                    // The comparison here is strict (< 900), while isStartButtonEnabled uses <=
                    // 900. At exactly 900 seconds the primary button stays Disabled here.
                    val shouldShowPrimaryBtnForLive = (liveWorkoutState as LiveWorkoutState.BeginsIn).seconds < 900 /*15 minutes */
                    ctaViewStateInternal.value =
                    (getCallToActionState().copy(
                            primaryBtnCopy = getStartButtonCaption(),
                            liveStatusCopy = String.format(resources.getString(R.string.class_begins_in), DateUtils.formatElapsedTime((liveWorkoutState as LiveWorkoutState.BeginsIn).seconds.toLong())),
                            resumeBtnVisibility = if (isUsingInAppContent() && shouldShowPrimaryBtnForLive) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Gone,
                            primaryStartBtnVisibility = if (shouldShowPrimaryBtnForLive) {
                                if (contentState.isConnected) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Gone
                            } else ViewUtil.ViewStatus.Disabled,
                            streamToPhoneVisibility = if (shouldShowPrimaryBtnForLive) {
                                if (isUsingInAppContent()) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Gone
                            } else ViewUtil.ViewStatus.Gone,
                            shoudShowCalendarBtn = ViewUtil.ViewStatus.Gone,
                            secondaryBuyBtnUnVisibility = if (!contentState.isConnected && getUser()?.isInappContentEnabled == false) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Gone,
                            resumePreloadedBtnsVisibility = if (shouldShowPrimaryBtnForLive && isUsingInAppContent()) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Gone
                    ))
                }
            }
            is LiveWorkoutState.InProgress   -> {
                ctaViewStateInternal.value =
                (getCallToActionState().copy(
                        primaryBtnCopy = resources.getString(R.string.join),
                        liveStatusCopy = resources.getString(R.string.class_in_progress),
                        resumeBtnVisibility = if (isUsingInAppContent()) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Gone,
                        primaryStartBtnVisibility = if (contentState.isConnected) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Gone,
                        streamToPhoneVisibility = if (isUsingInAppContent()) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Gone,
                        shoudShowCalendarBtn = ViewUtil.ViewStatus.Gone,
                        secondaryBuyBtnUnVisibility = if (!contentState.isConnected && getUser()?.isInappContentEnabled == false) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Gone,
                        resumePreloadedBtnsVisibility = if (isUsingInAppContent()) ViewUtil.ViewStatus.Normal else ViewUtil.ViewStatus.Gone
                ))
            }
            is LiveWorkoutState.Ended -> {
                // An ended class keeps a disabled primary button with the ended caption and clears
                // the status text.
                ctaViewStateInternal.value =
                (getCallToActionState().copy(
                        primaryBtnCopy = resources.getString(R.string.workout_ended),
                        liveStatusCopy = "",
                        resumeBtnVisibility = ViewUtil.ViewStatus.Gone,
                        primaryStartBtnVisibility = ViewUtil.ViewStatus.Disabled
                ))
            }
        }
    }

    /**
     * True only for users with in-app content enabled who are not connected.
     */
    private fun isUsingInAppContent(): Boolean
            = getUser()?.isInappContentEnabled == true && !contentState.isConnected

    /**
     * Publishes a fresh PreloadViewState and then decides whether to request the status again.
     * Retries depend on this method being called again by config, feature replies, workout loads
     * or CTA refreshes, because nothing here schedules them.
     */
    private fun updatePLCState() {
        val preloadStatus = determinePreloadStatus()
        preloadViewStateInternal.value = PreloadViewState(preloadStatus)

        // Keep requesting the status until the mirror reports one, at most once every 5 seconds
        val now = SystemClock.elapsedRealtime()
        val prevRequestState = plcStatusRequestState

        if (supportsWorkoutPLC == SupportsPLCState.Supported &&
            isEligibleForPreload() && (
                    prevRequestState == PLCStatusRequestState.NotRequested ||
                    prevRequestState is PLCStatusRequestState.Requested && now - prevRequestState.timestamp > STATUS_RETRY_INTERVAL)) {
            plcStatusRequestState = PLCStatusRequestState.Requested(now)
            Timber.i("PLC: requesting status for ${workout.template.rawId}")
            protoServiceManager.sendRequest(ProtoRequest.SendContentStatusRequest(workout.template.rawId))
        }
    }

    /**
     * The checks run in order: not eligible gives NotReady, then disconnected gives NotDownloaded,
     * then no PLC support gives NeedsUpdate, then a received reply maps its status. Example: an
     * eligible ondemand workout, connected and supported, with no reply yet is NotReady.
     */
    private fun determinePreloadStatus(): PreloadStatus {
        val currentRequestState = plcStatusRequestState

        return when {
            !isEligibleForPreload() -> PreloadStatus.NotReady
            !contentState.isConnected -> PreloadStatus.NotDownloaded
            supportsWorkoutPLC == SupportsPLCState.NotSupported -> PreloadStatus.NeedsUpdate
            currentRequestState is PLCStatusRequestState.Received -> determinePreloadStatusForContentStatus(currentRequestState.item.status)
            else -> PreloadStatus.NotReady
        }
    }

    private fun isEligibleForPreload(): Boolean {
        // Live and encore workouts, and calls before workout is set, are never eligible.
        return if (this::workout.isInitialized && workout.type == WorkoutType.ondemand) {
            workout.template.isPreloadable == true && workout.downloadFileSize != null && isOfflineContentEnabled
        } else {
            false
        }
    }

    /**
     * DOWNLOADED also marks the workout as preloaded. QUEUED and DOWNLOADING map to Downloading,
     * and every other status, including NO_SPACE, DOWNLOAD_FAIL and REMOVED, maps to
     * NotDownloaded.
     */
    private fun determinePreloadStatusForContentStatus(status: ContentStatus): PreloadStatus {
        return when (status) {
            ContentStatus.DOWNLOADED -> {
                workout.isPreloaded = true
                PreloadStatus.Downloaded
            }
            ContentStatus.QUEUED,
            ContentStatus.DOWNLOADING -> PreloadStatus.Downloading
            else -> PreloadStatus.NotDownloaded
        }
    }

    private fun preloadWorkout() {
        // Without a known download size, nothing is requested or tracked.
        workout.downloadFileSize?.let {

            val item = listOf(
                ProtoRequest.PreloadOpData(
                    workout.template.rawId,
                    workout.template.duration.toLong(),
                    it.toLong()
                )
            )
            analyticsManager.track(PreloadContentChanged(workout, PreloadContentChanged.Companion.ChangeType.DOWNLOAD))
            Timber.i("PLC: requesting preload: $item")
            // The status is set to Downloading before any reply arrives. The !! relies on
            // updatePLCState having published a value, which happens whenever workout is assigned
            // through the load paths.
            preloadViewStateInternal.run { value = value!!.copy(mostRecentStatus = PreloadStatus.Downloading) }

            protoServiceManager.sendRequest(ProtoRequest.SendAddPreloadsRequest(item))
        }
    }

    /**
     * The same removal request serves both cancelling a download and removing a finished preload.
     * The state switches to NotDownloaded before the device replies.
     */
    override fun onPreloadCancelRequested() {
        val item = listOf(ProtoRequest.PreloadOpData(workout.template.rawId, workout.template.duration.toLong()))
        Timber.i("PLC: requesting cancel/removal: $item")
        preloadViewStateInternal.run { value = value!!.copy(mostRecentStatus = PreloadStatus.NotDownloaded) }
        analyticsManager.track(PreloadContentChanged(workout, PreloadContentChanged.Companion.ChangeType.CANCEL))

        protoServiceManager.sendRequest(ProtoRequest.SendRemovePreloadsRequest(item))
    }

    /**
     * A removal is tracked as a CANCEL event from the shared path, followed by a REMOVE event.
     */
    override fun onPreloadRemoveRequested() {
        onPreloadCancelRequested()
        analyticsManager.track(PreloadContentChanged(workout, PreloadContentChanged.Companion.ChangeType.REMOVE))
    }


    /**
     * Disconnecting forces PHONE, but reconnecting only restores MIRROR from UNKNOWN, so a PHONE
     * choice survives reconnection. The preload state is refreshed even before workout is set,
     * where isEligibleForPreload keeps it at NotReady.
     */
    public override fun refreshCallToActionState(isConnected: Boolean) {
        if (this::workout.isInitialized) {
            if (!isConnected) {
                streamDevice = WorkoutPlayerDevice.PHONE
            } else if (streamDevice == WorkoutPlayerDevice.UNKNOWN && isConnected) {
                streamDevice = WorkoutPlayerDevice.MIRROR
            }
            updateStreamingDevice(getStreamingDevice())
            ctaViewStateInternal.value = getInitialCallToActionState(isConnected)
        }
        updatePLCState()

    }

    public override fun getHeaderViewState(): PreWorkoutAdapterData.Header.PreWorkoutHeader {
        // A header already cached in the superclass LiveData is reused. Otherwise one is built
        // from the current workout.
        return headerViewStateInternal.value as? PreWorkoutAdapterData.Header.PreWorkoutHeader ?: getInitialHeaderState(contentState.isConnected)
    }

    /**
     * Besides returning the device, this overwrites streamDevice with PHONE while disconnected.
     */
    fun getStreamingDevice(): WorkoutPlayerDevice {
        return if (!contentState.isConnected) {
            streamDevice = WorkoutPlayerDevice.PHONE
            streamDevice
        } else {
            streamDevice
        }
    }

    /**
     * UNKNOWN is stored internally but shown as PHONE. Any other value is shown after
     * getStreamingDevice applies its disconnect override.
     */
    fun updateStreamingDevice(streamingDevice: WorkoutPlayerDevice) {
        this.streamDevice = streamingDevice

        if (streamingDevice == WorkoutPlayerDevice.UNKNOWN) {
            viewStates.value = contentState.copy(streamDevice = WorkoutPlayerDevice.PHONE)
        } else {
            viewStates.value = contentState.copy(streamDevice = getStreamingDevice())
        }
    }

    /**
     * This replaces the workout and republishes the current CTA state unchanged. The preload state
     * and session rows are not rebuilt.
     */
    fun getButtonForBottomSheet(preWorkout: Workout) {
        workout = preWorkout

        ctaViewStateInternal.value = getCallToActionState()
    }
}
