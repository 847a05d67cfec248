/*
 * Runs a Mirror training video session from the phone. handleSession stores the training once,
 * then either starts it (which sends settings, starts the watch workout and analytics, and sends a
 * start request) or restores one that is already running. Both paths subscribe to Mirror responses
 * and post a Header view state. Tick responses keep sessionLength current. That value, together
 * with the trainingWasEnded flag, decides whether the post-session flow opens and whether
 * dropSession tells the Mirror to end. All Rx subscriptions go into compositeDisposable, and
 * results reach the UI through viewStates.
 */
package co.solrodor.android.fitnesssession.training

import co.solrodor.android.R
import co.solrodor.android.analytics.events.datacollection.PostWorkoutSurveyStarted
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.config.RemoteConfigRepository
import co.solrodor.android.emoji.ReactionRequestFactory
import co.solrodor.android.fitnesssession.FitnessSessionViewModel
import co.solrodor.android.fitnesssession.FitnessSessionViewState
import co.solrodor.android.fitnesssession.TrainingInitialState
import co.solrodor.android.fitnesssession.models.ExerciseModel
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.model.Training
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.proto.service.BluetoothServiceModelFactory
import co.solrodor.android.proto.service.model.BluetoothServiceModel
import co.solrodor.android.proto.socket.MirrorSocketManager
import co.solrodor.android.training.TrainingRepository
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.UserInteractionRepository
import co.solrodor.android.util.WatchAPI

import com.google.gson.Gson
import com.solrodor.proto.training.TrainingState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

/**
 * Most collaborators go straight to the base class; only the two repositories and resources are
 * kept here for training-specific work.
 */
