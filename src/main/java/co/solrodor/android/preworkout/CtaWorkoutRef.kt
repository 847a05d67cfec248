package co.solrodor.android.preworkout

import co.solrodor.android.model.Workout

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable reference to the workout of a [PreWorkoutViewModel]
 */
@Suppress("ClassNaming")
private class CtaWorkoutRef(model: PreWorkoutViewModel) : MutablePropertyReference0Impl(
    model,
    PreWorkoutViewModel::class.java,
    "workout",
    "getWorkout\$app_prodRelease()Lco/solrodor/android/model/Workout;",
    0
) {
    /**
     * Casts the receiver back to the view model, so a receiver of another type throws
     * ClassCastException.
     */
    override fun get(): Workout? = (receiver as PreWorkoutViewModel).workout
    /**
     * The workout is lateinit: null, or any value that is not a Workout, throws.
     */
    override fun set(value: Any?) {
        (receiver as PreWorkoutViewModel).workout = value as Workout
    }
}
