/*
 * Loads one training session, either by parsing JSON carried with the launch data or by fetching
 * it by id, then builds the pre-session screen: its list rows, header, call-to-action state and a
 * preview request to the device. The first remaining-time computation starts a countdown timer.
 * Each tick sets liveWorkoutState and rebuilds the header and call-to-action from the wall clock.
 * The fields training and remainingSeconds are shared across these paths. Most entry points return
 * defaults or do nothing while training is null, but the tick-driven updates expect it to be set.
 * Clearing the view model stops the timer and its subscription.
 */
package co.solrodor.android.preworkout

import android.content.Intent

import co.solrodor.android.R
import co.solrodor.android.analytics.events.usernavigation.WorkoutPreview
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.fitnesssession.modals.audio.AllowedMusicOptions
import co.solrodor.android.hr.HRConnectionState
import co.solrodor.android.hr.HRManager
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.model.Training
import co.solrodor.android.preworkout.events.LiveWorkoutState
import co.solrodor.android.preworkout.list.PreWorkoutAdapterData
import co.solrodor.android.preworkout.models.PreFitnessSessionCallToActionState
import co.solrodor.android.preworkout.models.PreWorkoutNav
import co.solrodor.android.preworkout.models.PreWorkoutViewState
import co.solrodor.android.preworkout.playerlist.WorkoutPlayerDevice
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.training.TrainingRepository
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.Event
import co.solrodor.android.util.MirrorTimer
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.ViewUtil.ViewStatus
import co.solrodor.android.util.divideAndRound
import co.solrodor.android.util.timberSubscribe
import co.solrodor.android.util.toDate

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * The proto, proto-response and heart-rate dependencies go only to the base class; the other
 * dependencies are held here.
 */
