package co.solrodor.android.network

import co.solrodor.android.util.SettingsRepository

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class MirrorHttpInterceptor @Inject constructor(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val settingsRepository: SettingsRepository,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val origRequest = chain.request()
        // Every exception from the chain is rethrown as a MirrorHttpException (an IOException, so
        // OkHttp reports it as a failed call) with the original as its cause.
        return try {
            chain.proceed(
                origRequest
                    .newBuilder()
                    .header("Authorization", "Bearer ${settingsRepository.apiToken}")
                    .build()
            ).also {
                // Unsuccessful responses are only logged and are still returned to the caller.
                if (!it.isSuccessful) {
                    firebaseCrashlytics.log("E/HttpException Unsuccessful request ${it.request.method} on ${it.request.url.toUrl().path}")
                }
            }
        } catch (e: Exception) {
            throw MirrorHttpException.wrap(origRequest, e)
        }
    }
}
