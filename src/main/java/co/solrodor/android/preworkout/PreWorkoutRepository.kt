/*
 * Fetches listings and workouts from the network services as RxJava Singles of WrappedResponse.
 * For each workout call, it copies the wrapper's rawResponse onto the contained Workout when there
 * is one, so code holding only the Workout still has the raw response. As a @Singleton, one
 * instance is shared within its injection component.
 */
package co.solrodor.android.preworkout

import co.solrodor.android.fitnesssession.workout.WorkoutService
import co.solrodor.android.fitnesssession.workout.WorkoutTemplateService
import co.solrodor.android.model.Listing
import co.solrodor.android.model.SessionId
import co.solrodor.android.model.Workout
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.network.API.ListingsService

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreWorkoutRepository @Inject constructor(
    private val workoutService: WorkoutService,
	private val workoutTemplateService: WorkoutTemplateService,
	private val listingService: ListingsService
    ) {

    fun getLastWorkout(listingId: Int): Single<WrappedResponse<Workout>> {
        return workoutService
                .lastWorkoutForListing(listingId)
                .map {
                    // When data is null, the safe call skips the copy and the same wrapper is
                    // emitted unchanged.
                    it.data?.rawResponse = it.rawResponse
					it
				}
    }

	/**
	 * Passed straight through, because listings get no rawResponse copy.
	 */
	fun getListing(listingId: Int): Single<WrappedResponse<Listing>> {
		return listingService.getListing(listingId)
	}

    fun getWorkout(workoutId: SessionId.WorkoutId): Single<WrappedResponse<Workout>> {
		// A numeric id wins: when id is non-null it is converted with toInt() and fetched by id.
		// The uuid lookup runs only when id is null.
		return workoutId.id?.let { getWorkoutById(it.toInt()) }
				?: getWorkoutByUuid(workoutId.uuid)
	}

    private fun getWorkoutByUuid(workoutId: String): Single<WrappedResponse<Workout>> {
        return workoutService
                .workoutByUuid(workoutId, false)
                .map {
                    it.data?.rawResponse = it.rawResponse
					it
				}
    }

    private fun getWorkoutById(workoutId: Int): Single<WrappedResponse<Workout>> {
        return workoutService
                .workoutById(workoutId, false)
                .map {
                    it.data?.rawResponse = it.rawResponse
                    it
                }
    }

    fun createWorkout(listingId: Int): Single<WrappedResponse<Workout>> {
        return workoutService
                .createWorkout(listingId)
                .map {
                    it.data?.rawResponse = it.rawResponse
                    it
                }
    }

	fun createWorkoutFromTemplate(templateId: Int): Single<WrappedResponse<Workout>> {
		return workoutTemplateService
				.createWorkoutById(templateId)
				.map {
					it.data?.rawResponse = it.rawResponse
					it
				}
	}
}
