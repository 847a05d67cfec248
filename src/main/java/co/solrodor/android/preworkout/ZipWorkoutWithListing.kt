package co.solrodor.android.preworkout

import co.solrodor.android.model.Listing
import co.solrodor.android.model.Workout
import co.solrodor.android.model.WrappedResponse

import io.reactivex.functions.BiFunction

/**
 * Responsible for zipping together a [Workout] and a [Listing] into a Pair
 */
@Suppress("ClassNaming")
internal object ZipWorkoutWithListing :
    BiFunction<WrappedResponse<Workout>, WrappedResponse<Listing>,
        Pair<WrappedResponse<Workout>, WrappedResponse<Listing>>> {

    /**
     * Neither response is unwrapped or checked here; the workout is always first in the pair, the
     * listing second.
     */
    override fun apply(workoutResponse: WrappedResponse<Workout>, listingResponse: WrappedResponse<Listing>) =
        Pair(workoutResponse, listingResponse)
}
