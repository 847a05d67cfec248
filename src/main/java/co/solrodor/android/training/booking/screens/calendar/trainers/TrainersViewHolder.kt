/*
 * Fills one trainer-picker row: a Trainer row loads its thumbnail and name, any other row shows a
 * fixed icon and the any-trainer label, and a check mark marks only the selected row.
 */
package co.solrodor.android.training.booking.screens.calendar.trainers

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R

import com.bumptech.glide.Glide
import com.github.abdularis.civ.CircleImageView

class TrainersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(trainerRow: TrainersAdapter.TrainerRow, selectedPosition: Int) {
        if (trainerRow is TrainersAdapter.TrainerRow.Trainer) {
            Glide.with(itemView.context)
                .load(trainerRow.trainer.thumbnailUrl)
                .into(itemView.findViewById<CircleImageView>(R.id.instructor_image))
            itemView.findViewById<TextView>(R.id.title_text_view).text = trainerRow.trainer.name
        } else {
            itemView.findViewById<CircleImageView>(R.id.instructor_image).setImageResource(R.drawable.ic_mirror_music)
            itemView.findViewById<TextView>(R.id.title_text_view).setText(R.string.calendar_any_trainer)
        }
        // Visibility is set both ways because holders are reused; with selectedPosition 2, only
        // the holder at adapter position 2 shows the mark.
        itemView.findViewById<ImageView>(R.id.checked_image).visibility =
            if (selectedPosition == adapterPosition) View.VISIBLE else View.GONE
    }
}
