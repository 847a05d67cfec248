/*
 * Shows the pre-workout exercises section for a Workout. On each bind it first sets the container
 * back to visible, then hides it only for an empty exercise list. It also changes the title's top
 * margin when the workout has no equipment, and sets the title text with the exercise count.
 */
package co.solrodor.android.preworkout.list.exercises

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.model.Workout

class PreWorkoutExercisesSectionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    inflateView(parent)
) {
    companion object {
        private fun inflateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.pre_workout_exercises, parent, false)
        }
    }

    fun bind(workout: Workout) {

        // Hide the section when the workout has no exercises
        itemView.findViewById<ConstraintLayout>(R.id.preWorkoutExercisesContainer).visibility =
            View.VISIBLE
        // A null list leaves the section visible; only a non-null, empty list hides it.
        if (workout.exercises != null) {
            if (workout.exercises!!.isEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.preWorkoutExercisesContainer).visibility =
                    View.GONE
            }
        }
        if (workout.getEquipment().isEmpty()) {
            val constraintLayout =
                itemView.findViewById<TextView>(R.id.preWorkoutExercisesTitle).layoutParams as ConstraintLayout.LayoutParams
            // Layout param margins are in pixels, so this is 80 pixels whatever the screen
            // density.
            constraintLayout.topMargin = 80 /* margin top */

            itemView.findViewById<TextView>(R.id.preWorkoutExercisesTitle).layoutParams =
                constraintLayout
        }

        // The format argument is the exercise count, or null when the exercises list is null.
        itemView.findViewById<TextView>(R.id.preWorkoutExercisesTitle).text =
            itemView.context.getString(
                R.string.pre_workout_exercises,
                workout.exercises?.let { exercises -> exercises.size }
            )
    }
}
