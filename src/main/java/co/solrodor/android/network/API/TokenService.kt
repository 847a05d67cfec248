/*
 * Posts login credentials to the token endpoint and emits the wrapped refresh response once the
 * Single is subscribed.
 */
package co.solrodor.android.network.API

import co.solrodor.android.model.LoginRequest
import co.solrodor.android.model.RefreshResponse
import co.solrodor.android.model.WrappedResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface TokenService {
    @POST("v2/account/token/")
    fun refreshApiToken(@Body loginRequest: LoginRequest): Single<WrappedResponse<RefreshResponse>>
}
