/*
 * Drives one workout session between the phone UI and the mirror. It starts or resumes the workout
 * by sending proto requests, listens to the mirror's responses and turns them into
 * FitnessSessionViewState values, and reports progress to analytics and a watch. handleSession
 * must run first because it assigns session, which every other method reads. Tick responses set
 * sessionLength, which later decides in fetch and dropSession whether the post-workout flow and
 * the drop request apply. All subscriptions go into compositeDisposable and are disposed in
 * onCleared.
 */
package co.solrodor.android.fitnesssession.workout

import androidx.lifecycle.LifecycleObserver
import co.solrodor.android.analytics.events.datacollection.PostWorkoutSurveyStarted
import co.solrodor.android.analytics.events.workoutprogress.WorkoutCompletion
import co.solrodor.android.analytics.events.workoutprogress.WorkoutNavigation
import co.solrodor.android.analytics.events.workoutprogress.WorkoutResumed
import co.solrodor.android.analytics.events.workoutprogress.WorkoutStateChange
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.config.RemoteConfigRepository
import co.solrodor.android.emoji.ReactionRequestFactory
import co.solrodor.android.fitnesssession.FitnessSessionViewModel
import co.solrodor.android.fitnesssession.FitnessSessionViewState
import co.solrodor.android.fitnesssession.WorkoutInitialState
import co.solrodor.android.fitnesssession.models.ExerciseModel
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.model.SessionId
import co.solrodor.android.model.Workout
import co.solrodor.android.model.WorkoutType
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.postworkout.WorkoutRepository
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.proto.service.BluetoothServiceModelFactory
import co.solrodor.android.proto.service.model.BluetoothServiceModel
import co.solrodor.android.proto.socket.MirrorSocketManager
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.UserInteractionRepository
import co.solrodor.android.util.WatchAPI
import co.solrodor.android.util.getLevelInfoFromTemplate
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Threshold in seconds: 5 * 60 = 300. Callers divide sessionLength by 1000 before comparing, so
 * sessionLength is compared as milliseconds.
 */
private const val POSTWORKOUT_SESSION_TRESHOLD = 5 * 60
/**
 * Amount sent with every forward and backward seek request: 60 * 1000 = 60000.
 */
private const val SEEK_REQUEST_AMOUNT = 60 * 1000

