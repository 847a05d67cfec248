/*
 * Exposes workout display preferences to the options screen as properties that read from and write
 * through to the settings repository, sending the preferences to the mirror after every write.
 * Some setters record an analytics event with the old and new value before storing, while others
 * write without tracking. The init block listens for supported-features responses and publishes
 * whether Face-Off is available through LiveData. That state starts at Unknown until the first
 * response arrives.
 */
package co.solrodor.android.fitnesssession.modals.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.uipreferences.UIActionEvents
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.timberSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class WorkoutOptionsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    val analyticsManager: AnalyticsManager,
    val protoResponseDispatcher: ProtoResponseSubjects
) : BaseViewModel() {

    // Face-Off state backed by live data
    private val faceOffStateInternal = MutableLiveData<SupportsFaceOffState>(SupportsFaceOffState.Unknown)
    /**
     * Read-only view so only this view model can change the state; observers see Unknown until a
     * supported-features response is handled.
     */
    val faceOffState: LiveData<SupportsFaceOffState> = faceOffStateInternal

    /**
     * Reads always go straight to the repository, so the value is whatever was last stored there
     * rather than a copy held here.
     */
    var instructorVideoSize: Int
        get() = settingsRepository.instructorVideoSize
        set(value) {
            // Analytics is tracked only on an actual change. Setting the size that is already
            // stored logs nothing, but it still stores the value and resends the preferences.
            if (settingsRepository.instructorVideoSize != value) {
                analyticsManager.track(
                    currentEvent = UIActionEvents(
                        preChange =  settingsRepository.instructorVideoSize,
                        postChange = value,
                        uiEvent = UIActionEvents.Companion.Change.VIDEO_SIZE)
                )
            }
            // Stored only after tracking, so preChange above still reads the previous size.
            settingsRepository.instructorVideoSize = value
            // Runs on every set, including when the value did not change.
            settingsRepository.sendPreferencesToMirror()
        }

    /**
     * Unlike instructorVideoSize and several toggles below, this setter records no analytics
     * event.
     */
    var showCommunity : Boolean
        get() = settingsRepository.showCommunity
        set(value) {
            settingsRepository.showCommunity = value
            settingsRepository.sendPreferencesToMirror()
        }

    var faceOff : Boolean
        get() = settingsRepository.faceOff
        set(value) {
            // The stored flag is written regardless of faceOffState; nothing here checks whether
            // Face-Off was reported as supported.
            settingsRepository.faceOff = value
            settingsRepository.sendPreferencesToMirror()
        }

    var showHeartRate : Boolean
        get() = settingsRepository.showHeartRate
        set(value) {
            // Tracked on every set, even when the new value equals the stored one, unlike
            // instructorVideoSize which compares first.
            analyticsManager.track(
                currentEvent = UIActionEvents(
                    preChange = settingsRepository.showHeartRate,
                    postChange = value,
                    uiEvent = UIActionEvents.Companion.Change.HR)
            )
            // Must follow the tracking call, because preChange reads the repository value before
            // it is overwritten here.
            settingsRepository.showHeartRate = value
            settingsRepository.sendPreferencesToMirror()
        }

    var showCalories: Boolean
        get() = settingsRepository.showCalories
        set(value) {
            analyticsManager.track(
                currentEvent = UIActionEvents(
                    preChange = settingsRepository.showCalories,
                    postChange = value,
                    uiEvent = UIActionEvents.Companion.Change.CALORIE_BAR)
            )
            settingsRepository.showCalories = value
            settingsRepository.sendPreferencesToMirror()
        }

    var showPoints: Boolean
        get() = settingsRepository.showPoints
        set(value) {
            settingsRepository.showPoints = value
            settingsRepository.sendPreferencesToMirror()
        }

    var showCustomExercises: Boolean
        get() = settingsRepository.showCustomExercises
        set(value) {
            analyticsManager.track(
                currentEvent = UIActionEvents(
                    preChange = settingsRepository.showCustomExercises,
                    postChange = value,
                    uiEvent = UIActionEvents.Companion.Change.CUSTOM_EXERCISE)
            )
            settingsRepository.showCustomExercises = value
            settingsRepository.sendPreferencesToMirror()
        }

    var showTips: Boolean
        get() = settingsRepository.showTips
        set(value) {
            // This setting is recorded under the FEEDBACK change type.
            analyticsManager.track(
                currentEvent = UIActionEvents(
                    preChange = settingsRepository.showTips,
                    postChange = value,
                    uiEvent = UIActionEvents.Companion.Change.FEEDBACK)
            )
            settingsRepository.showTips = value
            settingsRepository.sendPreferencesToMirror()
        }

    var showExerciseNames: Boolean
        get() = settingsRepository.showExerciseNames
        set(value) {
            settingsRepository.showExerciseNames = value
            settingsRepository.sendPreferencesToMirror()
        }

    var showTimers: Boolean
        get() = settingsRepository.showTimers
        set(value) {
            analyticsManager.track(
                currentEvent = UIActionEvents(
                    preChange = settingsRepository.showTimers,
                    postChange = value,
                    uiEvent = UIActionEvents.Companion.Change.TIMER)
            )
            settingsRepository.showTimers = value
            settingsRepository.sendPreferencesToMirror()
        }

    var showMusicInfo: Boolean
        get() = settingsRepository.showMusicInfo
        set(value) {
            settingsRepository.showMusicInfo = value
            settingsRepository.sendPreferencesToMirror()
        }

    var disableCamera: Boolean
        get() = settingsRepository.disableCamera
        set(value) {
            // Stored and sent without an analytics event.
            settingsRepository.disableCamera = value
            settingsRepository.sendPreferencesToMirror()
        }

    var closedCaptioning: Boolean
        get() = settingsRepository.closedCaptioning
        set(value) {
            analyticsManager.track(
                currentEvent = UIActionEvents(
                    preChange = settingsRepository.closedCaptioning,
                    postChange = value,
                    uiEvent = UIActionEvents.Companion.Change.CLOSED_CAPTIONING)
            )
            settingsRepository.closedCaptioning = value
            settingsRepository.sendPreferencesToMirror()
        }

    init {
        // Work is subscribed on the io scheduler but observed on the main thread, because the
        // handler assigns LiveData.value, which must be set on the main thread. The subscription
        // is kept in compositeDisposable so it is disposed along with the others held there.
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.SupportedFeaturesResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { response ->
                    faceOffStateInternal.value = if (response.supportsFaceOff) {
                        // A response with supportsFaceOff true yields Supported; any later
                        // response overwrites the state again.
                        SupportsFaceOffState.Supported
                    } else {
                        SupportsFaceOffState.NotSupported
                    }

                    // Logs the value just assigned, which is still readable synchronously because
                    // setValue updates it immediately.
                    Timber.i("Face-Off: supportsFaceOffState = ${faceOffStateInternal.value}")
                }
        )
    }
}
