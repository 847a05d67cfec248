/*
 * Exchanges the stored user token for a fresh API token through TokenService and saves the new
 * token in SettingsRepository. The call can run blocking, returning the response to the caller, or
 * in the background, with the result written straight to settings. Both paths build the request
 * the same way and only overwrite the API token when the response carries data.
 */
package co.solrodor.android.auth

import co.solrodor.android.model.LoginRequest
import co.solrodor.android.model.RefreshResponse
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.network.API.TokenService
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.timberSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class TokenRepository @Inject constructor(private val settingsRepository: SettingsRepository,
                                          private val tokenService: TokenService) {

    /**
     * Starts as an already-disposed handle, so calling dispose before the first async refresh does
     * nothing.
     */
    private var tokenDisposable: Disposable = Disposables.disposed()

    fun refreshApiTokenSync(): WrappedResponse<RefreshResponse>? {
        val request = LoginRequest(settingsRepository.userToken)
        val response: WrappedResponse<RefreshResponse>? = try {
            // blockingGet holds the calling thread until the service answers, so this must not be
            // called on the main thread.
            tokenService.refreshApiToken(request).blockingGet()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        response?.data?.let { refreshResponse ->
            updateApiToken(refreshResponse.apiToken)
        }
        return response
    }

    fun refreshApiTokenAsync() {
        val request = LoginRequest(settingsRepository.userToken)
        tokenDisposable = tokenService.refreshApiToken(request).subscribeOn(Schedulers.io())
                .timberSubscribe {
                    // The refresh emits once, so its own subscription is disposed as soon as the
                    // result arrives.
                    tokenDisposable.dispose()
                    it.data?.let { refreshResponse ->
                        updateApiToken(refreshResponse.apiToken)
                    }
                }
    }

    internal fun updateApiToken(token: String) {
        Timber.i("Updating Api Token")
        settingsRepository.apiToken = token
    }

}
