package co.solrodor.android.preworkout

import co.solrodor.android.model.Workout
import co.solrodor.android.model.WrappedResponse

import com.google.gson.reflect.TypeToken

/**
 * Wrapped response type of [Workout] passed to [TypeToken]
 */
@Suppress("ClassNaming")
class FetchWorkoutResponseType : TypeToken<WrappedResponse<Workout>>()
