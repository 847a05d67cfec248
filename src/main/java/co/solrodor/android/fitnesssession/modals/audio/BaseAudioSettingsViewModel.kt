/*
 * Holds the audio settings for the audio sheet and turns volume requests into stored, tracked
 * changes. The view state is rebuilt from SettingsRepository at creation and on every
 * audioSettingsUpdated event. Volume requests go into two PublishSubjects that debounce for 300
 * ms, so only the last value in a burst is tracked, written to the repository and sent to the
 * mirror. A separate subscription keeps connectedToMirror in step with connection status
 * responses. onCleared ends all subscriptions.
 */
package co.solrodor.android.fitnesssession.modals.audio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.solrodor.android.analytics.events.uipreferences.VolumeChange
import co.solrodor.android.preworkout.playerlist.WorkoutPlayerDevice
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.ui.ScreenSource
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Step for incrementVolumes and decrementVolumes, on the 0 to 100 scale.
 */
private const val VOLUME_DELTA = 10

class BaseAudioSettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    val protoResponseDispatcher: ProtoResponseSubjects,
    val analyticsManager: AnalyticsManager
) : ViewModel() {
    /**
     * Updated on the main thread from connection status responses; nothing in this class reads it.
     */
    var connectedToMirror = false
    private val viewStatesInternal = MutableLiveData<AudioSettingsViewState>()
    val viewStates: LiveData<AudioSettingsViewState> = viewStatesInternal
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each subject carries a whole AudioSettings, but its subscriber reads only its own field, so
     * button presses can feed one object to both.
     */
    private val instructorVolumeSubject: PublishSubject<AudioSettings> = PublishSubject.create()
    private val musicVolumeSubject: PublishSubject<AudioSettings> = PublishSubject.create()
    var streamingDevice = WorkoutPlayerDevice.MIRROR

    init {
        // Set synchronously so the fragment has a state as soon as it starts observing.
        viewStatesInternal.value = buildViewState()

        compositeDisposable.add(
            settingsRepository.audioSettingsUpdated
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    viewStatesInternal.value = buildViewState()
                }
        )

        // A value is applied only after 300 ms pass with no newer one, so a drag from 40 to 70
        // stores only 70. The subscriber then runs on the computation scheduler.
        compositeDisposable.add(
            instructorVolumeSubject
                .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                .timberSubscribe { settings ->
                    analyticsManager.track(
                        currentEvent = VolumeChange(
                            screenSource = settings.screenSource,
                            settings.volumeChangeMode,
                            type = VolumeChange.Companion.Type.Instructor,
                            preChange = settingsRepository.instructorVolume,
                            postChange = settings.instructorVolume
                        )
                    )
                    // preChange above read the stored value before this write, so the event
                    // records both the old and the new volume.
                    settingsRepository.instructorVolume = settings.instructorVolume
                    settingsRepository.sendPreferencesToMirror()
                }
        )

        compositeDisposable.add(
            musicVolumeSubject
                .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                .timberSubscribe { settings ->
                    if (settings.screenSource == ScreenSource.IN_WORKOUT ||
                        settings.screenSource == ScreenSource.DIGITAL
                    ) {
                        // Music changes are tracked only from IN_WORKOUT or DIGITAL, but they are
                        // stored and sent from every source.
                        analyticsManager.track(
                            currentEvent = VolumeChange(
                                screenSource = settings.screenSource,
                                settings.volumeChangeMode,
                                type = VolumeChange.Companion.Type.Music,
                                preChange = settingsRepository.musicVolume,
                                postChange = settings.musicVolume
                            )
                        )
                    }
                    settingsRepository.musicVolume = settings.musicVolume
                    settingsRepository.sendPreferencesToMirror()
                }
        )
        subscribeToMirrorConnection()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * Drops requests equal to the stored music volume, so no event or write follows. The
     * comparison is against the stored value, not against one still waiting in the debounce.
     */
    fun updateMusicVolume(volume: Int, screenSource: ScreenSource) {
        if (volume != settingsRepository.musicVolume) {
            val settings = AudioSettings(screenSource = screenSource, musicVolume = volume)
            musicVolumeSubject.onNext(settings)
        }
    }

    /**
     * No equality check here: every value is debounced and then written, even an unchanged one.
     */
    fun updateInstructorVolume(volume: Int, screenSource: ScreenSource) {
        val settings = AudioSettings(screenSource = screenSource, instructorVolume = volume)
        instructorVolumeSubject.onNext(settings)
    }

    fun incrementVolumes(screenSource: ScreenSource = ScreenSource.IN_WORKOUT) {
        // Stops when either volume is already at 100, so both stop together. Example: music 95 and
        // instructor 60 become 100 and 70; music 100 with instructor 60 changes nothing.
        if (settingsRepository.instructorVolume >= 100 || settingsRepository.musicVolume >= 100) return
        val settings = AudioSettings(
            screenSource = screenSource,
            musicVolume = (settingsRepository.musicVolume + VOLUME_DELTA).coerceAtMost(100),
            instructorVolume = (settingsRepository.instructorVolume + VOLUME_DELTA).coerceAtMost(100),
            volumeChangeMode = VolumeChange.Companion.VolumeChangeMode.Buttons
        )
        // One object feeds both subjects; each debounces on its own and applies its own field.
        instructorVolumeSubject.onNext(settings)
        musicVolumeSubject.onNext(settings)
    }

    fun decrementVolumes(screenSource: ScreenSource = ScreenSource.IN_WORKOUT) {
        // Mirrors incrementVolumes: it stops when either volume is at 0 and clamps at 0, so 5
        // becomes 0.
        if (settingsRepository.instructorVolume <= 0 || settingsRepository.musicVolume <= 0) return
        val settings = AudioSettings(
            screenSource = screenSource,
            musicVolume = (settingsRepository.musicVolume - VOLUME_DELTA).coerceAtLeast(0),
            instructorVolume = (settingsRepository.instructorVolume - VOLUME_DELTA).coerceAtLeast(0),
            volumeChangeMode = VolumeChange.Companion.VolumeChangeMode.Buttons
        )
        instructorVolumeSubject.onNext(settings)
        musicVolumeSubject.onNext(settings)
    }

    private fun buildViewState(): AudioSettingsViewState {
        // An override station forces MirrorMusic and shows the override as the station; otherwise
        // the source and station come from the repository. Either way the music switch is on only
        // when the music volume is above zero.
        val overriddenFeedFmStation = settingsRepository.overrideFeedFMStation
        return if (overriddenFeedFmStation != null) {
            AudioSettingsViewState(
                MusicSource.MirrorMusic,
                settingsRepository.musicVolume,
                settingsRepository.instructorVolume,
                overriddenFeedFmStation,
                settingsRepository.musicVolume > 0
            )
        } else {
            AudioSettingsViewState(
                settingsRepository.musicSource,
                settingsRepository.musicVolume,
                settingsRepository.instructorVolume,
                settingsRepository.musicStation,
                settingsRepository.musicVolume > 0
            )
        }
    }

    /**
     * Connection status responses are subscribed on the io scheduler and applied on the main
     * thread.
     */
    private fun subscribeToMirrorConnection() {
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.ConnectionStatusResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { response ->
                    connectedToMirror = response.isConnected
                }
        )
    }
}
