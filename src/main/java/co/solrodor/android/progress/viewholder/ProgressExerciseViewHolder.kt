/*
 * Shows one exercise's name and its duration, formatted as minutes and seconds by FormatUtil from
 * the millisecond value in the adapter data. Both fields are overwritten on every bind.
 */
package co.solrodor.android.progress.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.progress.ProgressDetailAdapterData
import co.solrodor.android.util.FormatUtil

class ProgressExerciseViewHolder(private val parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {

    companion object {
        private fun inflateView(parent: ViewGroup): View {
            val context = parent.context
            return LayoutInflater.from(context)
                    .inflate(R.layout.progress_exercises, parent, false)
        }
    }

    /**
     * exerciseData.duration goes to millisecondsToMinutesSeconds, so it must be in milliseconds.
     */
    fun bind(exerciseData: ProgressDetailAdapterData.ProgressDetailExercise) {
        itemView.findViewById<TextView>(R.id.exerciseName).text = exerciseData.name
        itemView.findViewById<TextView>(R.id.exerciseDuration).text =
                FormatUtil.millisecondsToMinutesSeconds(exerciseData.duration)
    }
}
