/*
 * Binds a mutable property reference to one WorkoutPlayerViewModel's model, so reading through it
 * returns that model and writing replaces it, casting the value to WorkoutPlayerModel.
 */
package co.solrodor.android.player

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class ModelPropertyReference(model: WorkoutPlayerViewModel) :
    MutablePropertyReference0Impl(
        model,
        WorkoutPlayerViewModel::class.java,
        "model",
        "getModel\$app_prodRelease()Lco/solrodor/android/player/WorkoutPlayerModel;",
        0
    ) {
    override fun get() = (receiver as WorkoutPlayerViewModel).model

    override fun set(value: Any?) {
        (receiver as WorkoutPlayerViewModel).model = value as WorkoutPlayerModel
    }
}