class TrainingViewModel @Inject constructor(
    private val trainingRepository: TrainingRepository,
    private val userRepository: UserRepository,
    protoServiceManager: ProtoServiceManager,
    mirrorSocketManager: MirrorSocketManager,
    protoResponseDispatcher: ProtoResponseSubjects,
    val resources: StringResourceResolver,
    analyticsManager: AnalyticsManager,
    settingsRepository: SettingsRepository,
    watchApi: WatchAPI,
    userInteractionRepository: UserInteractionRepository,
    reactionRequestFactory: ReactionRequestFactory,
    remoteConfigRepository: RemoteConfigRepository
) : FitnessSessionViewModel<Training>(
    protoServiceManager,
    protoResponseDispatcher,
    mirrorSocketManager,
    settingsRepository,
    analyticsManager,
    watchApi,
    userInteractionRepository,
    reactionRequestFactory,
    remoteConfigRepository
) {

    /**
     * This is field-injected, so it has to be set before getBluetoothServiceModel runs, or the
     * lateinit access throws.
     */
    @Inject
    lateinit var bluetoothServiceModelFactory: BluetoothServiceModelFactory

    /**
     * Set only when the Mirror reports TRAINER_EXITED. It lets shouldGoToPostFitness return true
     * even when the session is shorter than the threshold.
     */
    private var trainingWasEnded = false

    override fun getBluetoothServiceModel(session: Training): BluetoothServiceModel =
        bluetoothServiceModelFactory.createForTrainingActivity(session)

    /**
     * Only the first call, made while session is uninitialized, stores the training and starts or
     * restores it. Later calls just redraw the header. Any initial state other than NORMAL or
     * IN_PROGRESS stores the session but subscribes to nothing.
     */
    fun handleSession(initialState: TrainingInitialState, training: Training) {
        // This runs before the initialization check, so it is set on every call.
        settingsRepository.playMusicHack = true

        if (!isSessionInitialized()) {
            session = training

            when (initialState) {
                TrainingInitialState.NORMAL -> start(training)
                TrainingInitialState.IN_PROGRESS -> restoreTraining()
                else -> {}
            }
        } else {
            updateHeader()
        }
    }

    /**
     * Each call adds a fresh set of four subscriptions to compositeDisposable. start, resume and
     * restoreTraining each call it. Handlers run on the main thread because they write viewStates.
     */
    override fun observeMirrorProtoResponses() {
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.TickResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val tick = it.tickResponse
                    // The threshold checks divide this by 1000, so they treat it as milliseconds.
                    // For example, 300000 gives 300, which meets the threshold.
                    sessionLength = tick.sessionLength
                    viewStates.value = FitnessSessionViewState.TickReceived(
                        tick.duration,
                        tick.position,
                        tick.sessionLength
                    )
                }, {
                    Timber.e(it)
                })
        )

        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.TrainingStateResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    Timber.i("trainer state received with state: ${response.state}")
                    // Only ENDED changes the UI: it finishes the watch workout and posts
                    // FitnessSessionEnded. TRAINER_EXITED only records the flag, and STARTED and
                    // every other state are logged or ignored.
                    when (response.state) {
                        TrainingState.ENDED -> {
                            finishWorkoutOnWatch()
                            viewStates.value =
                                FitnessSessionViewState.FitnessSessionEnded
                        }
                        TrainingState.STARTED -> {
                            // Do nothing
                        }
                        TrainingState.TRAINER_EXITED -> {
                            trainingWasEnded = true
                        }
                        else -> Timber.i("no need to do anything for this case")
                    }
                }, {
                    Timber.e(it)
                })
        )

        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.CurrentSong::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The volume comes from local settings, not from the song response.
                    viewStates.value =
                        FitnessSessionViewState.SongReceived(
                            songName = it.song.title,
                            artistName = it.song.artist,
                            volume = settingsRepository.musicVolume,
                            shouldShowMusicOptions = true
                        )
                }, {
                    Timber.e(it)
                })
        )

        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.MirrorPreferencesResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The response body is not read; the handler only re-posts the locally stored
                    // music volume.
                    viewStates.value =
                        FitnessSessionViewState.MirrorPreferencesChanged(
                            settingsRepository.musicVolume
                        )
                }, {
                    Timber.e(it)
                })
        )
    }

    fun getFormattedEndTime(): String {
        // Uses a 12-hour clock with an AM/PM marker in the US locale, for example "07:05 PM", in
        // the device's default time zone.
        return SimpleDateFormat("hh:mm a", Locale.US).format(session.getEndDate())
    }

    /**
     * Preferences go to the Mirror and the response handlers are subscribed before the start
     * request is sent.
     */
    private fun start(training: Training) {
        settingsRepository.disableCamera = false
        settingsRepository.sendPreferencesToMirror()
        observeMirrorProtoResponses()
        updateHeader()
        startWorkoutOnWatch()
        startTrackingEvents(training)
        // Start training on Mirror
        val json = Gson().toJsonTree(training, Training::class.java).toString()
        protoServiceManager.sendRequest(
            ProtoRequest.SendStartTrainingRequest(
                training.id,
                json
            )
        )
    }

    /**
     * Unlike start, this skips the camera flag, preferences, watch and analytics steps, but sends
     * the same start request again.
     */
    override fun resume(session: Training, workoutSource: String?) {
        this.workoutSource = workoutSource
        observeMirrorProtoResponses()
        updateHeader()
        val json = Gson().toJsonTree(session, Training::class.java).toString()
        protoServiceManager.sendRequest(
            ProtoRequest.SendStartTrainingRequest(
                session.id,
                json
            )
        )
    }

    /**
     * Nothing is sent to the Mirror here; the session is taken to be already running, so only
     * listeners and the header are restored.
     */
    private fun restoreTraining() {
        observeMirrorProtoResponses()
        updateHeader()
    }

    /**
     * Requires session to be set; it reads the trainer name and the duration in minutes.
     */
    private fun updateHeader() {
        viewStates.value =
            FitnessSessionViewState.Header(
                channel = resources.getString(R.string.training_session),
                trainer = session.trainer.name,
                level = resources.getString(
                    R.string.session_duration_minutes,
                    session.durationMinutes
                )
            )
    }

    /**
     * Reloads the session by its internalId and posts its completion status. If the data is null,
     * nothing is posted. On failure, an Error state is posted with the message, or an empty string
     * when there is none.
     */
    override fun fetch() {
        compositeDisposable.add(
            trainingRepository.fetchTrainingDetail(session.internalId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val trainingSession = it.data
                        if (trainingSession != null) {
                            // This is true only when the user, the profile and skipRatings are all
                            // present and skipRatings is true; a missing link counts as false.
                            val shouldSkipRating = userRepository?.user
                                ?.profile
                                ?.skipRatings == true

                            // The fetched detail replaces the session, so later calls such as
                            // getFormattedEndTime use the server's version.
                            session = trainingSession

                            viewStates.value = FitnessSessionViewState.FitnessSessionCompletionStatus(
                                isComplete = trainingSession.isComplete,
                                shouldNavigateToPostFitnessSession = shouldGoToPostFitness(),
                                skipFeedbackSurvey = shouldSkipRating
                            )

                            // The local copy lets the null check smart-cast the mutable property.
                            val workoutSource = workoutSource

                            if (workoutSource != null) {
                                analyticsManager.track(
                                    PostWorkoutSurveyStarted(settingsRepository),
                                    trainingSession,
                                    FitnessState(
                                        sessionStartTime = sessionStartTime,
                                        workoutSource = workoutSource
                                    )
                                )
                            }
                        }
                    },
                    {
                        viewStates.value =
                            FitnessSessionViewState.Error(it.message.orEmpty())
                    }
                )
        )
    }

    /**
     * Example: a sessionLength of 299999 gives less than 300, so the result is false unless the
     * trainer exited. A value of 300000 gives true.
     */
    private fun shouldGoToPostFitness() =
        sessionLength / 1000 >= POST_TRAINING_SESSION_LENGTH_THRESHOLD || trainingWasEnded

    /**
     * Ending locally always finishes the watch workout and publishes the training event. The
     * Mirror only gets an end request once the session has reached the threshold.
     */
    override fun dropSession() {
        if (sessionLength / 1000 >= POST_TRAINING_SESSION_LENGTH_THRESHOLD) {
            protoServiceManager.sendRequest(ProtoRequest.SendEndTrainingRequest())
        }
        finishWorkoutOnWatch()

        // An ENDED response may already have posted this state, so it is written only when it is
        // not already the current value.
        if (viewStates.value != FitnessSessionViewState.FitnessSessionEnded) {
            viewStates.value =
                FitnessSessionViewState.FitnessSessionEnded
        }

        trainingRepository.publishTrainingEvent()
    }

    /**
     * Sends the same Gson JSON as the start request, wrapped in a preview request.
     */
    override fun sendPreviewScreenRequest() {
        val json = Gson().toJsonTree(session, Training::class.java).toString()
        protoServiceManager.sendRequest(
            ProtoRequest.SendTrainingPreviewRequest(
                session.id,
                json
            )
        )
    }

    /**
     * For training videos we assign a fake exercise, because they have no exercises
     * Just return a fake position and the rest of the logic works
     */
    override fun findExerciseAt(position: Int): Pair<ExerciseModel, Int> {
        // Minutes are converted to milliseconds: 30 minutes gives 1800000. Subtracting a position
        // of 600000 leaves 1200000 remaining. This assumes the position is also in milliseconds,
        // and the result goes negative once the position passes the duration.
        val duration = session.durationMinutes * 60 * 1000
        return Pair(
            ExerciseModel(
                resources.getString(R.string.training_session),
                duration,
                session.trainer.profile.image
            ),
            (duration - position)
        )
    }

    /**
     * Training sessions always report that the camera is in use.
     */
    override fun doesMirrorUseCamera(): Boolean = true
}

/**
 * Measured in seconds, and compared against sessionLength / 1000 both in shouldGoToPostFitness and
 * in dropSession.
 */
private const val POST_TRAINING_SESSION_LENGTH_THRESHOLD = 300
