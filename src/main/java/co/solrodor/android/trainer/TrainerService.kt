/*
 * Retrofit endpoints for a trainer's profile and background images, each an RxJava Single of one
 * wrapped response or an error.
 */
package co.solrodor.android.trainer

import co.solrodor.android.model.Image
import co.solrodor.android.model.WorkoutTrainer
import co.solrodor.android.model.WrappedResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TrainerService {
    @GET("v1/trainer/{trainerId}")
    fun trainer(@Path("trainerId") trainerId: String): Single<WrappedResponse<WorkoutTrainer>>

    /**
     * trainerId fills the path segment, and channelId is sent as the channel_uuid query parameter.
     */
    @GET("v1/trainer/{trainerId}/background_images")
    fun trainerSocialImages(@Path("trainerId") trainerId: String,
                            @Query(value = "channel_uuid") channelId: String): Single<WrappedResponse<List<Image>>>
}
