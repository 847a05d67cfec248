/*
 * Waits for a server health check before loading config, then builds a PubNub client from the
 * loaded keys. Creating the repository starts a ping, and each status it reaches is pushed into a
 * BehaviorSubject. getServerPing waits for the first status that is not InProgress and turns
 * anything but Success into ServerPingException. config waits for the ping, fetches, then copies
 * two credentials into settingsRepository; buildPubNub maps that shared result into a PubNub
 * instance.
 */
package co.solrodor.android

import co.solrodor.android.model.Config
import co.solrodor.android.network.API.ConfigService
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.retryWithDelay

import co.solrodor.android.config.HostSettings
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

private const val NUM_RETRIES = 2L
private const val RETRY_DELAY_MS = 2000L

@Singleton
class ConfigRepository @Inject constructor(
        private val configService: ConfigService,
        @Suppress("MemberVisibilityCanBePrivate") val settingsRepository: SettingsRepository
) {
    private var serverPingDisposable: Disposable = Disposables.disposed()
    /**
     * BehaviorSubject replays the latest status, so a subscriber arriving after the ping finished
     * still sees Success or Failure at once.
     */
    private val serverPingSubject = BehaviorSubject.create<ServerPingStatus>()

    init {
        requestServerPing()
    }

    /**
     * Built once per repository; through cache, the first subscriber triggers the wait and fetch,
     * and later subscribers get the stored outcome, even after another requestServerPing.
     */
    val config: Single<Config> = getServerPing()
            .andThen(configService.fetchConfig().retryWithDelay(NUM_RETRIES, RETRY_DELAY_MS))
            .map {
                settingsRepository.feedFmClientId = it.data!!.feedFmClientId
                settingsRepository.appleDeveloperToken = it.data!!.appleMusicDeveloperToken
                it.data!!
            }
            .cache()

    fun getServerPing(): Completable =
            serverPingSubject.filter { it != ServerPingStatus.InProgress }
                    .firstOrError()
                    .flatMapCompletable {
                        when (it) {
                            ServerPingStatus.Success -> Completable.complete()
                            else -> Completable.error(ServerPingException())
                        }
                    }

    fun buildPubNub(): Single<PubNub> {
        return config.map {
            val configuration = PNConfiguration()
            configuration.publishKey = it.pubnubPublishKey
            configuration.subscribeKey = it.pubnubSubscribeKey
            // The origin is replaced, with isSecure set to false, only when HostSettings yields a
            // non-empty PUBNUB_ORIGIN value; otherwise PubNub keeps its defaults.
            HostSettings.baseUrl(HostSettings.PUBNUB_ORIGIN, "").takeIf { origin -> origin.isNotEmpty() }?.let { origin ->
                configuration.origin = origin
                configuration.isSecure = false
            }
            PubNub(configuration)
        }
    }

    fun requestServerPing() {
        // Cancels the earlier ping first, so an old request cannot push Success or Failure after
        // the new InProgress.
        serverPingDisposable.dispose()
        serverPingSubject.onNext(ServerPingStatus.InProgress)
        serverPingDisposable = configService.serverPing().retryWithDelay(NUM_RETRIES, RETRY_DELAY_MS)
                .subscribeOn(Schedulers.io())
                .subscribe(Action { serverPingSubject.onNext(ServerPingStatus.Success) }
                ) { t: Throwable? ->
                    Timber.e(t, "Exception requesting server healthcheck")
                    serverPingSubject.onNext(ServerPingStatus.Failure)
                }
    }
}
