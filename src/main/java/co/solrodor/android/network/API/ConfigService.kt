/*
 * Declares Retrofit calls that fetch the app configuration and ping the health check. The ping's
 * Completable reports only success or failure.
 */
package co.solrodor.android.network.API

import co.solrodor.android.model.Config
import co.solrodor.android.model.WrappedResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET

interface ConfigService {

    @GET("v2/config/")
    fun fetchConfig(): Single<WrappedResponse<Config>>

    @GET("v2/healthcheck/")
    fun serverPing(): Completable
}
