/*
 * Retrofit API whose POST returns an ephemeral key inside a WrappedResponse, with a raw JSON
 * object as its data.
 */
package co.solrodor.android.payment

import co.solrodor.android.model.WrappedResponse
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface StripeService {

    @POST("v2/stripe/ephemeral_keys/")
    fun getEphemeralKey(@Body request: StripeEphemeralKeyRequest): Single<WrappedResponse<JsonObject>>
}
