package co.solrodor.android.config

import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Interface for the remote configuration values.
 */
interface FrcService {
    val isAppleMusicEnabled: Observable<Boolean>
    /**
     * Unlike the other values this is a Flowable, and the repository reads only its first item, so
     * it must emit at least once.
     */
    val isAndroid10OobeOptimizationEnabled: Flowable<Boolean>
    val isOfflineContentEnabled: Observable<Boolean>
    val showUsernameChanged: Observable<Boolean>
    /**
     * Decides which user emails fall inside remote logging.
     */
    val remoteLoggingScope: Observable<RemoteLoggingScope>
    val isLiveCommunityCameraEnabled: Observable<Boolean>
    fun load()
}

private const val IS_APPLE_MUSIC_ENABLED_DEFAULT = true
private const val IS_ANDROID_10_OOBE_OPTIMIZATION_ENABLED_DEFAULT = false
private const val IS_OFFLINE_CONTENT_ENABLED_DEFAULT = false
private const val SHOW_NAME_CHANGE_DEFAULT = false
private const val IS_LIVE_COMMUNITY_CAMERA_ENABLED_DEFAULT = false

private const val STAGING = "staging"
private const val PROD = "prod"
private const val PROPERTY_EMAIL = "email"
private const val PROPERTY_NAME = "name"
