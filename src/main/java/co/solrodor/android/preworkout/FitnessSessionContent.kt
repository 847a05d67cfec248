/*
 * Sealed hierarchy of session content, where each case derives the shared id string from its own
 * key.
 */
package co.solrodor.android.preworkout

import co.solrodor.android.model.SessionId

sealed class FitnessSessionContent(val id: String) {
    sealed class Workout(id: String) : FitnessSessionContent(id) {

        /**
         * The base id is the workout id's uuid, and listingId is optional here.
         */
        class Regular(
            val workoutId: SessionId.WorkoutId,
            val rawResponse: String? = null,
            val listingId: Int? = null,
        ) :
            Workout(workoutId.uuid)

        /**
         * The listing id becomes the base id via toString, so listing 42 has id "42".
         */
        class Listing(val listingId: Int) : Workout(listingId.toString())
    }

    class Training(id: String, val rawResponse: String? = null) : FitnessSessionContent(id)
}
