/*
 * Retrofit endpoint that creates a workout from a workout template id with a bodyless POST and
 * returns it inside a WrappedResponse.
 */
package co.solrodor.android.fitnesssession.workout

import co.solrodor.android.model.Workout
import co.solrodor.android.model.WrappedResponse

import io.reactivex.Single

import retrofit2.http.POST
import retrofit2.http.Path

interface WorkoutTemplateService {
    @POST("v2/workout_templates/{template_id}/workout/")
    fun createWorkoutById(@Path("template_id") templateId: Int): Single<WrappedResponse<Workout>>
}
