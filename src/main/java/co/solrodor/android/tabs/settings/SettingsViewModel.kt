/*
 * Gathers settings-screen state from several repositories and managers and republishes each stream
 * as LiveData on the main thread. loadContent clears the inherited compositeDisposable and then
 * subscribes to user changes (each one reloads household state), mirror connection, heart-rate
 * connection, music source and camera availability, and sets the app version once. Because every
 * stream lands in that one composite, calling loadContent again replaces the subscriptions instead
 * of stacking them. The household listener and fetch are also kept in their own fields, so a
 * household reload swaps only those two. showHouseholdMembers reads householdMembersCount, which
 * only the household listener updates.
 */
package co.solrodor.android.tabs.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.R
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.auth.model.User
import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import co.solrodor.android.hr.HRManager
import co.solrodor.android.proto.MirrorState
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.socket.MirrorSocketManager
import co.solrodor.android.tabs.settings.household.HouseholdRepository
import co.solrodor.android.tabs.settings.household.HouseholdRepositoryState
import co.solrodor.android.util.Event
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.UserInteractionRepository
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function3

import javax.inject.Inject

import timber.log.Timber

class SettingsViewModel @Inject constructor(
    private val userInteractionRepository: UserInteractionRepository,
    private val protoResponseDispatcher: ProtoResponseSubjects,
    private val userRepository: UserRepository,
    private val householdRepository: HouseholdRepository,
    private val hrManager: HRManager,
    private val mirrorSocketManager: MirrorSocketManager,
    private val settingsRepository: SettingsRepository
) : BaseViewModel() {

    /**
     * Pairs a drawable resource with a display name; value holds the drawable id, not an ordinal.
     */
    enum class SourceId(val value: Int, val sourceName: String) {
        MIRROR_MUSIC(R.drawable.ic_mirror_music, "Mirror Music"),
        APPLE_MUSIC(R.drawable.ic_apple_music_icon_blk, "Apple Music")
    }

    /**
     * Set from onUserChanged inside loadContent; stays null until the first user arrives.
     */
    var user: User? = null
        private set
    private val firstTimeHouseholdModalInternal = MutableLiveData<Event<Boolean>>()
    val firstTimeHouseholdModal: LiveData<Event<Boolean>> = firstTimeHouseholdModalInternal
    /**
     * Starts with a default state, so mirrorState already has a value before loadMirrorState runs.
     */
    private val mirrorStateInternal = MutableLiveData(SettingsMirrorState())
    val mirrorState: LiveData<SettingsMirrorState> = mirrorStateInternal
    private val hrmStateInternal = MutableLiveData<SettingsHrmState>()
    val hrmState: LiveData<SettingsHrmState> = hrmStateInternal
    private val musicStateInternal = MutableLiveData<SettingsMusicState>()
    val musicState: LiveData<SettingsMusicState> = musicStateInternal
    private val householdStateInternal = MutableLiveData<SettingsHouseholdState>()
    val householdState: LiveData<SettingsHouseholdState> = householdStateInternal
    /**
     * Last member count seen from HouseholdsChanged; it stays 0 until one arrives, which
     * showHouseholdMembers treats as having no members.
     */
    private var householdMembersCount: Int = 0
    /**
     * These start disposed, so the first dispose or remove acts on a real object that has nothing
     * to stop.
     */
    private var householdDisposable: Disposable = Disposables.disposed()
    private var householdListenerDisposable: Disposable = Disposables.disposed()
    private var householdFetchDisposable: Disposable = Disposables.disposed()
    private val cameraOnStateInternal = MutableLiveData<SettingsCameraOnState>()
    val cameraOnState: LiveData<SettingsCameraOnState> = cameraOnStateInternal
    private val appVersionStateInternal = MutableLiveData<SettingsAppVersionState>()
    val appVersionState: LiveData<SettingsAppVersionState> = appVersionStateInternal

    fun showHouseholdMembers() {
        // This subscription is not in compositeDisposable; it disposes itself on the first value,
        // so only one answer is handled.
        householdDisposable = userInteractionRepository.hasShownHouseholdPopUp().observeOn(
            AndroidSchedulers.mainThread()
        ).timberSubscribe { isShown ->
            householdDisposable.dispose()
            // Example: not shown yet and 0 members gives Event(true), and the first-time modal
            // opens; not shown with 3 members gives Event(false).
            if (isShown || householdMembersCount != 0) {
                firstTimeHouseholdModalInternal.value = Event(false)
            } else {
                firstTimeHouseholdModalInternal.value = Event(true)
            }
        }
    }

    fun loadContent() {
        // Disposes the previous subscriptions, so a repeat call does not duplicate the listeners.
        compositeDisposable.clear()

        compositeDisposable.add(
            userRepository.onUserChanged
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { user ->
                    this@SettingsViewModel.user = user
                    loadHouseholdState()
                }
        )
        // The remaining loads run right after the user subscription is set up, so none of them
        // waits for a user.
        loadMirrorState()
        loadHrmState()
        loadMusicState()
        loadCameraOnState()
        loadAppVersion()
    }

    private fun loadMirrorState() {
        // Emits disconnected first, so the UI shows a known state until the socket stream emits.
        emitMirrorState(MirrorState.NotConnected)
        compositeDisposable.add(
            mirrorSocketManager.mirrorState
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { state -> emitMirrorState(state) }
        )
    }

    private fun emitMirrorState(mirrorState: MirrorState) {
        // NotConnected maps to SettingsMirrorState(false). Connected copies the details and trims
        // the display name, so " Living Room " becomes "Living Room".
        val state = when (mirrorState) {
            is MirrorState.NotConnected -> SettingsMirrorState(false)
            is MirrorState.Connected -> SettingsMirrorState(
                true,
                mirrorState.displayName.trim(),
                mirrorState.ssid,
                mirrorState.osVersion,
                mirrorState.serial
            )
        }

        mirrorStateInternal.value = state
    }

    fun loadHrmState() {
        compositeDisposable.add(
            hrManager.hrConnection
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { state ->
                    hrmStateInternal.value = SettingsHrmState(state)
                }
        )
    }

    private fun loadMusicState() {
        // Publishes the current source at once, then follows changes.
        emitMusicState(settingsRepository.musicSource)

        compositeDisposable.add(
            settingsRepository.musicSourceChange
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { state ->
                    emitMusicState(state)
                }
        )
    }

    private fun emitMusicState(musicSource: MusicSource) {
        // Exhaustive over MusicSource, so a new source needs a matching SourceId.
        val id = when (musicSource) {
            MusicSource.MirrorMusic -> SourceId.MIRROR_MUSIC
            MusicSource.AppleMusic -> SourceId.APPLE_MUSIC
        }
        val state = SettingsMusicState(id)
        musicStateInternal.value = state
    }

    fun loadHouseholdState() {
        // CompositeDisposable.remove also disposes, which stops the previous listener and fetch.
        // On the first call they are the disposed placeholders and not in the composite, so
        // nothing changes.
        compositeDisposable.remove(householdListenerDisposable)
        compositeDisposable.remove(householdFetchDisposable)
        compositeDisposable.add(
            householdRepository.onHouseholdsChanged
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    // Any other HouseholdRepositoryState value is ignored.
                    if (it is HouseholdRepositoryState.HouseholdsChanged) {
                        householdMembersCount = it.members.size
                        householdStateInternal.value =
                            SettingsHouseholdState(it.members.size, it.limit)
                    }
                }.also { householdListenerDisposable = it })

        // The fetch result is discarded because members arrive through onHouseholdsChanged. Errors
        // are only logged, and no main-thread hop is needed since no LiveData is touched here.
        compositeDisposable.add(
           householdRepository.fetchMembers().subscribe({}, { Timber.e(it) }).also { householdFetchDisposable = it }
        )
    }

    private fun loadCameraOnState() {
        // combineLatest emits only after all three sources have emitted once, then on every later
        // change. cameraOnState stays unset until a SupportedFeaturesResponse arrives.
        val observable = Observable.combineLatest<MirrorState, ProtoResponse.SupportedFeaturesResponse, Boolean, SettingsCameraOnState>(
            mirrorSocketManager.mirrorState,
            protoResponseDispatcher.onResponse(ProtoResponse.SupportedFeaturesResponse::class.java),
            settingsRepository.workoutCameraEnabled,
            Function3 { t1, t2, t3 -> SettingsCameraOnState(t1 is MirrorState.Connected, t2.supportsWorkoutCameraLocalRecording, t3) }
        )

        compositeDisposable.add(
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    Timber.d("CameraOn state: $it")
                    cameraOnStateInternal.value = it
                }
        )
    }

    private fun loadAppVersion() {
        // Read once per loadContent; no change stream is observed.
        appVersionStateInternal.value = SettingsAppVersionState(settingsRepository.getAppVersion())
    }
}