class PreTrainingViewModel @Inject constructor(
    private val resources: StringResourceResolver,
    protoServiceManager: ProtoServiceManager,
    protoResponseSubjects: ProtoResponseSubjects,
    hrManager: HRManager,
    private val trainingRepository: TrainingRepository,
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository,
    private val analyticsManager: AnalyticsManager
) : PreFitnessSessionViewModel(protoServiceManager, protoResponseSubjects, hrManager) {

    /**
     * Set from the launch extra, from the content id, or from the loaded training's id. It is
     * parsed with toInt before each repository call.
     */
    private lateinit var trainingId: String

    /**
     * Stays null until handleTrainingResponse receives a non-null training.
     */
    private var training: Training? = null
    /**
     * Starts already disposed, so the first dispose() in startTrainingTimer has nothing to
     * release.
     */
    private var tickDisposable: Disposable = Disposables.disposed()
    /**
     * There is one timer per view model; isInit() decides whether a countdown has already been
     * started.
     */
    private val mirrorTimer = MirrorTimer()
    /**
     * Rewritten by every remaining-time computation and by each positive tick. hasCancelCharge
     * reads it.
     */
    private var remainingSeconds = 0L

    /**
     * Inline JSON under "training_response" takes priority over a network fetch. Without it, the
     * "trainingId" extra must be present.
     */
    override fun fetchFitnessContent(intent: Intent) {
        if (intent.hasExtra("training_response")) {
            val trainingResponseString = intent.getStringExtra("training_response")
            val trainingResponse = Gson().fromJson(trainingResponseString, Training::class.java)
            handleTrainingResponse(trainingResponse)
        } else {
            trainingId = intent.getStringExtra("trainingId")!!
            // The result is observed on the main thread, so handleTrainingResponse and the state
            // it writes run there. A failure is only logged and the screen stays unfilled.
            compositeDisposable.add(
                trainingRepository
                    .fetchTrainingDetail(trainingId.toInt())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { handleTrainingResponse(it.data) },
                        { Timber.e(it) }
                    )
            )
        }
    }

    override fun fetchFitnessContent(content: FitnessSessionContent) {
        // Content that is not a training is ignored; training content follows the same two paths
        // as the intent version.
        if (content !is FitnessSessionContent.Training) return
        val trainingResponseString = content.rawResponse
        if (trainingResponseString != null) {
            val trainingResponse =
                Gson().fromJson(trainingResponseString, Training::class.java)
            handleTrainingResponse(trainingResponse)
        } else {
            trainingId = content.id
            compositeDisposable.add(
                trainingRepository
                    .fetchTrainingDetail(trainingId.toInt())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { handleTrainingResponse(it.data) },
                        { Timber.e(it) }
                    )
            )
        }
    }

    private fun handleTrainingResponse(trainingResponse: Training?) {
        // A null body leaves all state untouched.
        if (trainingResponse == null) return
        training = trainingResponse
        trainingId = trainingResponse.id

        // Building adapterData calls getInitialHeaderState, which already needs the training field
        // set above and is where the countdown first starts.
        val sessionData = PreWorkoutViewState.SessionData(
            title = resources.getString(R.string.training_session),
            subTitle = getFormattedDurationTxt(trainingResponse.durationMinutes),
            trainerName = trainingResponse.trainer.name,
            adapterData = getAdapterData(trainingResponse, contentState.isConnected),
            isMirrorOnly = true
        )

        // This recomputes remaining time, but the timer is already initialised, so it is not
        // restarted.
        ctaViewStateInternal.value = getInitialCallToActionState(contentState.isConnected)

        sendPreviewScreenRequest()

        // The session data is merged into a copy of the current content state rather than
        // replacing it.
        viewStates.value = contentState.copy(sessionData = sessionData)

        analyticsManager.track(
            WorkoutPreview(trainingResponse, workoutSource.orEmpty())
        )
    }

    /**
     * For example, a duration of 45 is formatted into the duration-minutes string as 45.
     */
    private fun getFormattedDurationTxt(duration: Int): String {
        return resources.getString(
            R.string.session_duration_minutes,
            duration
        )
    }

    private fun getAdapterData(
        training: Training,
        connectedToMirror: Boolean
    ): MutableList<PreWorkoutAdapterData> {
        // Rows are always added in this order: header, action row, instructor card, cancel row.
        // The action row starts with heart rate disconnected, preload NotReady, music enabled and
        // the mirror as player.
        val list = mutableListOf<PreWorkoutAdapterData>()
        list.add(getInitialHeaderState(connectedToMirror))
        list.add(
            PreWorkoutAdapterData.PreWorkoutActionsBottom(
                hrConnectionState = HRConnectionState.DisconnectedState(),
                isConnectedToMirror = connectedToMirror,
                sessionContentType = SessionContentType.TRAINING,
                allowedMusicOptions = AllowedMusicOptions.ForTraining,
                isMusicEnabled = true,
                workoutPlayerDevice = WorkoutPlayerDevice.MIRROR,
                preloadStatus = PreloadStatus.NotReady
            )
        )
        list.add(
            PreWorkoutAdapterData.PreWorkoutInstructor(
                title = resources.getString(R.string.about_this_session),
                trainer = training.trainer,
                hasEquipment = false,
                isTrainingInstructor = true
            )
        )
        list.add(PreWorkoutAdapterData.PreWorkoutTrainingCancel(training))
        return list
    }

    /**
     * Besides returning the seconds until start, this stores them in remainingSeconds and starts
     * the countdown from that value once. Restarting it here would loop: each tick updates the
     * header and call-to-action, which call this again, and the new subscription gets the last
     * tick replayed. An unparseable or null start returns 0 without touching the timer.
     */
    private fun getTrainingRemainingTime(timeTxt: String?): Int {
        // For example, a start at 10:30 read at 10:00 differs by 1,800,000 ms, which gives 1,800
        // seconds. Once the start time has passed, the value is negative.
        val timesDate = timeTxt.toDate() ?: return 0
        val currentDate = Calendar.getInstance().time
        // TimeUnit conversion truncates toward zero, so a 1,999 ms gap counts as 1 second.
        val diffInSeconds = TimeUnit.SECONDS.convert(
            timesDate.time - currentDate.time,
            TimeUnit.MILLISECONDS
        )
        remainingSeconds = diffInSeconds
        if (!mirrorTimer.isInit()) startTrainingTimer(diffInSeconds)
        return remainingSeconds.toInt()
    }

    private fun startTrainingTimer(diffInSeconds: Long) {
        // Cancelling any running countdown and disposing the old subscription means only one tick
        // stream drives the updates.
        if (mirrorTimer.isInit()) {
            mirrorTimer.cancel()
        }
        tickDisposable.dispose()
        tickDisposable = mirrorTimer
            .timerTick
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                // A tick at or below zero switches the state to InProgress and stops the base
                // class's live-event subscription. remainingSeconds keeps its last value.
                if (it <= 0) {
                    liveWorkoutState = LiveWorkoutState.InProgress
                    liveEventsDisposable.dispose()
                } else {
                    remainingSeconds = it
                    liveWorkoutState = LiveWorkoutState.BeginsIn(remainingSeconds.toInt())
                }
                // Both updates recompute the remaining time from the clock, so remainingSeconds
                // ends up reflecting the clock, not just the tick.
                updateHeaderForLiveWorkout()
                updateCallToActionForLiveWorkout()
            }
        // The handler is subscribed before start, so it sees the countdown's ticks from the
        // beginning.
        mirrorTimer.start(diffInSeconds, TimeUnit.SECONDS)
    }

    /**
     * Only success is logged; no local state or view state changes after cancelling.
     */
    override fun cancelFitnessSession(fitnessId: String) {
        compositeDisposable.add(
            trainingRepository
                .cancelTraining(fitnessId.toInt())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { Timber.i("Training canceled") }
        )
    }

    fun hasCancelCharge(): Boolean {
        // The cutoff is 12 hours, or 43,200 seconds. At 36,000 seconds remaining, the result is
        // true. Zero or negative values are also true.
        return remainingSeconds < 12 * 60 * 60
    }

    override fun sendPreviewScreenRequest() {
        // Without a training, nothing is sent. The JSON is re-serialised from the parsed training,
        // not taken from the raw string that was received.
        val json = Gson().toJsonTree(training ?: return, Training::class.java).toString()
        trainingId?.let { trainingId ->
            protoServiceManager.sendRequest(
                ProtoRequest.SendPreTrainingRequest(
                    trainingId = trainingId,
                    rawResponse = json
                )
            )
        }
    }
    override fun startFitnessSession(isResume: Boolean, shouldStartOnPhone: Boolean) {
        // The isResume and shouldStartOnPhone arguments are not used. Navigation happens only once
        // a training is loaded.
        training?.let {
            navEventsInternal.value = Event(PreWorkoutNav.TrainingCreated(it))
        }
    }

    fun isWorkoutCameraEnabled(): Boolean = settingsRepository.workoutCameraIsEnabled
    fun isUserNeedMirrorInfo(): Boolean = settingsRepository.isUserNotSeeMirrorTrainingInfo

    /**
     * The preferences are pushed to the device after the local flag is set.
     */
    fun setUserNeedMirrorInfo() {
        settingsRepository.setUserNotSeeMirrorTrainingInfo()
        settingsRepository.sendPreferencesToMirror()
    }

    /**
     * Computed on each read and needs a training with a parseable startsAt. The description reads
     * like "45M notes". Without a parseable endsAt, the end is start plus durationMinutes × 60,000
     * ms; for 45 minutes that is 2,700,000 ms.
     */
    override val calendarData get() = CalendarData(
        calendarTitle = resources.getString(R.string.mirror_session, training?.trainer?.name.orEmpty()),
        calendarDesc = "${training?.durationMinutes}M ${training?.trainerNotes}",
        startTime = training?.startsAt.toDate()!!.time,
        endTime = training?.endsAt.toDate()?.time
            ?: (training?.startsAt.toDate()!!.time + training?.durationMinutes!! * 60 * 1000)
    )

    private fun getInitialHeaderState(
        connectedToMirror: Boolean
    ): PreWorkoutAdapterData.Header.PreTrainingHeader {
        // Without a training, a default header is returned and the timer is not touched.
        if (training == null) return PreWorkoutAdapterData.Header.PreTrainingHeader()
        val remainingTime = getTrainingRemainingTime(training!!.startsAt)
        return PreWorkoutAdapterData.Header.PreTrainingHeader(
            timeText = updateTimeText(remainingTime).orEmpty(),
            trainerImageUrl = training!!.trainer.trainerImage?.url,
            profileImageUrl = userRepository.user?.image?.url
        )
    }

    /**
     * With 1,800 s left and connected, Join is shown disabled because 1,800 is above the
     * 900-second threshold, and calendar and stream are Gone. At 600 s, Join is enabled. At 7,200
     * s, only the calendar button shows. When disconnected with 600 s left, only stream-to-phone
     * shows.
     */
    override fun getInitialCallToActionState(isConnected: Boolean): PreFitnessSessionCallToActionState {
        if (training == null) return PreFitnessSessionCallToActionState()
        val remainingTime = getTrainingRemainingTime(training!!.startsAt)
        val startsInMoreThanOneHour = remainingTime > 60 * 60
        val canJoinSession = remainingTime <= JOIN_THRESHOLD_SECONDS
        return PreFitnessSessionCallToActionState(
            isTraining = true,
            primaryBtnCopy = resources.getString(R.string.join),
            headerImageUrl = training?.trainer?.trainerImage?.url,
            primaryStartBtnVisibility = if (isConnected && !startsInMoreThanOneHour) {
                if (canJoinSession) ViewStatus.Normal else ViewStatus.Disabled
            } else ViewStatus.Gone,
            shoudShowCalendarBtn = if (startsInMoreThanOneHour) ViewStatus.Normal else ViewStatus.Gone,
            streamToPhoneVisibility = if (!isConnected && !startsInMoreThanOneHour) ViewStatus.Normal else ViewStatus.Gone
        )
    }

    private fun updateTimeText(remainingTime: Int): String? {
        // The comparisons are strict. Exactly 3,600 seconds falls to the minutes branch, exactly
        // 60 to the seconds branch, and zero or less reads as in progress.
        return when {
            remainingTime > 60 * 60 * 24 -> { // from a day
                val time = remainingTime.divideAndRound(60 * 60 * 24)
                resources.getQuantityString(R.plurals.starts_in_dys, time, time)
            }
            remainingTime > 60 * 60 -> { // from an hour
                val time = remainingTime.divideAndRound(60 * 60)
                resources.getQuantityString(R.plurals.starts_in_hrs, time, time)
            }
            remainingTime > 60 -> { // from a minute
                val time = remainingTime.divideAndRound(60)
                resources.getQuantityString(R.plurals.starts_in_minutes, time, time)
            }
            remainingTime > 0 -> { // less than a minute left
                resources.getQuantityString(R.plurals.starts_in_seconds, remainingTime, remainingTime)
            }
            else -> {
                resources.getString(R.string.session_in_progress)
            }
        }
    }

    /**
     * The text comes from a fresh clock-based remaining time, not from the tick value. training
     * must be set, because this runs only from the timer.
     */
    private fun updateHeaderForLiveWorkout() {
        // Update header view state
        val remainingTime = getTrainingRemainingTime(training!!.startsAt)
        when (liveWorkoutState) {
            is LiveWorkoutState.BeginsIn -> {
                headerViewStateInternal.value =
                    getHeaderViewState().copy(timeText = updateTimeText(remainingTime).orEmpty())
            }
            is LiveWorkoutState.Ended -> {
                headerViewStateInternal.value =
                    getHeaderViewState().copy(timeText = resources.getString(R.string.session_ended))
            }
            is LiveWorkoutState.InProgress -> {
                headerViewStateInternal.value =
                    getHeaderViewState().copy(timeText = resources.getString(R.string.session_in_progress))
            }
        }
    }

    /**
     * These are the same visibility rules as getInitialCallToActionState, applied to a copy of the
     * current state so other fields are kept.
     */
    private fun updateCallToActionForLiveWorkout() {
        val remainingTime = getTrainingRemainingTime(training!!.startsAt)
        val startsInMoreThanOneHour = remainingTime > 60 * 60
        val canJoinSession = remainingTime <= JOIN_THRESHOLD_SECONDS
        when (liveWorkoutState) {
            is LiveWorkoutState.BeginsIn -> {
                ctaViewStateInternal.value = getCallToActionState().copy(
                    shoudShowCalendarBtn = if (startsInMoreThanOneHour) ViewStatus.Normal else ViewStatus.Gone,
                    primaryStartBtnVisibility = if (contentState.isConnected && !startsInMoreThanOneHour) {
                        if (canJoinSession) ViewStatus.Normal else ViewStatus.Disabled
                    } else ViewStatus.Gone,
                    streamToPhoneVisibility = if (!contentState.isConnected && !startsInMoreThanOneHour) ViewStatus.Normal else ViewStatus.Gone
                )
            }
            is LiveWorkoutState.Ended -> {
            }
            is LiveWorkoutState.InProgress -> {
                ctaViewStateInternal.value = getCallToActionState().copy(
                    primaryStartBtnVisibility = if (contentState.isConnected && !startsInMoreThanOneHour) {
                        if (canJoinSession) ViewStatus.Normal else ViewStatus.Disabled
                    } else ViewStatus.Gone,
                    streamToPhoneVisibility = if (!contentState.isConnected && !startsInMoreThanOneHour) ViewStatus.Normal else ViewStatus.Gone,
                )
            }
        }
    }

    override fun refreshCallToActionState(isConnected: Boolean) {
        // Calls made before a training loads are ignored, so no call-to-action state is published
        // without data.
        if (training != null) {
            ctaViewStateInternal.value = getInitialCallToActionState(isConnected)
        }
    }

    /**
     * The current header is reused if it is a training header. Otherwise the initial one is built,
     * which may start the countdown.
     */
    override fun getHeaderViewState() =
        headerViewStateInternal.value as? PreWorkoutAdapterData.Header.PreTrainingHeader ?: getInitialHeaderState(contentState.isConnected)

    override fun onCleared() {
        // Cancelling the timer and disposing the tick subscription means no tick updates arrive
        // after the view model is cleared.
        super.onCleared()
        mirrorTimer.cancel()
        tickDisposable.dispose()
    }

    companion object {
        // Joining is allowed from 15 minutes before the training starts
        private const val JOIN_THRESHOLD_SECONDS = 15 * 60
    }

}
