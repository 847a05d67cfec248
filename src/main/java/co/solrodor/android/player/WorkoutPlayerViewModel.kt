/*
 * Drives a workout video screen: onCreate hands in a WorkoutPlayerModel, the view model picks the
 * preroll preview or the main video, and the screen observes the LiveData fields for player
 * commands, timers, exercise titles, heart rate, music, cast state, calories and other users. Once
 * playing, the screen reports each player position to updateProgress, which finds the current
 * exercise, emits the timer, records heart rate samples, saves progress at five-second marks,
 * updates presence and emoji, and adds up calories. For live workouts, PubNub events set the
 * liveStream start and end times, and positions are rebased onto the stream start. onCreate must
 * run before any method that reads the lateinit model or playerHelper.
 */
package co.solrodor.android.player

import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.R
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.auth.model.User
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.hr.HRConnectionState
import co.solrodor.android.hr.HRDeviceItem
import co.solrodor.android.hr.HRManager
import co.solrodor.android.model.Exercise
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.model.SessionId
import co.solrodor.android.model.Workout
import co.solrodor.android.model.WorkoutType
import co.solrodor.android.player.cast.WorkoutStreamItem
import co.solrodor.android.player.music.MusicProviderApi
import co.solrodor.android.player.music.MusicProviderFactory
import co.solrodor.android.postworkout.WorkoutRepository
import co.solrodor.android.pubnub.ExerciseDataUpdate
import co.solrodor.android.pubnub.PresenceAction
import co.solrodor.android.pubnub.PubNubEvent
import co.solrodor.android.pubnub.WorkoutEventDispatcher
import co.solrodor.android.survey.models.responses.isMale
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.Event
import co.solrodor.android.util.FormatUtil
import co.solrodor.android.util.MirrorTimer
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.UserInteractionRepository
import co.solrodor.android.util.WatchAPI
import co.solrodor.android.util.timberSubscribe
import co.solrodor.android.utils.workoututil.WorkoutCaloriesCalculator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * hrManager, userRepository, userInteractionRepository and analyticsManager are used only inside
 * init, so they are not kept as fields.
 */
