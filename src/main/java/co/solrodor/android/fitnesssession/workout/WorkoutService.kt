/*
 * Retrofit declaration of the workout REST endpoints: Retrofit generates the implementation, and
 * the RxJava adapter turns each call into a Single or Completable. Reads and creates return the
 * workout inside a WrappedResponse, while delete and the progress save only signal success or
 * failure.
 */
package co.solrodor.android.fitnesssession.workout

import co.solrodor.android.model.Workout
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.postworkout.model.FeedbackResponse
import co.solrodor.android.postworkout.model.WorkoutFeedbackRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WorkoutService {

    @GET("v2/workouts/{workoutId}/")
    fun workoutById(
            @Path("workoutId") workoutId: Int,
            @Query("hr_data") requestHrData: Boolean): Single<WrappedResponse<Workout>>

    /**
     * Same path template as workoutById; the uuid string fills the segment that the numeric id
     * fills there.
     */
    @GET("v2/workouts/{workoutUuid}/")
    fun workoutByUuid(
            @Path("workoutUuid") workoutUuid: String,
            @Query("hr_data") requestHrData: Boolean): Single<WrappedResponse<Workout>>

    @GET("v2/listings/{listingId}/last_workout/")
    fun lastWorkoutForListing(@Path("listingId") listingId: Int): Single<WrappedResponse<Workout>>

    /**
     * POST with no body; the listing id alone is enough to create the workout.
     */
    @POST("v2/listings/{listingId}/workout/")
    fun createWorkout(@Path("listingId") listingId: Int): Single<WrappedResponse<Workout>>

    @POST("v2/workouts/{workoutId}/feedback/")
    fun rateWorkout(
            @Path("workoutId") workoutId: Int,
            @Body feedback: WorkoutFeedbackRequest
    ): Single<WrappedResponse<FeedbackResponse>>

    @DELETE("v2/workouts/{workoutId}/")
    fun deleteWorkoutById(@Path("workoutId") workoutId: Int): Completable

    /**
     * Sends only the fields carried by PatchWorkoutRequest, and the Completable reports only
     * whether the call succeeded.
     */
    @PATCH("v2/workouts/{workoutId}/")
    fun saveWorkoutProgress(@Path("workoutId") workoutId: Int, @Body request: PatchWorkoutRequest): Completable

}
