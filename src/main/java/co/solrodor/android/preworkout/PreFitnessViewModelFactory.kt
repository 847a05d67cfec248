/*
 * Chooses the concrete pre-session view model for an activity, scoped to that activity and built
 * by the injected ViewModelProvider.Factory, and maps the integer type carried in the intent to a
 * FitnessSessionType.
 */
package co.solrodor.android.preworkout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import javax.inject.Inject

class PreFitnessViewModelFactory @Inject constructor(var viewModelFactory: ViewModelProvider.Factory) {

    fun getPreWorkoutViewModel(type: FitnessSessionType, instance: PreWorkoutActivity): PreFitnessSessionViewModel {
        return if (type == FitnessSessionType.Workout) ViewModelProviders.of(instance, viewModelFactory)[PreWorkoutViewModel::class.java]
        else ViewModelProviders.of(instance, viewModelFactory)[PreTrainingViewModel::class.java]
    }

    enum class FitnessSessionType(val value: Int) {
        Workout(1),
        Training(2);

        companion object {

            /**
             * Only 1 maps to Workout. The value 2, and any other value such as 0, becomes
             * Training.
             */
            fun typeForValue(value: Int): FitnessSessionType {
                return when (value) {
                    1 -> Workout
                    else -> Training
                }
            }
        }
    }
}
