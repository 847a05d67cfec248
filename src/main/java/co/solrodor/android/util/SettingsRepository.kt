/*
 * Keeps app settings in shared preferences and publishes some changes as Rx streams. Each property
 * reads and writes one key in either the per-user store (USER) or the device-wide store (DEVICE),
 * so a value is saved as soon as it is assigned, and several setters then emit on a subject.
 * In-memory fields such as overrideFeedFMStation and playMusicHack change which music settings get
 * reported. getMusic and sendPreferencesToMirror turn the current values into proto messages for
 * the mirror. The camera subject can only be primed by initObservableSubjects once the USER store
 * is initialized.
 */
package co.solrodor.android.util

import androidx.core.math.MathUtils.clamp

import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.sharedPreferences.SharedPreferencesManager
import co.solrodor.android.sharedPreferences.SharedPrefsType
import co.solrodor.android.sharedPreferences.get
import co.solrodor.android.sharedPreferences.saveJson
import co.solrodor.android.sharedPreferences.set

import com.google.gson.Gson
import com.solrodor.proto.Music
import com.solrodor.proto.MusicType
import com.solrodor.proto.workout.MirrorVideoSize

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Singleton

import timber.log.Timber

/**
 * Lower bound for the clamp in both volume setters; MAX_VOLUME_LEVEL is the upper bound.
 */
private const val MIN_VOLUME_LEVEL = 0

private const val DEFAULT_PHOTO_REMIND_ME_LATER_COUNT = 0
private const val DEFAULT_APP_OPENED_COUNT = 0
private const val MAX_VOLUME_LEVEL = 100
/**
 * Shared default for both volume properties when nothing is stored.
 */
private const val DEFAULT_VOLUME_LEVEL = 50
/**
 * Brightness default; unlike volume, brightness is never clamped.
 */
private const val DEFAULT_MIRROR_BRIGHTNESS = 50

