/*
 * Builds a Feed.fm audio player from the first config that ConfigRepository emits, and publishes
 * what the player reports through subjects that replay their latest value. The config is handled
 * on the main thread: a player is built with the config's client id and secret and with this
 * object as its availability listener, and the config subscription is then disposed. When the SDK
 * reports the player available, it is stored, then a chosen default station name is emitted, then
 * the station list.
 */
package co.solrodor.android.music

import android.content.Context

import co.solrodor.android.ConfigRepository
import co.solrodor.android.util.timberSubscribe

import fm.feed.android.playersdk.FeedAudioPlayer
import fm.feed.android.playersdk.models.StationList

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class FeedFmManager @Inject constructor(
    configRepository: ConfigRepository,
    private val context: Context
): FeedAudioPlayer.AvailabilityListener {

    var feedFmPlayer: FeedAudioPlayer? = null
    private val feedFmStationSubject = BehaviorSubject.create<StationList>()
    var feedFmStationObservable: Observable<StationList> = feedFmStationSubject
    private val defaultStationSubject = BehaviorSubject.create<String>()
    var defaultStationObservable: Observable<String> = defaultStationSubject
    private val configDisposable: Disposable

    init {
        configDisposable = configRepository.config
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { config ->
                FeedAudioPlayer.Builder()
                    .setContext(context)
                    .setToken(config.feedFmClientId)
                    .setSecret(config.feedfmClientSecret)
                    .setAvailabilityListener(this)
                    .build()

                // This stops later configs from building more players. It relies on observeOn
                // posting the emission to the main thread after subscribe has returned, so
                // configDisposable is already assigned.
                onCleared()
            }
    }

    /**
     * In this case feedFmPlayer stays null and neither subject emits, so subscribers see nothing.
     */
    override fun onPlayerUnavailable(t: Exception) {
        Timber.e(t)
    }

    override fun onPlayerAvailable(feedAudioPlayer: FeedAudioPlayer) {
        feedFmPlayer = feedAudioPlayer
        val stationList = feedAudioPlayer.stationList
        defaultStationSubject.onNext(getDefaultStation(stationList))
        feedFmStationSubject.onNext(feedAudioPlayer.stationList)
    }

    /**
     * returns the name of the first station whose name contains DEFAULT_USA_STATION (ignoring case),
     * or DEFAULT_INTERNATIONAL_STATION if there is none
     */
    private fun getDefaultStation(stationList: StationList): String {
        // Example: for stations "Hip Hop" and "Top Pop Hits", "Top Pop Hits" is chosen. For an
        // empty list, the international name is returned.
        return stationList.find {
            val name = it.name
            name.contains(DEFAULT_USA_STATION, true)
        }?.name ?: DEFAULT_INTERNATIONAL_STATION
    }

    fun onCleared() {
        configDisposable.dispose()
    }
}
