/*
 * Fills a trainer's about card. The holder inflates its own layout from the parent, and bind
 * writes a title built from the trainer's name, then the bio and a formatted mantra when they are
 * present.
 */
package co.solrodor.android.trainer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.model.Trainer

internal class TrainerAboutViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(inflateView(parent)) {
    fun bind(trainer: Trainer) {
        updateCardElements(trainer)
    }

    private fun updateCardElements(trainer: Trainer) {
        // The trainer's name goes straight into the about_trainer_title format string as its
        // argument.
        itemView.findViewById<TextView>(
            R.id.trainerAboutInstructorTitle).text = itemView.context.getString(
                R.string.about_trainer_title, trainer.name)
        // When bio is null, this text view is not touched and keeps whatever text it already
        // shows.
        trainer.bio?.let {
            itemView.findViewById<TextView>(
                R.id.trainerAboutInstructorText).text = it
        }
        // The mantra is shown wrapped in the about_trainer_mantra format string, and a null mantra
        // leaves that view unchanged.
        trainer.mantra?.let {
            itemView.findViewById<TextView>(
                R.id.trainerAboutInstructorMantra).text = itemView.context.getString(
                    R.string.about_trainer_mantra, it)
        }
    }

    companion object {
        private fun inflateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.trainer_about_instructor, parent, false)
        }
    }
}