class WorkoutViewModel @Inject constructor(
    private val workoutRepository: WorkoutRepository,
    private val userRepository: UserRepository,
    protoServiceManager: ProtoServiceManager,
    protoResponseDispatcher: ProtoResponseSubjects,
    settingsRepository: SettingsRepository,
    mirrorSocketManager: MirrorSocketManager,
    analyticsManager: AnalyticsManager,
    val resources: StringResourceResolver,
    watchApi: WatchAPI,
    userInteractionRepository: UserInteractionRepository,
    reactionRequestFactory: ReactionRequestFactory,
    remoteConfigRepository: RemoteConfigRepository,
) : FitnessSessionViewModel<Workout>(
    protoServiceManager,
    protoResponseDispatcher,
    mirrorSocketManager,
    settingsRepository,
    analyticsManager,
    watchApi,
    userInteractionRepository,
    reactionRequestFactory,
    remoteConfigRepository,
), LifecycleObserver {

    /**
     * Field-injected, so it is usable only after injection has run; getBluetoothServiceModel is
     * its only reader here.
     */
    @Inject
    lateinit var bluetoothServiceModelFactory: BluetoothServiceModelFactory

    /**
     * Only on-demand workouts show the player, and shouldShowBadge below is its exact complement.
     */
    override val shouldShowPlayer: Boolean
        get() = session.type == WorkoutType.ondemand

    override val shouldShowBadge: Boolean
        get() = session.type != WorkoutType.ondemand

    /**
     * Sent with each song update so the UI knows whether to offer music options.
     */
    private val shouldShowMusicOptions: Boolean
        get() = session.template.isMusicEnabled

    /**
     * Sets up the session once. The first call stores the workout and, based on the initial state
     * and the workout type, starts or resumes it and subscribes to mirror responses. Later calls
     * only refresh the header. Example: RESUME with a live workout fails the first branch and is
     * not IN_PROGRESS, so it starts. IN_PROGRESS with a live workout matches no branch, so nothing
     * is sent and no responses are observed.
     */
    fun handleSession(workoutInitialState: WorkoutInitialState?, workout: Workout, workoutSource: String? = null) {
        // The source (the screen that opened the workout) reaches start/resume and the analytics.
        if (workoutSource != null) this.workoutSource = workoutSource
        // Written on every call, before the initialized check, so it follows the workout passed in
        // even when the stored session is kept.
        settingsRepository.playMusicHack = workout.template.isMusicEnabled
        if (!isSessionInitialized()) {
            this.session = workout
            when {
                workoutInitialState == WorkoutInitialState.RESUME
                        && workout.type == WorkoutType.ondemand -> {
                    resume(workout, workoutSource)
                    observeMirrorProtoResponses()
                }
                workoutInitialState != WorkoutInitialState.IN_PROGRESS -> {
                    start(workout, workoutSource)
                    observeMirrorProtoResponses()
                }
                workoutInitialState == WorkoutInitialState.IN_PROGRESS
                        && workout.type == WorkoutType.ondemand -> {
                    observeMirrorProtoResponses()
                }
            }
        } else {
            updateHeader()
        }
    }

    /**
     * Adds one subscription for each mirror response type, each delivered on the main thread. Each
     * call adds another full set, because the earlier ones stay in compositeDisposable.
     */
    override fun observeMirrorProtoResponses() {
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.MirrorPostWorkoutResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    it.postWorkoutResponse
                    // The mirror's post-workout response ends the session: the watch workout is
                    // finished, and the UI is told the session ended.
                    finishWorkoutOnWatch()
                    viewStates.value = FitnessSessionViewState.FitnessSessionEnded
                }) { thr -> Timber.e(thr) }
        )
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.JoinLiveStreamResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // Live joins and encore starts both report through JoinLiveStreamReceived,
                    // with the mirror's success flag.
                    viewStates.value = FitnessSessionViewState.JoinLiveStreamReceived(it.success)
                    workoutHasStarted()
                }) { thr -> Timber.e(thr) }
        )
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.StartEncoreResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    viewStates.value = FitnessSessionViewState.JoinLiveStreamReceived(it.success)
                    workoutHasStarted()
                }) { thr -> Timber.e(thr) }
        )
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.StartWorkoutResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // workoutHasStarted is also called on join, encore and every tick response, so
                    // it can run many times in one session.
                    workoutHasStarted()
                }) { thr -> Timber.e(thr) }
        )
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.TickResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    val tickResponse = it.tickResponse
                    viewStates.value = FitnessSessionViewState.TickReceived(
                        tickResponse.duration,
                        tickResponse.position,
                        tickResponse.sessionLength
                    )

                    // sessionLength is null if not set; fall back to the position
                    val sessionLength: Long = tickResponse.sessionLength ?: tickResponse.position.toLong()
                    // Kept for shouldGoToPostFitness and dropSession, which compare it against the
                    // five-minute threshold.
                    this.sessionLength = sessionLength
                    workoutHasStarted()
                }) { thr -> Timber.e(thr) }
        )
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.CurrentSong::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // Volume comes from local settings, not from the response.
                    viewStates.value = FitnessSessionViewState.SongReceived(
                        it.song.title,
                        it.song.artist,
                        settingsRepository.musicVolume,
                        shouldShowMusicOptions
                    )
                }) { thr -> Timber.e(thr) }
        )

        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.MirrorPreferencesResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // The response body is not read; the state carries the locally stored music
                    // volume.
                    viewStates.value =
                        FitnessSessionViewState.MirrorPreferencesChanged(settingsRepository.musicVolume)
                }) { thr -> Timber.e(thr) }
        )
        // The header is emitted right after subscribing, so the UI has channel, trainer and level
        // before any response arrives.
        updateHeader()
    }

    override fun onCleared() {
        // Disposes every mirror and repository subscription before the base class clears its own
        // state.
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Starts a fresh workout. Tracking and the watch begin first, then the mirror gets the start
     * request for the workout type, then the stored preferences.
     */
    private fun start(session: Workout, workoutSource: String?) {
        this.workoutSource = workoutSource

        startTrackingEvents(session)
        startWorkoutOnWatch()

        // Only the on-demand request uses this JSON: the workout wrapped the way the API wraps it,
        // with an empty message.
        val wrappedExercises: WrappedResponse<Workout> = WrappedResponse()
        wrappedExercises.data = session
        wrappedExercises.message = ""
        val workoutJson = Gson().toJsonTree(wrappedExercises, WrappedResponse::class.java).toString()

        when (session.type) {
            WorkoutType.ondemand -> {
                // The id of the first variant, or -1 when variants is null or empty. It is sent as
                // a string, so 42 becomes "42".
                val variantId = session.variants?.firstOrNull()?.id ?: -1
                // The false flag marks a new start; resume sends true and no workout JSON.
                protoServiceManager.sendRequest(
                    ProtoRequest.StartOnDemandWorkoutRequest(
                        session.uuid,
                        "" + variantId,
                        false,
                        workoutJson,
                        settingsRepository.getMusic()
                    )
                )
            }
            WorkoutType.live -> protoServiceManager.sendRequest(
                ProtoRequest.StartLiveWorkoutRequest(
                    session.uuid,
                    settingsRepository.getMusic()
                )
            )
            WorkoutType.encore -> protoServiceManager.sendRequest(
                ProtoRequest.StartEncoreWorkoutRequest(
                    session.uuid,
                    settingsRepository.getMusic()
                )
            )
        }
        // Preferences go out after the start request for every workout type.
        settingsRepository.sendPreferencesToMirror()
    }

    override fun getBluetoothServiceModel(session: Workout): BluetoothServiceModel {
        return bluetoothServiceModelFactory.createForWorkoutActivity(session)
    }

    /**
     * Tracks the resume for any type, but only on-demand workouts get a request. That request has
     * the resume flag set and no workout JSON, followed by the preferences.
     */
    override fun resume(session: Workout, workoutSource: String?) {
        this.workoutSource = workoutSource

        analyticsManager.track(WorkoutResumed(), session, FitnessState(sessionStartTime, workoutSource))

        if (session.type == WorkoutType.ondemand) {
            val variantId = session.variants?.firstOrNull()?.id ?: -1
            protoServiceManager.sendRequest(
                ProtoRequest.StartOnDemandWorkoutRequest(
                    session.uuid,
                    "" + variantId,
                    true,
                    null,
                    settingsRepository.getMusic()
                )
            )
            settingsRepository.sendPreferencesToMirror()
        }
    }

    /**
     * Reads session, so it must not run before handleSession has set it.
     */
    private fun updateHeader() {
        viewStates.value = FitnessSessionViewState.Header(
            channel = session.template.channel.name,
            trainer = session.trainer.name,
            level = getLevelString(session),
            isCompetitiveWorkout = session.template.isCompetitive == true)
    }

    private fun getLevelString(workout: Workout): String {
        // A durationText of 30 gives " | 30m"; a null durationText passes null on to the level
        // helper.
        val workoutDuration =  workout.template.durationText?.let {
            " | $it" + "m"
        }
        return getLevelInfoFromTemplate(resources, workout.template, workoutDuration)
    }

    /**
     * Publishes a workout event, then reloads the workout by uuid and raw id. A response without
     * data changes nothing, while an error reaches the UI as an Error state with the error
     * message, or an empty string if there is none.
     */
    override fun fetch() {
        workoutRepository.publishWorkoutEvent()
        compositeDisposable.add(workoutRepository.getWorkout(SessionId.WorkoutId(session.uuid, session.rawId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it.data?.let {
                    // The refreshed workout replaces the session, so later reads see the server's
                    // completion state.
                    session = it
                    // A missing user or profile counts as not skipping ratings.
                    val skipRatings = userRepository?.user?.profile?.skipRatings == true
                    viewStates.value = FitnessSessionViewState.FitnessSessionCompletionStatus(it.isComplete, shouldGoToPostFitness(), skipRatings)
                    performAnalytics(workoutSource, it)
                }
            }) { thr ->
                viewStates.value = FitnessSessionViewState.Error(thr.message.orEmpty())
            })
    }

    private fun performAnalytics(workoutSource: String?, workout: Workout) {
        // Completed time over the template duration, times 100; the result is truncated to an Int
        // when tracked.
        val percentFinished = (workout.completedMsec / workout.template.duration) * 100
        analyticsManager.track(WorkoutCompletion(workout.lastPerformedAt, percentFinished.toInt(), shouldGoToPostFitness()), workout, FitnessState(sessionStartTime, workoutSource))
        // The survey event is tracked only when the post-workout flow applies and a source is
        // known.
        if(shouldGoToPostFitness() && workoutSource != null)
            analyticsManager.track(
                PostWorkoutSurveyStarted(settingsRepository),
                workout,
                FitnessState(sessionStartTime, workoutSource)
            )
    }

    /**
     * Picks the pre-workout request by type. Live and encore have their own requests, and any
     * other type, on-demand included, uses the generic request with a null second argument. The
     * raw API response is forwarded each time.
     */
    override fun sendPreviewScreenRequest() {
        val currentSession = session
        if (currentSession.type == WorkoutType.live) {
            protoServiceManager.sendRequest(
                ProtoRequest.SendLivePreWorkoutRequest(
                    currentSession.uuid,
                    session.rawResponse
                )
            )
        } else if(currentSession.type == WorkoutType.encore) {
            protoServiceManager.sendRequest(
                ProtoRequest.SendEncorePreWorkoutRequest(
                    currentSession.uuid,
                    session.rawResponse
                )
            )
        } else {
            protoServiceManager.sendRequest(
                ProtoRequest.SendPreWorkoutRequest(
                    currentSession.uuid,
                    null,
                    session.rawResponse
                )
            )
        }
    }

    /**
     * True when at least five minutes were recorded and the workout has a variant. Example: 299999
     * / 1000 = 299 gives false, and 300000 gives 300, which is true if a variant exists.
     */
    private fun shouldGoToPostFitness(): Boolean {
        return sessionLength/1000 >= POSTWORKOUT_SESSION_TRESHOLD && session.variants?.firstOrNull() != null
    }

    /**
     * Ends the session from the phone. The watch is always finished, and the mirror gets a drop
     * request only after five minutes and only for a workout with a variant. The ended state is
     * then posted unless it is already set.
     */
    override fun dropSession() {
        finishWorkoutOnWatch()
        if ((sessionLength / 1000) >= POSTWORKOUT_SESSION_TRESHOLD) {
            session.variants?.firstOrNull()?.let {
                protoServiceManager.sendRequest(ProtoRequest.DropWorkout(session.uuid, it.id))
            }
        }
        // Avoids emitting FitnessSessionEnded again when the post-workout response has already set
        // it.
        if (viewStates.value != FitnessSessionViewState.FitnessSessionEnded) {
            viewStates.value = FitnessSessionViewState.FitnessSessionEnded
        }
        workoutRepository.publishWorkoutEvent()
    }

    /**
     * Walks the exercises, each lasting its duration plus its rest. It returns the first exercise
     * whose block reaches the given time, together with the time left in that block. Example:
     * blocks of 30+10 and 50+10 with duration 55. The first gives 0+40 < 55, so the total becomes
     * 40; the second gives 40+60 >= 55, so it returns that exercise with 60 - (55 - 40) = 45. Past
     * the last block it returns null.
     */
    override fun findExerciseAt(duration: Int): Pair<ExerciseModel, Int>? {
        var totalTime = 0
        // map only iterates here; the return inside the lambda is non-local and leaves
        // findExerciseAt directly.
        session.exercises.map {
            val currentTime = it.duration + it.restDuration
            if (totalTime + currentTime >= duration) {
                return Pair(
                    ExerciseModel(
                        it.displayName,
                        it.duration
                    ), currentTime - (duration - totalTime)
                )
            }
            totalTime += currentTime
        }
        return null
    }

    /**
     * Forward seek by SEEK_REQUEST_AMOUNT; goBackward sends the same amount with the flag false.
     */
    fun moveForward() {
        analyticsManager.track(WorkoutNavigation(WorkoutNavigation.Companion.Navigation.FORWARD), session, FitnessState(sessionStartTime, workoutSource))
        protoServiceManager.sendRequest(
            ProtoRequest.SendWorkoutSeekRequest(
                true,
                SEEK_REQUEST_AMOUNT
            )
        )
    }

    fun goBackward() {
        analyticsManager.track(WorkoutNavigation(WorkoutNavigation.Companion.Navigation.REVERSE), session, FitnessState(sessionStartTime, workoutSource))
        protoServiceManager.sendRequest(
            ProtoRequest.SendWorkoutSeekRequest(
                false,
                SEEK_REQUEST_AMOUNT
            )
        )
    }

    /**
     * Unpauses playback on the mirror with a state change, unlike resume(session, source), which
     * sends a start request.
     */
    fun resume() {
        analyticsManager.track(WorkoutStateChange(WorkoutStateChange.Companion.PLAYSTATE.PLAYING), session, FitnessState(sessionStartTime, workoutSource))
        protoServiceManager.sendRequest(ProtoRequest.SendWorkoutStateChangeRequest(true))
    }

    fun pause() {
        analyticsManager.track(WorkoutStateChange(WorkoutStateChange.Companion.PLAYSTATE.PAUSE), session, FitnessState(sessionStartTime, workoutSource))
        protoServiceManager.sendRequest(ProtoRequest.SendWorkoutStateChangeRequest(false))
    }
}
