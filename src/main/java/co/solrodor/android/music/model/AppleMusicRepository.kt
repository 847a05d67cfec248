/*
 * Fetches Apple Music playlists through AppleMusicApi and reports the outcome as an Either, so
 * request failures arrive as Left values instead of Rx errors. Successful results are filtered,
 * may seed the saved playlist choice in SettingsRepository and are tracked in analytics. Failures
 * become localized Error values and are tracked as well.
 */
package co.solrodor.android.music.model

import android.content.Context

import arrow.core.Either
import arrow.core.Left
import arrow.core.Right

import co.solrodor.android.R
import co.solrodor.android.analytics.events.connection.MusicProviderAuth
import co.solrodor.android.music.AppleMusicApi
import co.solrodor.android.music.model.applemusic.ApplePlayList
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.SettingsRepository

import io.reactivex.Single

import java.net.SocketTimeoutException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

import timber.log.Timber

@Singleton
class AppleMusicRepository @Inject constructor(
    private val context: Context,
    private val api: AppleMusicApi,
    private val analyticsManager: AnalyticsManager,
    val settingsRepository: SettingsRepository
) {

    fun fetchPlaylists(): Single<Either<Error, List<ApplePlayList>>> {
        Timber.i(">>> fetch Apple Music playlists")
        return api.fetchPlaylists(
            getAppleAuthToken(),
            settingsRepository.appleMusicUserToken,
            DEFAULT_LIMIT,
            DEFAULT_OFFSET
        ).map<Either<Error, List<ApplePlayList>>> {
            Timber.i(">>> fetch Apple Music playlists is complete: ${it.data}")

            // A null data field yields an empty list, so the result is still Right; entries
            // without a globalId are dropped.
            val playlists = it.data?.filter { playList ->
                playList.attributes.playParams.globalId != null
            } ?: emptyList()

            // Select the first playlist when none has been chosen yet
            if (settingsRepository.applePlaylistId.isEmpty() && playlists.isNotEmpty()) {
                settingsRepository.applePlaylistName = playlists.first().attributes.name
                // The filter above kept only entries whose globalId was non-null, which is what
                // this !! relies on.
                settingsRepository.applePlaylistId = playlists.first().attributes.playParams.globalId!!
            }
            analyticsManager.track("Apple Music", MusicProviderAuth(success = true))
            Right(playlists)
        }.onErrorReturn {
            // For example, a 401 response becomes NonRetryable with errorCode 401, a timeout
            // becomes Retryable without a code, and any other throwable becomes NonRetryable with
            // a null code.
            val error = when (it) {
                is SocketTimeoutException -> Error.Retryable(
                    context.getString(R.string.apple_api_connection_timeout)
                )
                is HttpException -> {
                    Error.NonRetryable(context.getString(R.string.general_error), it.code())
                }
                else -> Error.NonRetryable(context.getString(R.string.general_error))
            }
            Timber.e(">>> fetch Apple Music playlists error: $it")
            analyticsManager.track("Apple Music", MusicProviderAuth(errorReason = it.message, success = false))
            Left(error)
        }
    }

    /**
     * Built on every call, so a changed developer token applies to the next fetch.
     */
    private fun getAppleAuthToken(): String {
        return "Bearer ${settingsRepository.appleDeveloperToken}"
    }

    companion object {
        const val DEFAULT_LIMIT = 50
        const val DEFAULT_OFFSET = 0
    }
}