@Singleton
class SettingsRepository constructor(
        private val protoServiceManager: ProtoServiceManager,
        private val preferencesManager: SharedPreferencesManager
) {

    /**
     * Kept only in memory. When set, it replaces the stored feedFmStation for selection and makes
     * getMusic build a FEED_FM message even if Apple Music is the chosen source.
     */
    var overrideFeedFMStation: String? = null
    /**
     * Also memory-only; passed unchanged into every SendPreferenceRequest.
     */
    var playMusicHack = true

    /**
     * Emits Unit after any audio-related setter runs, without saying which value changed; as a
     * PublishSubject it gives late subscribers no earlier emissions.
     */
    private val audioSettingsSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    val audioSettingsUpdated: Observable<Unit> get() = audioSettingsSubject

    /**
     * BehaviorSubject, so each new subscriber first gets the last list passed to
     * updateSupportedMusicTypes.
     */
    private val supportedMusicTypesInternal: BehaviorSubject<List<MusicType>> = BehaviorSubject.create<List<MusicType>>()
    val supportedMusicTypes: Observable<List<MusicType>> get() = supportedMusicTypesInternal

    /**
     * Emits the assigned MusicSource on every assignment, even when it equals the previous value.
     */
    private val musicSourceChangeSubject: PublishSubject<MusicSource> = PublishSubject.create<MusicSource>()
    val musicSourceChange: Observable<MusicSource> get() = musicSourceChangeSubject

    /**
     * Emits true only when musicVolume is set, not instructorVolume.
     */
    private val musicVolumeChangeSubject: PublishSubject<Boolean> = PublishSubject.create()
    val musicVolumeChange: Observable<Boolean> get() = musicVolumeChangeSubject

    private val closedCaptionChangeSubject: PublishSubject<Boolean> = PublishSubject.create()
    val closedCaptionChange: Observable<Boolean> get() = closedCaptionChangeSubject

    /**
     * Holds no value until initObservableSubjects or the workoutCameraIsEnabled setter pushes one;
     * after that it replays the latest value to new subscribers.
     */
    private val workoutCameraEnabledSubject = BehaviorSubject.create<Boolean>()
    val workoutCameraEnabled: Observable<Boolean> get() = workoutCameraEnabledSubject

    /**
     * Stored as 0, 1 or 2 and mapped by videoSize; the default 1 means LARGE.
     */
    var instructorVideoSize: Int
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["instructor_video_size", 1]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["instructor_video_size"] = value
        }

    /**
     * These display toggles default to true when nothing is stored; disableCamera and
     * closedCaptioning default to false.
     */
    var faceOff: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["face_off", true]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["face_off"] = value
        }

    var showCommunity: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_community", true]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_community"] = value
        }

    var showHeartRate: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_heart_rate", true]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_heart_rate"] = value
        }

    var showCalories: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_calories", true]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_calories"] = value
        }

    var showPoints: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_points", true]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_points"] = value
        }

    var showCustomExercises: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_custom_exercises", true]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_custom_exercises"] = value
        }

    var showTips: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_tips_and_encouragement", true]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_tips_and_encouragement"] = value
        }

    var showExerciseNames: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_exercise_names", true]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_exercise_names"] = value
        }

    var showTimers: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_timers", true]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_timers"] = value
        }

    var showMusicInfo: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_music_info", true]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["see_music_info"] = value
        }

    /**
     * Shares the disable_camera key with isCameraDisabled, so both properties read and write one
     * stored value.
     */
    var disableCamera: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["disable_camera", false]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["disable_camera"] = value
        }

    // whether the user allowed the workout camera
    var workoutCameraIsEnabled: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["permission_workout_camera", true]
        set(value) {
            // Saved before emitting, so a subscriber that reads the property back sees the new
            // value.
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["permission_workout_camera"] = value
            workoutCameraEnabledSubject.onNext(value)
        }

    /**
     * Its setter does not emit on closedCaptionChange.
     */
    var closedCaptioning: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["closed_captioning", false]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["closed_captioning"] = value
        }

    /**
     * Identity fields live in the DEVICE store and are blanked by clearUserInformation.
     */
    var name: String
        get() = preferencesManager.getPrefsFor(SharedPrefsType.DEVICE)["name", ""]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.DEVICE)["name"] = value
        }

    var email: String
        get() = preferencesManager.getPrefsFor(SharedPrefsType.DEVICE)["email", ""]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.DEVICE)["email"] = value
        }

    var userToken: String
        get() = preferencesManager.getPrefsFor(SharedPrefsType.DEVICE)["user_token", ""]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.DEVICE)["user_token"] = value
        }

    var apiToken: String
        get() = preferencesManager.getPrefsFor(SharedPrefsType.DEVICE)["api_token", ""]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.DEVICE)["api_token"] = value
        }

    var userId: String
        get() = preferencesManager.getPrefsFor(SharedPrefsType.DEVICE)["user_id", ""]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.DEVICE)["user_id"] = value
        }

    var sleepModeMinutes: Int
        get() = preferencesManager.getPrefsFor(SharedPrefsType.DEVICE)["timer_picker_minutes", 10]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.DEVICE)["timer_picker_minutes"] = value
        }

    // 0-100
    var musicVolume: Int
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["music_volume", DEFAULT_VOLUME_LEVEL]
        set(value) {
            // Only the stored value is clamped, e.g. 150 becomes 100 and -5 becomes 0; the getter
            // returns what is stored, defaulting to 50.
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["music_volume"] = clamp(value, MIN_VOLUME_LEVEL, MAX_VOLUME_LEVEL)
            musicVolumeChangeSubject.onNext(true)
            audioSettingsSubject.onNext(Unit)
        }

    // 0-100
    var instructorVolume: Int
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["instructor_volume", DEFAULT_VOLUME_LEVEL]
        set(value) {
            // Same clamp as musicVolume, but without a musicVolumeChange emission.
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["instructor_volume"] = clamp(value, MIN_VOLUME_LEVEL, MAX_VOLUME_LEVEL)
            audioSettingsSubject.onNext(Unit)
        }

    var musicSource: MusicSource
        get() {
            // The source is stored as Gson JSON through saveJson; if parsing throws or yields
            // null, MirrorMusic is used.
            return preferencesManager.getPrefsFor(SharedPrefsType.USER)["music_source", ""].let {
                try {
                    Gson().fromJson(it, MusicSource::class.java)
                } catch (e: Exception) {
                    null
                }
            } ?: MusicSource.MirrorMusic
        }
        set(value) {
            // Saved before emitting, so listeners that read musicSource get the new value.
            preferencesManager.getPrefsFor(SharedPrefsType.USER).saveJson("music_source", value)
            musicSourceChangeSubject.onNext(value)
            audioSettingsSubject.onNext(Unit)
        }

    val musicStation: String
        get() {
            // Uses the stored feedFmStation, not selectedFeedFMStation, so overrideFeedFMStation
            // does not change this value.
            return when (musicSource) {
                MusicSource.MirrorMusic -> feedFmStation
                MusicSource.AppleMusic -> applePlaylistName
            }
        }

    /**
     * Each Apple token and playlist setter signals audioSettingsUpdated on its own, so changing
     * three fields gives three emissions.
     */
    var appleMusicUserToken: String
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["apple_music_user_token", ""]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["apple_music_user_token"] = value
            audioSettingsSubject.onNext(Unit)
        }

    /**
     * musicStation reports this name for Apple Music, while getMusic sends applePlaylistId.
     */
    var applePlaylistName: String
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["apple_station_name", ""]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["apple_station_name"] = value
            audioSettingsSubject.onNext(Unit)
        }

    var applePlaylistId: String
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["apple_station_id", ""]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["apple_station_id"] = value
            audioSettingsSubject.onNext(Unit)
        }

    var shuffleMusic: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["music_shuffle", false]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["music_shuffle"] = value
            audioSettingsSubject.onNext(Unit)
        }

    /**
     * Assigning the stored station emits audioSettingsUpdated; assigning overrideFeedFMStation
     * emits nothing.
     */
    var feedFmStation: String
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["feed_fm_station", ""]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["feed_fm_station"] = value
            audioSettingsSubject.onNext(Unit)
        }

    var feedFmClientId: String
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["feed_fm_client_id", ""]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["feed_fm_client_id"] = value
            audioSettingsSubject.onNext(Unit)
        }

    var lastConnectedMirror: String
        get() = preferencesManager.getPrefsFor(SharedPrefsType.DEVICE)["last_connected_mirror", ""]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.DEVICE)["last_connected_mirror"] = value
        }

    /**
     * Same stored value as disableCamera.
     */
    var isCameraDisabled: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["disable_camera", false]
        set(value) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["disable_camera"] = value
        }

    /**
     * Changing the key string would stop reading brightness values already saved under it.
     */
    var mirrorBrightness: Int
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["mirror_brigthness", DEFAULT_MIRROR_BRIGHTNESS]
        set(brightness) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["mirror_brigthness"] = brightness
        }


    // share with community preference, defaults to false
    var isShareWithCommunityEnabled: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["share_with_community", false]
        set(shareWithCommunity) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["share_with_community"] = shareWithCommunity
        }


    /**
     * Sent as auth_token by buildAppleMusic, paired with appleMusicUserToken as refresh_token.
     */
    var appleDeveloperToken: String
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["apple_music_developer_token", ""]
        set(token) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["apple_music_developer_token"] = token
        }

    var photoAppLaunchCount: Int
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["photo_reminder_count", DEFAULT_APP_OPENED_COUNT]
        set(count) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["photo_reminder_count"] = count
        }

    var photoRemindMeLaterCount: Int
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["remind_me_later", DEFAULT_PHOTO_REMIND_ME_LATER_COUNT]
        set(count) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["remind_me_later"] = count
        }

    var ignorePhotoReminder: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["photo_ask_again", false]
        set(ask) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["photo_ask_again"] = ask
        }

    var showUsername: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["username_changed_popover", false]
        set(show) {
            preferencesManager.getPrefsFor(SharedPrefsType.USER)["username_changed_popover"] = show
        }

    /**
     * True until setUserNotSeeMirrorTrainingInfo stores false.
     */
    val isUserNotSeeMirrorTrainingInfo: Boolean
        get() = preferencesManager.getPrefsFor(SharedPrefsType.USER)["mirror_training_info", true]

    /**
     * Call after the USER store is ready; otherwise it logs and returns, and workoutCameraEnabled
     * stays without a value.
     */
    fun initObservableSubjects() {
        if (!preferencesManager.isSharedPrefsInitialized(SharedPrefsType.USER)) {
            Timber.i("per-user SharedPrefs is not yet initialized so the observable subjects cannot be initialized yet")
            return
        }
        // Pushes the stored flag so that workoutCameraEnabled subscribers get the current value.
        workoutCameraEnabledSubject.onNext(workoutCameraIsEnabled)
    }

    /**
     * Example: override null with stored station "x" gives "x"; override "y" gives "y".
     */
    val selectedFeedFMStation: String get() = overrideFeedFMStation ?: feedFmStation

    fun sendPreferencesToMirror() {
        // Passes the repository itself and playMusicHack to the request.
        protoServiceManager.sendRequest(ProtoRequest.SendPreferenceRequest(this, playMusicHack))
    }

    /**
     * Any stored value other than 0, 1 or 2 falls back to DEFAULT.
     */
    val videoSize: MirrorVideoSize
        get() = when (instructorVideoSize) {
            0 -> MirrorVideoSize.DEFAULT
            1 -> MirrorVideoSize.LARGE
            2 -> MirrorVideoSize.SMALL
            else -> MirrorVideoSize.DEFAULT
        }

    /**
     * Setters save at once, so modifier can change several properties and the mirror then gets a
     * single request.
     */
    fun modifyAndSend(modifier: (SettingsRepository) -> Unit) {
        modifier(this)
        sendPreferencesToMirror()
    }

    fun isFeedFMStationToPlay(name: String): Boolean {
        // When the override is set, it alone decides: with override "a" and stored "b", name "b"
        // gives false.
        return overrideFeedFMStation?.let { it == name } ?: (feedFmStation == name)
    }

    fun setUserNotSeeMirrorTrainingInfo() {
        preferencesManager.getPrefsFor(SharedPrefsType.USER)["mirror_training_info"] = false
    }

    /**
     * Blanks the DEVICE identity fields through their setters, then lets the preferences manager
     * handle logout.
     */
    fun clearUserInformation() {
        apiToken = ""
        userToken = ""
        email = ""
        name = ""
        userId = ""
        preferencesManager.onUserLogout()
    }

    /**
     * Replaces the list seen by supportedMusicTypes and replays it to later subscribers.
     */
    fun updateSupportedMusicTypes(musicTypes: List<MusicType>) {
        supportedMusicTypesInternal.onNext(musicTypes)
    }

    /**
     * Apple Music is used only when it is the chosen source and no override station is set;
     * otherwise a FEED_FM message uses selectedFeedFMStation.
     */
    fun getMusic(): Music {
        return Music.Builder().apply {
            if (musicSource == MusicSource.AppleMusic && overrideFeedFMStation == null) {
                buildAppleMusic(this)
            } else {
                buildFeedFm(this)
            }
        }.build()
    }

    private fun buildFeedFm(musicBuilder: Music.Builder) {
        musicBuilder.type(MusicType.FEED_FM)
        musicBuilder.station(selectedFeedFMStation)
        musicBuilder.playlist("")
        // feedFmClientId travels in auth_token, and playlist and refresh_token are sent empty.
        musicBuilder.auth_token(feedFmClientId)
        musicBuilder.refresh_token("")
    }

    private fun buildAppleMusic(musicBuilder: Music.Builder) {
        musicBuilder.type(MusicType.APPLE_MUSIC)
        // With a blank playlist id only the type is set, and the other fields keep the builder's
        // defaults.
        if (applePlaylistId.isNotBlank()) {
            musicBuilder.auth_token(appleDeveloperToken)
            musicBuilder.refresh_token(appleMusicUserToken)
            musicBuilder.playlist(applePlaylistId)
            musicBuilder.station("")
        }
    }

    /**
     * Returns a fixed string rather than reading the installed package's version.
     */
    fun getAppVersion(): String {
        return "1.14.1.7712"
    }

}
