/*
 * Request body that sends the performed exercises, serialized by Gson under the key
 * completed_exercises.
 */
package co.solrodor.android.fitnesssession.workout

import co.solrodor.android.player.PerformedExercise
import com.google.gson.annotations.SerializedName

data class PatchWorkoutRequest(

        @SerializedName("completed_exercises")
        val exercises: List<PerformedExercise>

)
