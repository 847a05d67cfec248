/*
 * Holds a variant id, user, hrMax value and workout as one immutable value.
 */
package co.solrodor.android.postworkout

import co.solrodor.android.auth.model.User
import co.solrodor.android.model.Workout

data class PostWorkoutGraph(
    val variantId: String,
    val user: User,
    val hrMax: Int,
    val workout: Workout
)
