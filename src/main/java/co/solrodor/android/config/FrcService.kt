/*
 * Exposes remote feature flags and the remote logging scope as Rx streams backed by
 * BehaviorSubjects that start from hard-coded defaults. load subscribes to user changes. For each
 * user it tags Firebase Analytics with the user's id, email and name, sets the fetch interval and
 * the boolean defaults, then fetches and activates Remote Config. When that fetch completes,
 * processRemoteConfigs reads every key and pushes the result into its subject, so subscribers see
 * the defaults first and the remote values later.
 */
package co.solrodor.android.config

import co.solrodor.android.auth.UserRepository
import co.solrodor.android.util.timberSubscribe
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Provider
import timber.log.Timber

/**
 * Interface for the remote configuration values.
 */
interface FrcService {
    /**
     * Each stream gives a new subscriber its current value, then every later push, including
     * repeats of an unchanged value.
     */
    val isAppleMusicEnabled: Observable<Boolean>
    val isAndroid10OobeOptimizationEnabled: Flowable<Boolean>
    val isOfflineContentEnabled: Observable<Boolean>
    val showUsernameChanged: Observable<Boolean>
    val remoteLoggingScope: Observable<RemoteLoggingScope>
    val isLiveCommunityCameraEnabled: Observable<Boolean>
    fun load()
}

/**
 * Values the subjects emit before any fetch completes; the first three also become Remote Config
 * defaults in load.
 */
private const val IS_APPLE_MUSIC_ENABLED_DEFAULT = true
private const val IS_ANDROID_10_OOBE_OPTIMIZATION_ENABLED_DEFAULT = false
private const val IS_OFFLINE_CONTENT_ENABLED_DEFAULT = false
private const val SHOW_NAME_CHANGE_DEFAULT = false
private const val IS_LIVE_COMMUNITY_CAMERA_ENABLED_DEFAULT = false

private const val STAGING = "staging"
private const val PROD = "prod"
private const val PROPERTY_EMAIL = "email"
private const val PROPERTY_NAME = "name"

/**
 * The [FrcService] over Firebase Remote Config: values are fetched for each signed-in user and
 * published through the subjects below.
 */
