package co.solrodor.android.preworkout

import co.solrodor.android.model.Workout

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable reference to the workout of a [PreWorkoutViewModel]
 */
@Suppress("ClassNaming")
private class EligibleWorkoutRef(model: PreWorkoutViewModel) : MutablePropertyReference0Impl(
    model,
    PreWorkoutViewModel::class.java,
    "workout",
    "getWorkout\$app_prodRelease()Lco/solrodor/android/model/Workout;",
    0
) {
    /**
     * Reads the view model's workout each call, so it reflects later assignments rather than a
     * captured value.
     */
    override fun get(): Workout? = (receiver as PreWorkoutViewModel).workout
    /**
     * The workout is lateinit: null, or any value that is not a Workout, throws.
     */
    override fun set(value: Any?) {
        (receiver as PreWorkoutViewModel).workout = value as Workout
    }
}
