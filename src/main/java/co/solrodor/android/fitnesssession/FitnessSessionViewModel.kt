/*
 * Holds a running session's shared state and outbound requests for the screen, leaving fetching,
 * resuming, dropping and exercise lookup to subclasses. Its init block subscribes to stored
 * settings, remote config and proto responses. From these it derives the tooltip flag, emoji
 * support, and a workout-camera state (Unknown, Unavailable, Disabled, Off, Loading, On or Error)
 * whose modals are published through a subject. User actions and device events become requests
 * through protoServiceManager, the watch API or analytics. Subclasses must set session before any
 * property that reads it.
 */
package co.solrodor.android.fitnesssession

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.uipreferences.EmojiSent
import co.solrodor.android.analytics.events.uipreferences.UIActionEvents
import co.solrodor.android.analytics.events.workoutprogress.WorkoutStarted
import co.solrodor.android.config.RemoteConfigRepository
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.emoji.ReactionRequestFactory
import co.solrodor.android.fitnesssession.models.ExerciseModel
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.proto.service.model.BluetoothServiceModel
import co.solrodor.android.proto.socket.MirrorSocketManager
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.UserInteractionRepository
import co.solrodor.android.util.WatchAPI
import co.solrodor.android.util.timberSubscribe
import com.solrodor.proto.cameraon.CameraOnError
import com.solrodor.proto.cameraon.CameraOnStatus
import com.solrodor.proto.training.EmojiType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Date
import timber.log.Timber

private const val MIRROR_ERROR_MODAL_ID = "3015fb6f-d30d-4755-b9e1-4af60c5505c0"

// Only errors related to the camera on Mirror trigger the modal in Fitness Session.
internal val ERRORS_THAT_TRIGGER_MODAL = listOf(
    CameraOnError.CAMERA_HARDWARE_ERROR,
    CameraOnError.CAMERA_RECORDING_ERROR
)

// Fallback emoji for legacy emoji handling
internal val FALLBACK_LEGACY_EMOJI = EmojiType.SMILEY_FACE

/**
 * T fixes the session type that subclasses assign to session and receive in resume and
 * getBluetoothServiceModel.
 */