class WorkoutPlayerViewModel @Inject constructor(
    private val resources: StringResourceResolver,
    private val workoutRepository: WorkoutRepository,
    private val musicProviderFactory: MusicProviderFactory,
    private val settingsRepository: SettingsRepository,
    hrManager: HRManager,
    private val watchApi: WatchAPI,
    private val workoutEventDispatcher: WorkoutEventDispatcher,
    userRepository: UserRepository,
    private val formatUtil: FormatUtil,
    userInteractionRepository: UserInteractionRepository,
    analyticsManager: AnalyticsManager
) : BaseViewModel() {

    companion object {
        /**
         * Value passed to PlayerUIState.Live once a live stream is in sync.
         */
        private const val LIVE_PLAYER_ROTATION = 90f
        private const val FIRST_EXERCISE_INDEX = 0
        /**
         * Period of the workout ticker, and also the gap between two updateProgress calls that the
         * drift check in updateProgress treats as normal.
         */
        private const val TICK_INTERVAL_MS = 500L
        /**
         * Zone stored in a heart rate sample when its exercise has no hrZone.
         */
        private const val NO_HR_ZONE = -1
    }

    /**
     * Player commands for the screen, such as InitPlayer, PlayExercise, PauseExercise,
     * HideControllers and WorkoutEnded.
     */
    private val playerEventInternal = MutableLiveData<Event<WorkoutPlayerEvent>>()
    val playerEvent: LiveData<Event<WorkoutPlayerEvent>> = playerEventInternal

    private val hrmEventInternal = MutableLiveData<Event<HRMEvent>>()
    val hrmEvent: LiveData<Event<HRMEvent>> = hrmEventInternal

    private val timerUpdateEventInternal = MutableLiveData<Event<TimerUpdateEvent>>()
    val timerUpdateEvent: LiveData<Event<TimerUpdateEvent>> = timerUpdateEventInternal

    private val exerciseUpdatedEventInternal = MutableLiveData<Event<ExerciseUpdatedEvent>>()
    val exerciseUpdatedEvent: LiveData<Event<ExerciseUpdatedEvent>> = exerciseUpdatedEventInternal

    /**
     * Starts as Regular, then moves through Preview, Loading, Live and Ending as playback changes.
     */
    private val playerUiInternal: MutableLiveData<PlayerUIState> =
        MutableLiveData(PlayerUIState.Regular)
    val playerUI: LiveData<PlayerUIState> = playerUiInternal

    /**
     * Emits true every TICK_INTERVAL_MS after startWorkoutTicker runs; emissions come from the
     * computation scheduler, not the main thread.
     */
    private val workoutProgressTickInternal: PublishSubject<Boolean> = PublishSubject.create()
    val workoutProgressTick: Observable<Boolean> = workoutProgressTickInternal

    private val chromecastConnectionStateInternal = MutableLiveData<ChromecastState>()
    val chromecastConnectionState: LiveData<ChromecastState> = chromecastConnectionStateInternal

    /**
     * Set from playerIsAvailable by openChromecastSelection and cleared to null by
     * resetChromecastAvailability; chromecastInitialized reads it to choose a route title.
     */
    private val chromecastAvailabilityInternal = MutableLiveData<Boolean>()
    val chromecastAvailability: LiveData<Boolean> = chromecastAvailabilityInternal

    private val playerUserCountStateInternal = MutableLiveData<PlayerUserCountState>()
    val playerUserCountState: LiveData<PlayerUserCountState> = playerUserCountStateInternal

    /**
     * Replaced only while it holds fewer than USER_AVATAR_COUNT avatars (see updateProgress).
     */
    private val playerUserAvatarStateInternal = MutableLiveData<PlayerUserAvatarState>()
    val playerUserAvatarState: LiveData<PlayerUserAvatarState> =
        playerUserAvatarStateInternal

    private val newEmojiEventsInternal = MutableLiveData<Event<EmojiDef>>()
    val newEmojiEvents: LiveData<Event<EmojiDef>> = newEmojiEventsInternal

    private val musicStateInternal = MutableLiveData<MusicBannerState>()
    val musicState: LiveData<MusicBannerState> = musicStateInternal

    /**
     * Rounded calories for this session plus recapCaloricBurn.
     */
    private val calorieStateInternal = MutableLiveData<Int>()
    val calorieState: LiveData<Int> = calorieStateInternal

    private val closedCaptionStateInternal = MutableLiveData<Boolean>()
    val closedCaptionState: LiveData<Boolean> = closedCaptionStateInternal

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var model: WorkoutPlayerModel
    private var playerIsAvailable: Boolean = false
    @VisibleForTesting
    internal var currentVideoUri: Uri? = null
    @VisibleForTesting
    var currentPosition: Long = 0
    @VisibleForTesting
    var currentExercise: Exercise? = null
    private lateinit var playerHelper: WorkoutPlayerHelper
    /**
     * Per-exercise time and heart rate samples, filled by updateProgress and sent by
     * saveWorkoutProgress.
     */
    private val performedExercisesWithHR = HashMap<Exercise, PerformedExercise>()
    /**
     * Latest heart rate. It is null after a disconnect or before any reading, and while null no
     * samples are recorded and effort is incremented without a heart rate.
     */
    private var bpm: Int? = null
    /**
     * These disposables start out disposed, so the first dispose() call is a no-op and isDisposed
     * is true before any timer has run.
     */
    private var timerDisposable: Disposable = Disposables.disposed()
    private var songDisposable: Disposable = Disposables.disposed()
    private var timerControllerDisposable: Disposable = Disposables.disposed()
    var sessionStartTime = Date().time
    /**
     * Zero means the main video has not started yet; initWithWorkout sets it once.
     * shouldPlayPreview and shouldGoToPostWorkout read it.
     */
    private var workoutJoinedAt: Long = 0
    private var user: User? = null
    /**
     * Stays empty until a user profile with both age and weight is available.
     */
    private var exerciseProgressMap: MutableMap<Exercise, ExerciseProgress> = mutableMapOf()
    internal val controlsTooltipVisibilityStateInternal = MutableLiveData<Boolean>()
    val controlsTooltipVisibilityState: LiveData<Boolean> = controlsTooltipVisibilityStateInternal
    // Live streams
    @VisibleForTesting
    internal lateinit var liveStream: LiveStream
    /**
     * Calories from the model's recap, added to every calorie value emitted.
     */
    private var recapCaloricBurn: Int = 0
    /**
     * Ensures the Join presence event is published only once.
     */
    private var hasUserJoined: Boolean = false
    @VisibleForTesting
    internal var musicProvider = musicProviderFactory.createMusicProvider(settingsRepository.musicSource)
    /**
     * Whole-second mark at which saveEveryFiveSeconds last ran.
     */
    private var lastWorkoutSave = 0

    init {
        // Load user
        compositeDisposable.add(
            timberSubscribe(
                userRepository.onUserChanged
                    .firstOrError()
                    .observeOn(
                        AndroidSchedulers
                            .mainThread()
                    )
            ) { it ->
                if (user == null) {
                    user = it
                    setupExerciseProgress()
                }
            }
        )

        val audioSettingsObservable = settingsRepository.audioSettingsUpdated
            .observeOn(AndroidSchedulers.mainThread())
        // Every audio settings change re-sends the current instructor volume to the player.
        compositeDisposable.add(
            timberSubscribe(
                audioSettingsObservable
            ) {
                playerEventInternal.value = Event(
                    WorkoutPlayerEvent.SetInstructorVolume(
                        settingsRepository.instructorVolume
                    )
                )
            }
        )

        val hrmConnection = hrManager.hrConnection.observeOn(AndroidSchedulers.mainThread())
        // Only the Connected and Disconnected states produce HRM events. Clearing bpm on
        // disconnect stops heart rate samples and heart-rate-based effort.
        compositeDisposable.add(
            timberSubscribe(
                hrmConnection
            ) { connectionState ->
                if (connectionState is HRConnectionState.ConnectedState) {
                    hrmEventInternal.value = Event(HRMEvent.Connected())
                } else if (connectionState is HRConnectionState.DisconnectedState) {
                    bpm = null
                    hrmEventInternal.value = Event(HRMEvent.Disconnected)
                }
                // For a watch device, StartWorkout is sent on every connection state emission,
                // whatever the state is.
                if (connectionState.device is HRDeviceItem.Watch) {
                    watchApi.sendMessage(WatchAPI.WatchMessage.StartWorkout)
                }
            }
        )

        val hrmValue = hrManager.hrValue.observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            timberSubscribe(
                hrmValue
            ) {
                // Each reading both stores the value and reports Connected with that value.
                bpm = it
                hrmEventInternal.value = Event(HRMEvent.Connected(it))
            }
        )

        val musicSourceObservable = settingsRepository.musicSourceChange
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            timberSubscribe(
                musicSourceObservable
            ) {
                Timber.d("Changing music source from ${musicProvider.source} to ${it.name}")
                // The provider is swapped only when the source differs. The old one is cleared
                // first, then the new one is initialized and its song stream is subscribed, which
                // replaces the old songDisposable.
                if (musicProvider.source != it) {
                    musicProvider.clear()
                    musicProvider = musicProviderFactory.createMusicProvider(it)
                    musicProvider.init()
                    observeSongChanges()
                }
            }
        )

        val musicVolumeObservable = settingsRepository.musicVolumeChange
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            timberSubscribe(
                musicVolumeObservable
            ) {
                // A volume of zero hides the banner but keeps the song info. A non-zero volume
                // re-shows it only if it is hidden, which avoids emitting an identical value.
                if (settingsRepository.musicVolume == 0) {
                    musicStateInternal.value = getMusicBannerState().copy(shouldShow = false)
                } else {
                    if (!getMusicBannerState().shouldShow)
                        musicStateInternal.value = getMusicBannerState().copy(shouldShow = true)
                }
            }
        )

        val singleHasShownWorkoutControlsTooltip = userInteractionRepository
            .hasShownWorkoutControlsDigitalTooltip()
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            timberSubscribe(singleHasShownWorkoutControlsTooltip)
            { hasShownToolTip ->
                when (hasShownToolTip) {
                    // Shows the controls tooltip only if the repository reports it has not been
                    // shown. postValue delivers it on the main thread later.
                    false -> controlsTooltipVisibilityStateInternal.postValue(true)
                    true -> Unit
                }
            }
        )

        val closedCaptionObservable = settingsRepository.closedCaptionChange
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            timberSubscribe(
                closedCaptionObservable
            ) {
                closedCaptionStateInternal.value = it
            }
        )

        analyticsManager.setViewMode(true)
    }

    fun isMusicEnabled(): Boolean = model.isMusicEnabled

    fun getSessionContentType(): SessionContentType = model.sessionContentType

    /**
     * Must be the first call after construction. Example: a recap caloricBurn of 12.6 stores 13,
     * which is then added to every calorie value emitted.
     */
    fun onCreate(model: WorkoutPlayerModel) {
        this.model = model
        recapCaloricBurn = model.recap?.caloricBurn?.roundToInt() ?: 0
        playerHelper = WorkoutPlayerHelper(model)

        initialize()
    }

    /**
     * Order of setup: music first, then the preview or the main video, then PubNub. The final step
     * retries progress setup when the user arrived but the map is still empty.
     */
    internal fun initialize() {
        if (model.isMusicEnabled) {
            musicProvider.init()
            observeSongChanges()
        }

        if (shouldPlayPreview()) {
            initWithPreview()
        } else {
            initWithWorkout()
        }
        // Register with pubnub
        registerForPubNubs()

        // If the user payload is populated and there is no exercise progress map yet, populate it.
        // This provides us a retry solution.
        user?.let {
            if (exerciseProgressMap.isEmpty()) {
                setupExerciseProgress()
            }
        }
    }

    /**
     * Needs both age and weight; without them the map stays empty and updateProgress retries on
     * each counted tick. Every exercise gets its own ExerciseProgress, and all of them share one
     * calculator.
     */
    private fun setupExerciseProgress() {
        val profile = user?.profile
        val age = profile?.getAgeInt()
        val weight = profile?.weight
        val isMale = profile.isMale

        if (age != null && weight != null) {
            val workoutCaloriesCalculator =
                WorkoutCaloriesCalculator(age, weight, isMale, 0.0f)

            exerciseProgressMap = model.exercises
                .associateWithTo(mutableMapOf()) { ExerciseProgress(workoutCaloriesCalculator, it) }
        }
    }

    private fun observeSongChanges() {
        // Disposing first means only the current provider's songs feed the banner.
        songDisposable.dispose()

        val playerMusicObservable = musicProvider.songInfo
            .observeOn(AndroidSchedulers.mainThread())
        songDisposable = timberSubscribe(
            playerMusicObservable
        ) {
            Timber.d("Music Info is $it")
            // Entries missing a title or an artist are ignored, so the previous banner stays.
            if (!it.songTitle.isNullOrBlank() && !it.artist.isNullOrBlank()) {
                if (settingsRepository.musicVolume > 0) {
                    musicStateInternal.value =
                        MusicBannerState(it.songTitle, it.artist, shouldShow = true)
                } else {
                    musicStateInternal.value =
                        MusicBannerState(it.songTitle, it.artist, shouldShow = false)
                }
            }
        }
    }

    /**
     * Plays the preroll with no countdown text yet; the live flag controls the logo.
     * countdownToWorkout then fills in the countdown.
     */
    private fun initWithPreview() {
        currentVideoUri = model.prerollUri
        val shouldShowLogo = model.workoutType == WorkoutType.live
        playerUiInternal.value = PlayerUIState.Preview(
            countdown = null,
            isLive = shouldShowLogo
        )
        countdownToWorkout()
    }

    @VisibleForTesting
    internal fun initWithWorkout() {
        currentVideoUri = model.videoUrl
        if (workoutJoinedAt == 0L) {
            workoutJoinedAt = getCurrentTime()
        }

        if (isPlayingLiveStream()) {
            playerUiInternal.value = PlayerUIState.Loading
        } else {
            playerUiInternal.value = PlayerUIState.Regular
        }
        onResume()
    }

    @VisibleForTesting
    internal fun countdownToWorkout() {
        if (model.workoutType != WorkoutType.ondemand) {
            val timeToWorkoutInMillis = model.startTime - getCurrentTime()
            val timeInSeconds =
                TimeUnit.SECONDS.convert(timeToWorkoutInMillis, TimeUnit.MILLISECONDS)
            val timer = MirrorTimer()

            // Disposing the previous subscription keeps countdowns from stacking when
            // onAppForegrounded restarts this one.
            timerDisposable.dispose()
            val playerTickObservable = timer.timerTick
                .observeOn(AndroidSchedulers.mainThread())
            timerDisposable = timberSubscribe(
                playerTickObservable
            ) {
                if (it <= 0 && model.workoutType == WorkoutType.encore) {
                    timerDisposable.dispose()
                    initWithWorkout()
                } else {
                    val formattedTime: String = formatUtil.formatCountdown(it)
                    val shouldShowLogo = model.workoutType == WorkoutType.live
                    playerUiInternal.value = PlayerUIState.Preview(
                        countdown = formattedTime,
                        isLive = shouldShowLogo
                    )
                }
            }

            timer.start(timeInSeconds, TimeUnit.SECONDS)
        }
    }

    fun openChromecastSelection() {
        chromecastAvailabilityInternal.value = playerIsAvailable
    }

    /**
     * The animated player is requested only in the Regular or Live states, so Preview, Loading and
     * Ending send false.
     */
    fun onResume() {
        val shouldUseAnimatedPlayer = playerUiInternal.value == PlayerUIState.Regular ||
            playerUiInternal.value is PlayerUIState.Live

        playerEventInternal.value = Event(WorkoutPlayerEvent.InitPlayer(shouldUseAnimatedPlayer))

        resumeMusic()
    }

    fun onPause() {
        playerEventInternal.value = Event(WorkoutPlayerEvent.PauseExercise)
    }

    fun pauseMusic() {
        if (model.isMusicEnabled) {
            musicProvider.pause()
        }
    }

    private fun resumeMusic() {
        if (model.isMusicEnabled) {
            musicProvider.play(model.sessionType)
        }
    }

    /**
     * The screen calls this once its player is ready. For the main video it starts at the exercise
     * at position 0 and starts the ticker. PlayExercise then seeks to getInitialSeekPosition,
     * which is 0 for the preview.
     */
    fun playerInitialized(available: Boolean) {
        playerIsAvailable = available

        if (available) {
            if (!isPlayingPreview()) {
                currentExercise = playerHelper.getCurrentExercise(0)
                updateExerciseInfo()
                startWorkoutTicker()
            }

            currentVideoUri?.let {
                val workoutStreamItem = buildStreamItem(it, model)
                val instructorVolume = settingsRepository.instructorVolume
                playerEventInternal.value =
                    Event(WorkoutPlayerEvent.PlayExercise(workoutStreamItem, instructorVolume))
            }

            if (model.isMusicEnabled) {
                musicProvider.play(model.sessionType)
            }
        }
    }

    /**
     * Re-sends the current video to the cast device at currentPosition so playback continues where
     * the phone was, and pauses phone music. The title comes from the given name, else the
     * Chromecast string if availability is true, else the phone title.
     */
    fun chromecastInitialized(name: String?) {
        currentVideoUri?.let {
            val chromecastName = name ?: resources.getString(R.string.chromecast)
            playerEventInternal.value = Event(WorkoutPlayerEvent.InitChromecast(chromecastName))
            val workoutStreamItem = buildStreamItem(it, model)
            val instructorVolume = settingsRepository.instructorVolume

            playerEventInternal.value =
                Event(
                    WorkoutPlayerEvent.PlayExercise(
                        workoutStreamItem,
                        instructorVolume,
                        currentPosition
                    )
                )
        }

        if (model.isMusicEnabled) {
            musicProvider.pause()
        }

        val chromecastTitle =
            if (chromecastAvailabilityInternal.value == true) resources.getString(R.string.chromecast) else resources.getString(
                R.string.workout_player_phone_title
            )
        val mediaRouteTitle = name ?: chromecastTitle
        chromecastConnectionStateInternal.value =
            ChromecastState(true, mediaRouteTitle)
    }

    fun chromecastStarted() {
        startControllersTimer()

        if (model.isMusicEnabled) {
            musicProvider.pause()
        }
    }

    /**
     * Returns playback to the phone with the main video at currentPosition and the current
     * instructor volume.
     */
    fun chromecastEnded() {
        val phoneTitle = resources.getString(R.string.workout_player_phone_title)
        chromecastConnectionStateInternal.value = ChromecastState(false, phoneTitle)
        val workoutStreamItem = WorkoutStreamItem(
            model.videoUrl,
            model.title,
            model.subtitle,
            currentPosition,
            image = model.image
        )
        val instructorVolume = settingsRepository.instructorVolume

        playerEventInternal.value =
            Event(
                WorkoutPlayerEvent.EndChromecast(
                    workoutStreamItem,
                    currentPosition,
                    instructorVolume
                )
            )
    }

    /**
     * Every control click calls this, so the five-second countdown restarts. HideControllers is
     * sent only when a tick reaches 0, after which the subscription and the timer stop.
     */
    fun startControllersTimer() {
        timerControllerDisposable.dispose()
        val timer = MirrorTimer()
        val playerChromecastObservable = timer.timerTick
            .observeOn(AndroidSchedulers.mainThread())
        timerControllerDisposable = timberSubscribe(
            playerChromecastObservable
        ) {
            it?.let {
                if (it == 0L) {
                    playerEventInternal.value = Event(WorkoutPlayerEvent.HideControllers)
                    timerControllerDisposable.dispose()
                    timer.cancel()
                }
            }
        }

        timer.start(5, TimeUnit.SECONDS)
    }

    /**
     * Requires currentExercise to be set, otherwise !! throws. The target is capped at the next
     * exercise's start, or at the workout duration on the last exercise. Example: at 40,000 ms
     * with the next exercise starting at 45,000, any target beyond 45,000 becomes 45,000 +
     * ONE_MILLISECOND.
     */
    fun onForwardClick() {
        startControllersTimer()

        var position = model.exercises.indexOf(currentExercise!!)
        val delta = SEEK_AMOUNT
        var newPosition = currentPosition + delta
        val max = if (position >= model.exercises.size - 1) {
            model.duration.toLong()
        } else {
            model.exercises[++position].startsAt.toLong()
        }

        if (newPosition > max) {
            // clamp to the start of the next exercise or the end of the workout
            newPosition = max + ONE_MILLISECOND
        }

        Timber.d("forwarding: currentPosition=$currentPosition, target=$newPosition")

        val workoutStreamItem = WorkoutStreamItem(
            model.videoUrl,
            model.title,
            model.subtitle,
            newPosition,
            image = model.image
        )

        playerEventInternal.value =
            Event(WorkoutPlayerEvent.PlayExercise(workoutStreamItem))
    }

    /**
     * Example with exercises starting at 0, 30,000 and 60,000. At 70,000, outside the window, any
     * target below 60,000 becomes 60,001. Inside the window after 60,000, the target may fall into
     * the previous exercise but not below 30,001. On the first exercise the floor is 0.
     */
    fun onRewindClick() {
        startControllersTimer()

        val position = model.exercises.indexOf(currentExercise!!)
        val startsAt = model.exercises[position].startsAt.toLong()
        val atExerciseStart = currentPosition in startsAt..(startsAt + SEEK_BACKWARDS_WINDOW_MS)

        var min =
            if (position == FIRST_EXERCISE_INDEX) 0L else model.exercises[position - 1].startsAt + ONE_MILLISECOND

        var newPosition =
            currentPosition - SEEK_AMOUNT

        // To rewind to the previous exercise, current position needs to be after this exercise's start time
        // +3 sec threshold
        if (!atExerciseStart && newPosition < startsAt) {
            newPosition = startsAt + ONE_MILLISECOND
        } else if (newPosition < min) {
            // don't rewind past the start of the previous exercise
            newPosition = min
        }

        Timber.d("rewinding: currentPosition=$currentPosition, target=$newPosition")

        val workoutStreamItem = WorkoutStreamItem(
            model.videoUrl,
            model.title,
            model.subtitle,
            newPosition,
            image = model.image
        )

        playerEventInternal.value =
            Event(WorkoutPlayerEvent.PlayExercise(workoutStreamItem))
    }

    /**
     * Resumes paused music or starts it, then sends PlayExercise with no stream item.
     */
    fun onPlayClick() {
        startControllersTimer()

        if (model.isMusicEnabled) {
            if (musicProvider.isMusicPaused)
                musicProvider.resume()
            else
                musicProvider.play()
        }
        playerEventInternal.value =
            Event(WorkoutPlayerEvent.PlayExercise())
    }

    fun onPauseClick() {
        startControllersTimer()

        if (model.isMusicEnabled)
            musicProvider.pause()

        playerEventInternal.value =
            Event(WorkoutPlayerEvent.PauseExercise)
    }

    @VisibleForTesting
    internal fun endVideo(
        isComplete: Boolean,
        shouldNavigateToPostWorkout: Boolean,
        workout: Workout? = null
    ) {
        workoutRepository.publishWorkoutEvent()
        playerEventInternal.value = Event(
            WorkoutPlayerEvent.WorkoutEnded(isComplete, shouldNavigateToPostWorkout, workout)
        )
    }

    fun onCloseClick() {
        // postValue applies Ending later on the main thread, after exitPlayer has already started.
        playerUiInternal.postValue(PlayerUIState.Ending)
        exitPlayer()
    }

    /**
     * Leaving during the preview ends without the post-workout screen. Leaving the main video goes
     * through exitWorkout, which saves progress and then fetches the workout.
     */
    internal fun exitPlayer() {
        if (isPlayingPreview()) {
            endVideo(isComplete = false, shouldNavigateToPostWorkout = false)
        } else {
            exitWorkout()
        }
    }

    /**
     * nextTitle is null on the last exercise.
     */
    private fun updateExerciseInfo() {
        var position = model.exercises.indexOf(currentExercise!!)
        val nextExerciseName =
            if (position < model.exercises.size - 1) model.exercises[++position].displayName else null
        exerciseUpdatedEventInternal.value = Event(
            ExerciseUpdatedEvent(
                title = currentExercise!!.displayName,
                nextTitle = nextExerciseName
            )
        )
    }

    /**
     * Added to compositeDisposable, so it lives until the view model is cleared.
     */
    private fun startWorkoutTicker() {
        compositeDisposable.add(
            timberSubscribe(
                Observable.interval(
                    TICK_INTERVAL_MS,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                )
            ) {
                workoutProgressTickInternal.onNext(true)
            }
        )
    }

    /**
     * Called by the screen with the player position. delta is the number of milliseconds advanced
     * since the last call, and 0 on the first call. Example, not live: 10,000 then 10,500 gives
     * delta 500 and drift 0, so effort is counted. A jump from 10,500 to 12,500 gives delta 2,000
     * and drift 1,500, so that step is skipped as a seek.
     */
    fun updateProgress(position: Long) {
        val delta = if (currentPosition == 0L) {
            0L
        } else if (isPlayingLiveStream()) {
            val pos = position - currentPosition
            pos - liveStream.startTime
        } else {
            position - currentPosition
        }

        // Zero or negative positions leave currentPosition and saving untouched. Live example: a
        // position of 1,060,000 with a stream start of 1,000,000 gives a currentPosition of
        // 60,000.
        if (position > 0) {
            currentPosition = position
            if (isPlayingLiveStream()) {
                adjustToLiveDelay(position)
                currentPosition = position - liveStream.startTime
            }
            saveEveryFiveSeconds()
        }

        // If the helper finds no exercise for the position, no timer or heart rate update happens.
        playerHelper.getCurrentExercise(currentPosition)?.let { nextExercise ->
            if (currentExercise != nextExercise) {
                currentExercise = nextExercise
                updateExerciseInfo()
            }

            updateTimer(currentPosition)
            // Offset into the exercise. Example: an exercise starting at 30,000 with
            // currentPosition 42,300 gives 12,300.
            val currentExercisePosition = (currentPosition - nextExercise.startsAt).toInt()
            // Created on the first visit with its starting offset; afterwards only timeInExercise
            // is overwritten.
            val performedExerciseWithHR = performedExercisesWithHR.getOrPut(nextExercise) {
                PerformedExercise(nextExercise.workoutExerciseId, currentExercisePosition)
            }
            performedExerciseWithHR.timeInExercise = currentExercisePosition
            // A sample is added only while a bpm is known. Its workout position is the exercise
            // start plus the offset.
            bpm?.toInt()?.let { heartRateValue ->
                performedExerciseWithHR.hrData.add(
                    HeartRateData(
                        timestamp = System.currentTimeMillis(),
                        exercisePositionMsec = currentExercisePosition.toLong(),
                        workoutPositionMsec = currentExercisePosition.toLong() + nextExercise.startsAt,
                        bpm = heartRateValue,
                        zone = nextExercise.hrZone?.toInt() ?: NO_HR_ZONE
                    )
                )
            }
        }

        // A live workout that is not yet in sync stops here, which skips users, emoji, Join and
        // calories.
        if (isLiveWorkout() && !liveStream.isInSync) return
        val sessionUserUuid = user?.uuid
        // Users viewing -- Users viewing includes yourself always. Adding + 1
        val allUsers = workoutEventDispatcher.activeUsersAt(position, sessionUserUuid)
        val usersCount = allUsers.size + 1
        playerUserCountStateInternal.value = PlayerUserCountState(usersCount)
        // emoji avatars
        if (playerUserAvatarStateInternal.value == null ||
            (playerUserAvatarStateInternal.value?.avatars?.size ?: 0) < USER_AVATAR_COUNT
        ) {
            val latestAvatars =
                allUsers.takeLast(USER_AVATAR_COUNT) // Show avatars for 3 most recent emojis only or most recent 3 user
            val userAvatar = user?.image?.url
            playerUserAvatarStateInternal.value =
                PlayerUserAvatarState(latestAvatars, userAvatar)
        }

        // emojis
        workoutEventDispatcher.consumeEmojiAt(position)?.let {
            newEmojiEventsInternal.value = Event(it)
            Timber.d("WorkoutPlayerViewModel $position: newEmoji: $it")
        }

        // Join is published once, on the first update after the user has loaded that gets past the
        // live sync check.
        user?.let { user ->
            if (!hasUserJoined) {
                hasUserJoined = true
                workoutEventDispatcher.publishUserEvent(
                    user,
                    PresenceAction.Join,
                    currentPosition
                )
            }
        }

        val deltaDrift =
            Math.abs(delta - TICK_INTERVAL_MS) // check if there's > 500ms delta between updates, and don't count it.
        // Live workouts skip the drift check and count every positive delta once in sync; other
        // workouts count only deltas near TICK_INTERVAL_MS.
        if (position > 0 && delta > 0 &&
            ((model.workoutType != WorkoutType.live && deltaDrift < TICK_INTERVAL_MS) || (model.workoutType == WorkoutType.live && liveStream.isInSync))
        ) {
            // While the map is empty no calorie value is emitted for this update.
            if (exerciseProgressMap.isEmpty()) {
                // set up the progress map once the user payload has loaded
                user?.let { setupExerciseProgress() }
            } else {
                currentExercise?.let {
                    exerciseProgressMap[it]?.let { progress ->
                        val hrValue = bpm?.toFloat()
                        // Effort is given in minutes. Example: a 500 ms delta adds about 0.0083.
                        exerciseProgressMap[it] = progress.incrementEffort(
                            delta.toFloat() / 60000,
                            hrValue
                        )
                    }
                }
                // A negative total is clamped to 0 before rounding. Example: 41.6 rounds to 42,
                // and a recap of 13 makes 55.
                val totalBurnCalories = exerciseProgressMap.values.caloriesBurned
                calorieStateInternal.value =
                    max(0f, totalBurnCalories).roundToInt() + recapCaloricBurn
            }
        }
    }

    /**
     * Elapsed time is rounded up to a whole second. Example: start 30,000, duration 20,000,
     * position 42,300 gives 12,300 elapsed, rounded to 13,000, so 7,000 remain and progress is
     * 13,000. Remaining time never goes below 0.
     */
    private fun updateTimer(position: Long) {
        val timeFromStart = currentExercise!!.startsAt
        val passedInExercise = position - timeFromStart
        val updateFreq: Long = 1000L
        val passedInExerciseRounded: Double =
            ceil(passedInExercise.toDouble() / updateFreq) * updateFreq
        val totalTime = currentExercise!!.duration
        val remainingInExercise: Long = totalTime - passedInExerciseRounded.toLong()

        timerUpdateEventInternal.value = Event(
            TimerUpdateEvent(
                timer = if (remainingInExercise > 0) remainingInExercise else 0,
                progress = passedInExerciseRounded.toInt(),
                duration = totalTime,
                overallPosition = position.toInt(),
                overallDuration = model.duration
            )
        )
    }

    /**
     * Saves first, then loads the workout so its completion state and the post-workout decision
     * drive WorkoutEnded. With no data it ends as incomplete without navigating.
     */
    fun exitWorkout() {
        saveWorkoutProgress()
        compositeDisposable.add(
            timberSubscribe(
                workoutRepository.getWorkout(SessionId.WorkoutId(model.uuid, model.workoutId))
                    .observeOn(AndroidSchedulers.mainThread())
            ) { result ->
                result.data?.let {
                    endVideo(it.isComplete, shouldGoToPostWorkout(it), it)
                } ?: run { endVideo(isComplete = false, shouldNavigateToPostWorkout = false) }
            }
        )
    }

    /**
     * Sends every performed exercise collected so far; a failure is only logged.
     */
    fun saveWorkoutProgress() {
        val list = performedExercisesWithHR.map { it.value }
        Timber.d("save workout progress -> $list")
        compositeDisposable.add(
            workoutRepository.saveWorkoutProgress(model.workoutId, list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { Timber.d("saved workout progress") },
                    { error -> Timber.w(error) }
                )
        )
    }

    /**
     * Example: positions 10,000 and 10,500 both give second 10, so the first saves and the second
     * is skipped. 11,000 gives 11, which is not a multiple of 5. Positions under 1,000 give second
     * 0, which matches the initial lastWorkoutSave, so nothing is saved.
     */
    private fun saveEveryFiveSeconds() {
        // Save progress every 5 seconds to backend
        val second = TimeUnit.MILLISECONDS.toSeconds(currentPosition).toInt()

        if (second % 5 == 0) {
            if (lastWorkoutSave != second) {
                saveWorkoutProgress()
            }

            lastWorkoutSave = second
        }
    }

    /**
     * Nothing is registered without a pubnub channel. Only live workouts get a fresh LiveStream,
     * the event subscription and presence updates.
     */
    private fun registerForPubNubs() {
        val workoutId = model.pubnubChannel
        val shouldGetPresences = model.workoutType == WorkoutType.live
        if (workoutId != null) {
            // Register with pubnub
            if (shouldGetPresences) {
                val startTime = model.startTime
                liveStream = LiveStream(startTime)
                val workoutEventObservable = workoutEventDispatcher.workoutEvent
                    .observeOn(AndroidSchedulers.mainThread())
                compositeDisposable.add(
                    timberSubscribe(
                        workoutEventObservable
                    ) {
                        when (it) {
                            is PubNubEvent.LiveStreamStartsAt -> {
                                // A start time that arrives during the preview switches straight
                                // to the main video.
                                liveStream.startTime = it.startTime
                                if (isPlayingPreview()) {
                                    initWithWorkout()
                                }
                            }
                            is PubNubEvent.LiveStreamEndsAt -> {
                                liveStream.endTime = it.endTime
                            }
                            is PubNubEvent.ExercisesUpdated -> {
                                updateLiveExercises(it.exerciseList)
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                )
            }
            workoutEventDispatcher.registerForNotifications(workoutId, shouldGetPresences)
        }
    }

    @VisibleForTesting
    internal fun adjustToLiveDelay(currentPos: Long) {
        if (!liveStream.isInSync) { // If stream isn't in sync, try to sync
            syncStreamWithWorkout(currentPos)
        } else {
            liveStream.endTime?.let { endTime ->
                endLiveStream(currentPos, endTime)
            }
        }
    }

    // When the live stream and the workout are "in sync", the player will be displaying the correct information,
    // instead of the loading view. It is "in sync" by comparing the workout time to the live stream start time.
    // If the current position is larger than or equal to the live stream start time, it is begin displayed.
    @VisibleForTesting
    internal fun syncStreamWithWorkout(currentPosition: Long) {
        // Once set, isInSync is not reset by this method.
        if (currentPosition >= liveStream.startTime) {
            liveStream.isInSync = true
            playerUiInternal.value = PlayerUIState.Live(LIVE_PLAYER_ROTATION)
        } else {
            playerUiInternal.value = PlayerUIState.Loading
        }
    }

    @VisibleForTesting
    internal fun endLiveStream(currentPosition: Long, endTime: Long) {
        // Clearing endTime after exiting means each received end time triggers the exit once.
        if (currentPosition >= endTime) {
            exitPlayer()
            liveStream.endTime = null
        }
    }

    @VisibleForTesting
    internal fun updateLiveExercises(exercises: List<ExerciseDataUpdate>) {
        for (updatedExercise in exercises) {
            for (exercise in model.exercises) {
                if (updatedExercise.id == exercise.workoutTemplateExerciseId) {
                    exercise.duration = updatedExercise.duration
                    exercise.restDuration = updatedExercise.rest_duration
                    break
                }
            }
        }
    }

    private fun shouldGoToPostWorkout(workout: Workout): Boolean {
        return playerHelper.shouldNavigateToPostWorkout(workout, workoutJoinedAt)
    }

    /**
     * The preview loops from 0; the main video starts at the helper's seek position and is flagged
     * live for live workouts.
     */
    private fun buildStreamItem(
        url: Uri,
        model: WorkoutPlayerModel
    ): WorkoutStreamItem {
        return WorkoutStreamItem(
            uri = url,
            title = model.title,
            subtitle = model.subtitle,
            position = getInitialSeekPosition(),
            isLiveStream = isPlayingLiveStream(),
            shouldLoop = isPlayingPreview(),
            image = model.image
        )
    }

    private fun getInitialSeekPosition(): Long {
        if (isPlayingPreview()) return 0L // always start preview video from the beginning

        return playerHelper.getInitialSeekPosition()
    }

    @VisibleForTesting
    internal fun shouldPlayPreview(): Boolean {
        return model.shouldShowPreroll && workoutJoinedAt == 0L
    }

    @VisibleForTesting
    internal fun isPlayingPreview(): Boolean {
        return currentVideoUri == model.prerollUri
    }

    private fun getCurrentTime(): Long {
        val calendar = Calendar.getInstance()
        return calendar.time.time
    }

    fun isOnDemand(): Boolean {
        return model.workoutType == WorkoutType.ondemand
    }

    fun isLiveWorkout(): Boolean {
        return model.workoutType == WorkoutType.live
    }

    fun isPlayingLiveStream(): Boolean {
        return model.workoutType == WorkoutType.live && !isPlayingPreview()
    }

    /**
     * postValue sets the value on the main thread later.
     */
    fun resetChromecastAvailability() {
        chromecastAvailabilityInternal.postValue(null)
    }

    /**
     * Does nothing until the user has loaded; the emoji is tagged with currentPosition.
     */
    fun sendEmoji(emoji: EmojiDef) {
        user?.let {
            workoutEventDispatcher.publishUserEvent(it, PresenceAction.Emoji, currentPosition, emoji = emoji)
        }
    }

    /**
     * Music is cleared only if onCreate ran and music is enabled. A loaded user gets a Leave event
     * at the last position before PubNub is unregistered.
     */
    override fun onCleared() {
        super.onCleared()
        if (this::model.isInitialized && model.isMusicEnabled)
            musicProvider.clear()
        timerDisposable.dispose()
        songDisposable.dispose()
        timerControllerDisposable.dispose()
        user?.let { user ->
            if (currentPosition > -1) {
                workoutEventDispatcher.publishUserEvent(
                    user,
                    PresenceAction.Leave,
                    currentPosition
                )
            }
        }
        workoutEventDispatcher.unregister()
    }

    /**
     * Falls back to a default banner state when none has been emitted.
     */
    private fun getMusicBannerState() = musicStateInternal.value ?: MusicBannerState()

    fun areSubtitlesEnabled(): Boolean = settingsRepository.closedCaptioning

    /**
     * Only the preview is affected: its countdown stops and PubNub is unregistered. The main video
     * continues.
     */
    fun onAppBackgrounded() {
        if (isPlayingPreview()) {
            timerDisposable.dispose()
            workoutEventDispatcher.unregister()
        }
    }

    fun onAppForegrounded() {
        // The countdown restarts only when it was stopped during the preview. PubNub is
        // re-registered for live workouts when the dispatcher has no active client.
        if (isPlayingPreview() && timerDisposable.isDisposed) {
            countdownToWorkout()
            if (isLiveWorkout() && !workoutEventDispatcher.hasActiveClient) {
                registerForPubNubs()
            }
        }
    }
}
