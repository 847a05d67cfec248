/*
 * Shows trainer calendars as rows, led by an "any trainer" row when more than one calendar is
 * given, and keeps one checked row. setData rebuilds the rows and sets the checked position from
 * the given selection. onBindViewHolder passes that position to each holder and attaches a click
 * handler that moves the check and emits the tapped calendar, or an empty Optional, to subscribers
 * of onTrainerSelected.
 */
package co.solrodor.android.training.booking.screens.calendar.trainers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.training.booking.services.acuity.Calendar
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Optional

class TrainersAdapter : RecyclerView.Adapter<TrainersViewHolder>() {

    private val trainers = mutableListOf<TrainerRow>()
    /**
     * Index into trainers of the checked row; 0 is the first row, which is the any-trainer row
     * whenever there are several trainers.
     */
    private var checkedPosition = 0

    private val selectTrainerSubject: PublishSubject<Optional<Calendar>> = PublishSubject.create()

    var onTrainerSelected: Observable<Optional<Calendar>> = selectTrainerSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainersViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.trainer_item, parent, false)

        return TrainersViewHolder(view)
    }

    override fun getItemCount(): Int = trainers.size

    override fun onBindViewHolder(holder: TrainersViewHolder, position: Int) {
        val trainer = trainers[position]

        holder.bind(trainer, checkedPosition)

        holder.itemView.setOnClickListener {
            if (checkedPosition != position) {
                holder.itemView.findViewById<ImageView>(R.id.checked_image).visibility = View.VISIBLE

                // Rebinds only the previously checked row against the old index; the clicked row's
                // check mark is shown directly above instead of by rebinding.
                notifyItemChanged(checkedPosition)
                checkedPosition = position
            }

            // "Any trainer" is published as an empty selection
            val calendar = when (trainer) {
                is TrainerRow.AnyTrainer -> null
                is TrainerRow.Trainer -> trainer.trainer
            }
            // Emits on every tap, including a tap on the row that is already checked.
            selectTrainerSubject.onNext(Optional.ofNullable(calendar))
        }
    }

    fun setData(trainersList: List<Calendar>, selectedTrainer: Calendar?) {
        trainers.clear()
        trainersList.forEach {
            trainers.add(TrainerRow.Trainer(it))
        }

        // With one trainer no extra row is added, so positions match trainersList; with two, [A,
        // B] becomes [Any, A, B] and A sits at position 1.
        if (trainersList.size > 1) {
            trainers.add(0, TrainerRow.AnyTrainer)
        }

        setSelectedTrainer(selectedTrainer)
        notifyDataSetChanged()
    }

    private fun setSelectedTrainer(selectedTrainer: Calendar?) {
        // A selected id absent from the list makes indexOfFirst return -1, so checkedPosition
        // becomes -1; a null selection checks row 0.
        checkedPosition = if (selectedTrainer != null) {
            trainers.indexOfFirst {
                if (it is TrainerRow.Trainer) {
                    it.trainer.id == selectedTrainer.id
                } else {
                    return@indexOfFirst false
                }
            }
        } else {
            0
        }
    }

    sealed class TrainerRow {
        object AnyTrainer : TrainerRow()

        data class Trainer(
            val trainer: Calendar
        ) : TrainerRow()
    }
}
