/*
 * Exposes remote config values from an FrcService as Rx streams, forwarding each property and the
 * load request straight to that service. Most values pass through as Observables; one is narrowed
 * to a Single.
 */
package co.solrodor.android.config

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository of remotely configurable values.
 */
@Singleton
class RemoteConfigRepository @Inject constructor(
    private val service: FrcService
) {
    val isAppleMusicEnabled: Observable<Boolean> = service.isAppleMusicEnabled
    /**
     * firstOrError emits only the service's first value, or an error if the stream completes
     * without emitting any.
     */
    val isAndroid10OobeOptimizationEnabled: Single<Boolean> = service.isAndroid10OobeOptimizationEnabled.firstOrError()
    val isOfflineContentEnabled: Observable<Boolean> = service.isOfflineContentEnabled
    val showUsernameChanged: Observable<Boolean> = service.showUsernameChanged
    val remoteLoggingScope: Observable<RemoteLoggingScope> = service.remoteLoggingScope
    val isLiveCommunityCameraEnabled: Observable<Boolean> = service.isLiveCommunityCameraEnabled

    /**
     * Asks the service to load the remote configs.
     */
    fun load() {
        service.load()
    }
}
