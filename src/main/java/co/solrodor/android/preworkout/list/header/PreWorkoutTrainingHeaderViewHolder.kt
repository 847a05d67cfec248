/*
 * Inflates the trainer header and binds its time text from a PreTrainingHeader entry. When both
 * URLs are present, it also binds the trainer and profile images. updateHeaderForLiveWorkout
 * refreshes only the time text and leaves the images untouched.
 */
package co.solrodor.android.preworkout.list.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.solrodor.android.R
import co.solrodor.android.preworkout.list.PreWorkoutAdapterData

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.pre_workout_trainer_header.view.*

class PreWorkoutTrainingHeaderViewHolder(parent: ViewGroup) :
    PreFitnessSessionHeaderViewHolder(inflateView(parent)) {

    companion object {
        private fun inflateView(parent: ViewGroup) = LayoutInflater.from(parent.context).inflate(
            R.layout.pre_workout_trainer_header, parent, false
        )
    }

    fun bind(data: PreWorkoutAdapterData.Header.PreTrainingHeader) {
        updateTrainerImage(data.trainerImageUrl,data.profileImageUrl)
        itemView.preWorkoutLastAiredDateText.text = data.timeText
    }

    // Lets the time text be refreshed without reloading either image.
    fun updateHeaderForLiveWorkout(data: PreWorkoutAdapterData.Header.PreTrainingHeader) {
        itemView.preWorkoutLastAiredDateText.text = data.timeText
    }

    private fun updateTrainerImage(trainerUrl: String?, profileImageUrl: String?) {
        // The images load and become visible only when both URLs are non-null. Otherwise nothing
        // here runs, so the views keep the images and visibility they already had, including any
        // set by an earlier bind.
        if (trainerUrl != null && profileImageUrl != null) {
            Glide.with(itemView.context)
                .load(trainerUrl)
                .into(itemView.trainerImage)
            Glide.with(itemView.context)
                .load(profileImageUrl)
                .into(itemView.profileImage)
            itemView.trainerImage.visibility = View.VISIBLE
            itemView.profileImage.visibility = View.VISIBLE
        }
    }
}
