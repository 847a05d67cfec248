/*
 * Builds the proto requests that announce a workout before it starts. All three carry the
 * workout's uuid with null as the second argument. Only the on-demand request also embeds the
 * whole Workout, serialized to a JSON string by a new Gson instance.
 */
package co.solrodor.android.preworkout

import co.solrodor.android.model.Workout
import co.solrodor.android.proto.ProtoRequest

import com.google.gson.Gson

import javax.inject.Inject

class PreWorkoutRequestFactory @Inject constructor() {

    internal fun createPreWorkoutLiveRequest(workout: Workout): ProtoRequest.SendLivePreWorkoutRequest {
        return ProtoRequest.SendLivePreWorkoutRequest(workout.uuid, null)
    }

    internal fun createPreWorkoutEncoreRequest(workout: Workout): ProtoRequest.SendEncorePreWorkoutRequest {
        return ProtoRequest.SendEncorePreWorkoutRequest(workout.uuid, null)
    }

    internal fun createPreWorkoutOnDemandRequest(workout: Workout): ProtoRequest.SendPreWorkoutRequest {
        return ProtoRequest.SendPreWorkoutRequest(workout.uuid, null, Gson().toJsonTree(workout, Workout::class.java).toString())
    }
}
