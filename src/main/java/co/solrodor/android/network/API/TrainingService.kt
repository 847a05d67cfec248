/*
 * Retrofit endpoints for listing, fetching, creating, paying for and updating trainings. Calls
 * that need a result return Single, while calls whose response body is ignored return Completable,
 * which only signals success or error. Three PATCH methods hit the same v2/training/{id}/ path and
 * differ only by the body they send.
 */
package co.solrodor.android.network.API

import co.solrodor.android.model.Training
import co.solrodor.android.model.TrainingResponse
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.postworkout.model.TrainingFeedbackRequest
import co.solrodor.android.training.booking.TrainingPaymentIntentRequest
import co.solrodor.android.training.booking.TrainingPaymentIntentResponse
import co.solrodor.android.training.booking.TrainingRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface TrainingService {
    /**
     * Body for applying a promo certificate to an existing training.
     */
    data class TrainingPromoRequest(
        val certificate: String
    )

    @GET("v2/training/")
    fun fetchTrainings(): Single<WrappedResponse<TrainingResponse>>

    @GET("v2/training/{id}/")
    fun fetchTraining(@Path("id") trainingId: Int): Single<WrappedResponse<Training>>

    @POST("v2/training/create/")
    fun createTraining(@Body request: TrainingRequest): Single<WrappedResponse<Training>>

    @POST("v2/stripe/intent/")
    fun createPaymentIntent(@Body request: TrainingPaymentIntentRequest): Single<WrappedResponse<TrainingPaymentIntentResponse>>

    @PATCH("v2/training/{id}/")
    fun applyPromoCodeToTraining(@Path("id") id: Int, @Body request: TrainingPromoRequest): Completable

    /**
     * Takes the id as a String, unlike the other training calls, and places it in the path as
     * given.
     */
    @PATCH("v2/training/{id}/")
    fun rateTraining(@Path("id") id: String, @Body update: TrainingFeedbackRequest): Completable

    @DELETE("v2/training/{id}/")
    fun cancelTraining(@Path("id") id: Int): Completable

    class TrainingArchiveRequest(
        val is_archived: Boolean = true
    )

    /**
     * Archives rather than removes: by default it sends a PATCH with is_archived true, while
     * cancelTraining issues an actual DELETE.
     */
    @PATCH("v2/training/{id}/")
    fun deleteTraining(
        @Path("id") id: Int,
        @Body request: TrainingArchiveRequest = TrainingArchiveRequest()
    ) : Completable

}