class FirebaseRemoteConfigService constructor(
    private val userRepository: Provider<UserRepository>,
    private val remoteConfig: FirebaseRemoteConfig,
    private val firebaseAnalytics: FirebaseAnalytics
) : FrcService {

    /**
     * Holds the fetch intervals in seconds and the Remote Config keys; load uses RELEASE as the
     * interval.
     */
    companion object MinFetchIntervalSeconds {
        const val DEBUG = 0L
        const val RELEASE = 60L

        const val IS_APPLE_MUSIC_ENABLED = "isAppleMusicEnabled"
        const val IS_ANDROID_10_OOBE_OPTIMIZATION_ENABLED = "isAndroid10OobeOptimizationEnabled"
        const val IS_OFFLINE_CONTENT_ENABLED = "isOfflineContentEnabled"
        const val PAPER_TRAILED_USERS = "paperTrailedUsers"
        const val ENABLE_LOGS_FOR_ALL = "enableLogsForAllMankind"
        /**
         * The remote key is uniqueUsernameFeature, not the constant's name; changing the string
         * changes which remote parameter is read.
         */
        const val SHOW_USERNAME_CHANGED = "uniqueUsernameFeature"
        const val IS_LIVE_COMMUNITY_CAMERA_ENABLED = "isLiveCommunityCameraEnabled"
    }

    private var disposable: Disposable = Disposables.disposed()
    private val gson: Gson = Gson()

    private val isAppleMusicEnabledSubject =
        BehaviorSubject.createDefault(IS_APPLE_MUSIC_ENABLED_DEFAULT)
    override val isAppleMusicEnabled: Observable<Boolean> = isAppleMusicEnabledSubject

    private val isAndroid10OobeOptimizationEnabledSubject =
        BehaviorSubject.createDefault(IS_ANDROID_10_OOBE_OPTIMIZATION_ENABLED_DEFAULT)
    /**
     * LATEST backpressure keeps only the newest flag for a slow subscriber, which fits a value
     * where only the current state matters.
     */
    override val isAndroid10OobeOptimizationEnabled: Flowable<Boolean> =
        isAndroid10OobeOptimizationEnabledSubject.toFlowable(BackpressureStrategy.LATEST)

    private val isOfflineContentEnabledSubject =
        BehaviorSubject.createDefault(IS_OFFLINE_CONTENT_ENABLED_DEFAULT)
    override val isOfflineContentEnabled: Observable<Boolean> =
        isOfflineContentEnabledSubject

    private val showUsernameChangeSubject =
        BehaviorSubject.createDefault(SHOW_NAME_CHANGE_DEFAULT)
    override val showUsernameChanged: Observable<Boolean> =
        showUsernameChangeSubject

    /**
     * Until a fetch completes, remote logging is scoped to nobody: Few with an empty set.
     */
    private val remoteLoggingScopeSubject =
        BehaviorSubject.createDefault<RemoteLoggingScope>(RemoteLoggingScope.Few(emptySet()))
    override val remoteLoggingScope: Observable<RemoteLoggingScope> = remoteLoggingScopeSubject

    private val isLiveCommunityCameraEnabledSubject = BehaviorSubject.createDefault(IS_LIVE_COMMUNITY_CAMERA_ENABLED_DEFAULT)
    override val isLiveCommunityCameraEnabled: Observable<Boolean> = isLiveCommunityCameraEnabledSubject

    override fun load() {
        // Runs once for each user that onUserChanged emits, off the main thread, so each sign-in
        // or user switch triggers a fresh fetch.
        disposable = userRepository.get().onUserChanged
            .observeOn(Schedulers.io())
            .timberSubscribe { user ->
                firebaseAnalytics.apply {
                    setUserId(user.uuid)
                    setUserProperty(PROPERTY_EMAIL, user.email)
                    setUserProperty(PROPERTY_NAME, user.name)
                }

                // With RELEASE this is 60 seconds, so Remote Config may answer a fetch made within
                // a minute of the last one from its cache instead of the server.
                val minimumFetchIntervalSeconds = RELEASE
                Timber.d("Firebase Remote Config minimum fetch interval: $minimumFetchIntervalSeconds")
                remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
                    this.minimumFetchIntervalInSeconds = minimumFetchIntervalSeconds
                })

                // Only these three boolean keys get in-app defaults; the JSON-valued keys rely on
                // the fallbacks in processRemoteConfigs.
                val defaults = mapOf(
                    IS_APPLE_MUSIC_ENABLED to IS_APPLE_MUSIC_ENABLED_DEFAULT,
                    IS_ANDROID_10_OOBE_OPTIMIZATION_ENABLED to IS_ANDROID_10_OOBE_OPTIMIZATION_ENABLED_DEFAULT,
                    IS_OFFLINE_CONTENT_ENABLED to IS_OFFLINE_CONTENT_ENABLED_DEFAULT
                )
                remoteConfig.setDefaultsAsync(defaults)

                // The complete listener fires on failure as well as on success. So the subjects
                // are refreshed from whatever values are active or defaulted even when the fetch
                // fails, and the failure is also logged.
                remoteConfig.fetchAndActivate()
                    .addOnCompleteListener {
                        processRemoteConfigs()
                    }
                    .addOnFailureListener(Timber::e)
            }
    }

    /**
     * Reads each key from the active configuration and pushes it into its subject, one key at a
     * time; a malformed JSON value for one key is logged and does not stop the keys after it.
     */
    fun processRemoteConfigs() {
        val appleMusicEnabled = remoteConfig.getBoolean(IS_APPLE_MUSIC_ENABLED)
        Timber.d("Firebase Remote Config $IS_APPLE_MUSIC_ENABLED = $appleMusicEnabled")
        isAppleMusicEnabledSubject.onNext(appleMusicEnabled)

        val android10OobeOptimizationEnabled =
            remoteConfig.getBoolean(IS_ANDROID_10_OOBE_OPTIMIZATION_ENABLED)
        Timber.d("Firebase Remote Config $IS_ANDROID_10_OOBE_OPTIMIZATION_ENABLED = $android10OobeOptimizationEnabled")
        isAndroid10OobeOptimizationEnabledSubject.onNext(android10OobeOptimizationEnabled)

        val offlineContentEnabled =
            remoteConfig.getBoolean(IS_OFFLINE_CONTENT_ENABLED)
        Timber.d("Firebase Remote Config $IS_OFFLINE_CONTENT_ENABLED = $offlineContentEnabled")
        isOfflineContentEnabledSubject.onNext(offlineContentEnabled)

        val enabledForAll: Boolean = remoteConfig.getBoolean(ENABLE_LOGS_FOR_ALL)
        // When enableLogsForAllMankind is true it overrides the user list, which is then not read
        // at all.
        if (enabledForAll) {
            Timber.d("Firebase Remote Config enableLogsForAll = $enabledForAll")
            remoteLoggingScopeSubject.onNext(RemoteLoggingScope.Everyone)
        } else {
            // Expected as a JSON array of strings; for example ["a","b","a"] becomes Few of the
            // set {a, b}, because duplicates collapse.
            val trailedUsers = remoteConfig.getString(PAPER_TRAILED_USERS)
            try {
                remoteLoggingScopeSubject.onNext(
                    RemoteLoggingScope.Few(
                        userSet = gson.fromJson(
                            trailedUsers,
                            Array<String>::class.java
                        ).toSet()
                    )
                )
                Timber.d("Firebase Remote Config members are = $trailedUsers")
            } catch (t: Throwable) {
                // On a parse error nothing is emitted, so subscribers keep the previously emitted
                // scope.
                Timber.e(t, "Firebase Remote Config error getting members to monitor")
            }
        }

        val usernamChange = remoteConfig.getString(SHOW_USERNAME_CHANGED)
        val remoteShowUsernameChanged: ShowUsernameChangedConfig? = try {
            // Parsed as a JSON object into ShowUsernameChangedConfig; a thrown error becomes null
            // here.
            gson.fromJson(usernamChange, ShowUsernameChangedConfig::class.java)
        } catch (t: Throwable) {
            Timber.e(t, "Invalid showUsernameChanged value: $usernamChange")
            null
        }
        // The elvis fallback covers both a failed parse and a null result from Gson, so a value is
        // always emitted for this key.
        val showUsernameChanged = remoteShowUsernameChanged
            ?: ShowUsernameChangedConfig(false, false, false)
        Timber.d("showUsernameChanged: ${showUsernameChanged.getValue()} from $usernamChange")
        this.showUsernameChangeSubject.onNext(showUsernameChanged.getValue())

        val isLiveCameraEnabledRaw = remoteConfig.getString(IS_LIVE_COMMUNITY_CAMERA_ENABLED)
        // Handled the same way as the username setting: a parse error or a null result falls back
        // to a config built from three false values.
        val parsedLiveCameraEnabled = try {
            gson.fromJson(isLiveCameraEnabledRaw, LiveCommunityCameraConfig::class.java)
        } catch (t: Throwable) {
            Timber.e(t, "Invalid isLiveCommunityCameraEnabled value: $isLiveCameraEnabledRaw")
            null
        }
        val resolvedLiveCameraEnabled = parsedLiveCameraEnabled
            ?: LiveCommunityCameraConfig(false, false, false)
        Timber.d("isLiveCommunityCameraEnabled: ${resolvedLiveCameraEnabled.getValue()} from $isLiveCameraEnabledRaw")
        isLiveCommunityCameraEnabledSubject.onNext(resolvedLiveCameraEnabled.getValue())
    }
}
