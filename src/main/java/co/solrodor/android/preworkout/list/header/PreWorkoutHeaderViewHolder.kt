/*
 * Inflates the pre-workout header and binds the trainer image, date text and completed-icon state
 * from a PreWorkoutHeader entry. It extends the shared header base so it can be handled as that
 * type.
 */
package co.solrodor.android.preworkout.list.header

import android.view.LayoutInflater
import android.view.ViewGroup

import co.solrodor.android.R
import co.solrodor.android.preworkout.list.PreWorkoutAdapterData
import co.solrodor.android.util.updateState

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.pre_workout_header.view.*

class PreWorkoutHeaderViewHolder(parent: ViewGroup) :
    PreFitnessSessionHeaderViewHolder(inflateView(parent)) {

    companion object {
        private fun inflateView(parent: ViewGroup) = LayoutInflater.from(parent.context).inflate(
            R.layout.pre_workout_header, parent, false
        )
    }

    fun bind(data: PreWorkoutAdapterData.Header.PreWorkoutHeader) {
        updateTrainerImage(data.trainerImageUrl)
        itemView.preWorkoutLastAiredDateText.text = data.dateText
        itemView.completedIcon.updateState(data.completedImgState)
    }

    private fun updateTrainerImage(imageUrl: String?) {
        Glide
            .with(itemView.context)
            .load(imageUrl ?: "")
            .into(itemView.preWorkoutTrainerImage)
    }
}
