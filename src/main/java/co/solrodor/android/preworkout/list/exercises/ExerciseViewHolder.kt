/*
 * Shows one exercise row: it inflates exercise_layout from the parent, and bind writes the
 * exercise's displayName and durationFormatted into the exerciseName and exerciseTime text views.
 */
package co.solrodor.android.preworkout.list.exercises

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.model.Exercise

class ExerciseViewHolder (parent: ViewGroup) : RecyclerView.ViewHolder(
    inflateView(parent)
) {
    companion object {
        private fun inflateView(parent: ViewGroup): View {
            // Passing false for attachToRoot leaves adding the row to the RecyclerView itself.
            return LayoutInflater.from(parent.context).inflate(R.layout.exercise_layout, parent, false)
        }
    }

    fun bind(exercise: Exercise) {
        itemView.findViewById<TextView>(R.id.exerciseName).text = exercise.displayName
        itemView.findViewById<TextView>(R.id.exerciseTime).text = exercise.durationFormatted
    }
}