abstract class FitnessSessionViewModel<T : FitnessSession>(
    val protoServiceManager: ProtoServiceManager,
    val protoResponseDispatcher: ProtoResponseSubjects,
    val mirrorSocketManager: MirrorSocketManager,
    val settingsRepository: SettingsRepository,
    val analyticsManager: AnalyticsManager,
    val watchApi: WatchAPI,
    private val userInteractionRepository: UserInteractionRepository,
    private val reactionRequestFactory: ReactionRequestFactory,
    private val remoteConfigRepository: RemoteConfigRepository
) : BaseViewModel() {

    companion object {
        /**
         * One fixed id is used for both showing and dismissing, so dismissMirrorErrorModal closes
         * the modal that showMirrorErrorModal opened.
         */
        internal const val ERROR_MODAL_UUID = "3015fb6f-d30d-4755-b9e1-4af60c5505c0"
    }

    /**
     * Reading it before a subclass assigns it throws; the camera, music and content-type getters
     * read it, so guard with isSessionInitialized where that is possible.
     */
    lateinit var session: T
    var viewStates: MutableLiveData<FitnessSessionViewState> = MutableLiveData()
    /**
     * Epoch milliseconds at construction; it is passed in every FitnessState used for analytics
     * and post-session screens.
     */
    var sessionStartTime: Long = Date().time
    protected var sessionLength: Long = 0
    protected var workoutSource: String? = null
    var hasWorkoutStarted = false
    /**
     * Stays false until a supported-features response arrives, so emojis sent before then use the
     * legacy request.
     */
    private var supportsBackendEmoji = false

    private val controlsTooltipVisibilityStateInternal = MutableLiveData<Boolean>()
    val controlsTooltipVisibilityState: LiveData<Boolean> = controlsTooltipVisibilityStateInternal

    /**
     * Starts as Unknown; Unknown is the only state in which workoutHasStarted asks for the camera
     * status.
     */
    private val workoutCameraStateInternal = MutableLiveData<WorkoutCameraState>(WorkoutCameraState.Unknown)
    val workoutCameraState: LiveData<WorkoutCameraState> = workoutCameraStateInternal

    private val isLiveCommunityCameraEnabledInternal = MutableLiveData<Boolean>(false)
    private val isLiveCommunityCameraEnabled: LiveData<Boolean> = isLiveCommunityCameraEnabledInternal

    /**
     * A PublishSubject keeps no history, so a modal emitted while nothing is subscribed is lost.
     */
    private val workoutCameraModalsSubject: PublishSubject<WorkoutCameraModal> = PublishSubject.create()
    val workoutCameraModals: Observable<WorkoutCameraModal> = workoutCameraModalsSubject

    /**
     * Emits at most once, because workoutHasStarted sets hasWorkoutStarted before emitting.
     */
    private val workoutStartedInternal = PublishSubject.create<Unit>()
    val workoutStarted: Observable<Unit> = workoutStartedInternal

    init {
        compositeDisposable.add(
            userInteractionRepository.hasShownWorkoutControlsMirrorTooltip()
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { hasShown -> controlsTooltipVisibilityStateInternal.value = !hasShown }
        )

        // zip pairs the n-th setting with the n-th features response, so every new state waits for
        // one emission from each source. For example, with local recording supported and the
        // setting on, the state resets to Unknown.
        compositeDisposable.add(
            Observable
                .zip(settingsRepository.workoutCameraEnabled,
                    protoResponseDispatcher.onResponse(ProtoResponse.SupportedFeaturesResponse::class.java),
                    { isWorkoutCameraEnabled, supportedFeatures -> isWorkoutCameraEnabled to supportedFeatures }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { (isWorkoutCameraEnabled, supportedFeatures) ->
                    workoutCameraStateInternal.value =
                        if (!supportedFeatures.supportsWorkoutCameraLocalRecording)
                            WorkoutCameraState.Unavailable
                        else if (!isWorkoutCameraEnabled)
                            WorkoutCameraState.Disabled
                        else
                            WorkoutCameraState.Unknown
                    Timber.d("CameraOn - isWorkoutCameraEnabled: $isWorkoutCameraEnabled supportedFeatures: $supportedFeatures camera state: ${workoutCameraStateInternal.value}")

                    // Updated on every paired features response, not only the first.
                    supportsBackendEmoji = supportedFeatures.supportsBackendEmoji
                    Timber.d("supportsBackendEmoji: $supportsBackendEmoji")
                }
        )

        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.WorkoutCameraStatusResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { response ->
                    Timber.d("CameraOn - WorkoutCameraStatusResponse: $response")
                    // A plain status response maps ACTIVE to On.
                    handleCameraStatus(response.status, response.error, false)
                }
        )

        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.WorkoutCameraPreviewResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { response ->
                    Timber.d("CameraOn - WorkoutCameraPreviewResponse: $response")
                    // An active preview asks for the confirmation modal first; handleCameraStatus
                    // then sets the state to Off.
                    if (response.status == CameraOnStatus.ACTIVE) {
                        workoutCameraModalsSubject.onNext(WorkoutCameraModal.Confirmation)
                    }
                    handleCameraStatus(response.status, response.error, true)
                }
        )

        compositeDisposable.add(
            remoteConfigRepository.isLiveCommunityCameraEnabled
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { enabled ->
                    Timber.d("isLiveCommunityCameraEnabled: $enabled")
                    isLiveCommunityCameraEnabledInternal.value = enabled
                }
        )

        // Runs once per view model, after all subscriptions are registered.
        analyticsManager.setViewMode(false)
    }

    fun isLiveCommunityCameraEnabled(): LiveData<Boolean> {
        return isLiveCommunityCameraEnabled
    }

    abstract fun getBluetoothServiceModel(session: T): BluetoothServiceModel

    /**
     * Tracks WorkoutStarted once, then tracks every event from userInFitnessSession with this
     * session. A fresh FitnessState is built each time, so later changes to sessionStartTime or
     * workoutSource are reflected.
     */
    protected fun startTrackingEvents(session: FitnessSession) {
        analyticsManager.track(WorkoutStarted(), session, FitnessState(sessionStartTime, workoutSource))
        compositeDisposable.add(
            analyticsManager.userInFitnessSession
                .timberSubscribe { analyticsManager.track(it, session, FitnessState(sessionStartTime, workoutSource)) })
    }

    abstract fun fetch()
    abstract fun resume(session: T, workoutSource: String?)
    abstract fun dropSession()
    abstract fun observeMirrorProtoResponses()
    abstract fun sendPreviewScreenRequest()
    open fun doesMirrorUseCamera(): Boolean {
        return false
    }

    /**
     * Non-workout sessions and a null template flag both give false.
     */
    open val isCompetitive: Boolean get() =
        (session as? Workout)?.let { it.template.isCompetitive ?: false } ?: false

    /**
     * Only a workout session can turn music off; every other session type reports true.
     */
    open val isMusicEnabled: Boolean get() =
        (session as? Workout)?.let { it.template.isMusicEnabled } ?: true

    open val usesCamera: Boolean get() = (session is Training)

    /**
     * Sessions without a workout template fall back to WORKOUT.
     */
    open val sessionContentType: SessionContentType get() = (session as? Workout)?.template?.sessionContentType ?: SessionContentType.WORKOUT

    /**
     * Sends the current preferences to the Mirror.
     */
    fun makePreferencesRequest() {
        settingsRepository.sendPreferencesToMirror()
    }

    fun makeCurrentSongRequest() {
        protoServiceManager.sendRequest(ProtoRequest.SendCurrentSongRequest())
    }

    fun sendHeartRate(bpm: Int) {
        protoServiceManager.sendRequest(ProtoRequest.SendHeartRateTickRequest(bpm))
    }

    fun startWorkoutOnWatch() {
        watchApi.sendMessage(WatchAPI.WatchMessage.StartWorkout)
    }

    fun finishWorkoutOnWatch() {
        watchApi.sendMessage(WatchAPI.WatchMessage.FinishWorkout)
    }

    fun checkConnectionToMirror(takeOverSelection: Boolean?) {
        // Reconnects only when no takeover choice exists and no mirror is connected; any non-null
        // choice skips reconnecting.
        if (takeOverSelection == null && mirrorSocketManager.connectedMirror == null) {
            mirrorSocketManager.reconnectToMirror()
        }
    }

    protected fun isSessionInitialized(): Boolean {
        return this::session.isInitialized
    }

    /**
     * Safe to call on every tick; only the first call emits workoutStarted and may request the
     * camera status.
     */
    fun workoutHasStarted() {
        if (!hasWorkoutStarted) {
            hasWorkoutStarted = true
            workoutStartedInternal.onNext(Unit)
            if (workoutCameraStateInternal.value == WorkoutCameraState.Unknown) {
                Timber.d("CameraOn - sending CameraOnStatusRequest")
                protoServiceManager.sendRequest(ProtoRequest.SendWorkoutCameraStatusRequest())
            }
        }
    }

    /**
     * Only acts from Off. Moving to Loading first means a repeated call before the response sends
     * nothing.
     */
    fun startWorkoutCameraPreview() {
        if (workoutCameraStateInternal.value == WorkoutCameraState.Off) {
            Timber.d("CameraOn - startWorkoutCameraPreview")
            workoutCameraStateInternal.value = WorkoutCameraState.Loading
            protoServiceManager.sendRequest(ProtoRequest.SendWorkoutCameraPreviewRequest())
        }
    }

    /**
     * Shares startWorkoutCameraPreview's guard: it acts only from Off, moves to Loading and sends
     * a camera preference of false.
     */
    fun stopWorkoutCameraPreview() {
        if (workoutCameraStateInternal.value == WorkoutCameraState.Off) {
            Timber.d("CameraOn - stopWorkoutCameraPreview")
            workoutCameraStateInternal.value = WorkoutCameraState.Loading
            protoServiceManager.sendRequest(ProtoRequest.SendWorkoutCameraPreferenceRequest(false))
        }
    }

    /**
     * From Off it moves to Loading, sends a camera preference of true and logs an off-to-on
     * change; from any other state it only logs.
     */
    fun startWorkoutCamera() {
        Timber.d("CameraOn - startWorkoutCamera ${workoutCameraStateInternal.value}")
        if (workoutCameraStateInternal.value == WorkoutCameraState.Off) {
            Timber.d("CameraOn - startWorkoutCamera sending request")
            workoutCameraStateInternal.value = WorkoutCameraState.Loading
            protoServiceManager.sendRequest(ProtoRequest.SendWorkoutCameraPreferenceRequest(true))
            analyticsManager.track(
                UIActionEvents(preChange = false, postChange = true, UIActionEvents.Companion.Change.CAMERA_CHANGE)
            )
        }
    }

    /**
     * From On it moves to Loading, sends a camera preference of false and logs an on-to-off
     * change.
     */
    fun stopWorkoutCamera() {
        if (workoutCameraStateInternal.value == WorkoutCameraState.On) {
            Timber.d("CameraOn - stopWorkoutCamera")
            workoutCameraStateInternal.value = WorkoutCameraState.Loading
            protoServiceManager.sendRequest(ProtoRequest.SendWorkoutCameraPreferenceRequest(false))
            analyticsManager.track(
                UIActionEvents(preChange = true, postChange = false, UIActionEvents.Companion.Change.CAMERA_CHANGE)
            )
        }
    }

    /**
     * Each call adds a new one-shot lookup. A user who has seen the popover goes straight to
     * preview; otherwise the popover modal is emitted.
     */
    fun cameraRequested() {
        compositeDisposable.add(
            userInteractionRepository.hasShownWorkoutCameraPopover()
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    if (it) {
                        startWorkoutCameraPreview()
                    } else {
                        workoutCameraModalsSubject.onNext(WorkoutCameraModal.Popover)
                    }
                }
        )
    }

    /**
     * Together with shouldShowBadge, this decides whether the activity shows the timer or the live
     * badge.
     */
    open val shouldShowPlayer: Boolean
        get() = false

    open val shouldShowBadge: Boolean
        get() = false

    /**
     * Maps a status and error to a camera state, checking the branches in order. ERROR with
     * NO_SPACE raises the modal only when coming from Off or Loading; from On it just becomes
     * Error. Unmatched cases, such as ERROR with a null error, move On or Unknown to Off and leave
     * other states unchanged.
     */
    private fun handleCameraStatus(status: CameraOnStatus, error: CameraOnError?, isPreview: Boolean) {
        if (status == CameraOnStatus.ACTIVE && !isPreview) {
            workoutCameraStateInternal.value = WorkoutCameraState.On
        } else if (status == CameraOnStatus.ACTIVE && isPreview) {
            workoutCameraStateInternal.value = WorkoutCameraState.Off
        } else if (status == CameraOnStatus.INACTIVE) {
            workoutCameraStateInternal.value = WorkoutCameraState.Off
        } else if (status == CameraOnStatus.ERROR && error == CameraOnError.WORKOUT_NO_CAMERA_ON_ERROR) {
            workoutCameraStateInternal.value = WorkoutCameraState.Disabled
        } else if (status == CameraOnStatus.ERROR && error == CameraOnError.NO_SPACE) {
            if (workoutCameraStateInternal.value == WorkoutCameraState.Off || workoutCameraStateInternal.value == WorkoutCameraState.Loading) {
                workoutCameraModalsSubject.onNext(WorkoutCameraModal.NoSpaceError)
            }
            workoutCameraStateInternal.value = WorkoutCameraState.Error
        } else if (status == CameraOnStatus.ERROR && ERRORS_THAT_TRIGGER_MODAL.contains(error)) {
            workoutCameraStateInternal.value = WorkoutCameraState.Error
            workoutCameraModalsSubject.onNext(WorkoutCameraModal.GeneralError)
        } else if (workoutCameraStateInternal.value == WorkoutCameraState.On || workoutCameraStateInternal.value == WorkoutCameraState.Unknown) {
            workoutCameraStateInternal.value = WorkoutCameraState.Off
        }
    }

    /**
     * Asks the mirror to show a modal under the fixed error id.
     */
    fun showMirrorErrorModal(title: String, body: String) {
        protoServiceManager.sendRequest(
            ProtoRequest.SendModalShowRequest(
                ERROR_MODAL_UUID,
                title,
                body
            )
        )
    }

    fun dismissMirrorErrorModal() {
        protoServiceManager.sendRequest(ProtoRequest.SendModalDismissRequest(ERROR_MODAL_UUID))
    }

    /**
     * Returns the exercise at a position together with the value the activity shows as remaining
     * time, or null when no exercise matches.
     */
    abstract fun findExerciseAt(position: Int): Pair<ExerciseModel, Int>?

    fun sendEmoji(emoji: EmojiDef, note: String) {
        // Analytics are skipped for emojis without a name; the request is still sent.
        emoji.name?.let { analyticsManager.track(EmojiSent(it, note)) }
        val request = if (supportsBackendEmoji) {
            Timber.d("sending emoji: $emoji $note")
            reactionRequestFactory.createReactionRequest(emoji, note)
        } else {
            // A missing legacy id, or one that EmojiType does not recognise, falls back to the
            // smiley face.
            val legacyEmoji = EmojiType.fromValue(emoji.legacyId ?: FALLBACK_LEGACY_EMOJI.value) ?: FALLBACK_LEGACY_EMOJI
            Timber.d("sending legacy emoji: $legacyEmoji $note")
            reactionRequestFactory.createLegacyReactionRequest(legacyEmoji, note)
        }

        protoServiceManager.sendRequest(request)
    }
}
