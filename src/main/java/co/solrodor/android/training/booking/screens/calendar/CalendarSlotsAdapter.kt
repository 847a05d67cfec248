/*
 * Feeds slot row states to the calendar list and turns taps into event streams. A tap on a row
 * emits its state on onSlotSelected, and a tap on the trainer name emits it on onTrainerClicked.
 * setData swaps in a new list and redraws every row.
 */
package co.solrodor.android.training.booking.screens.calendar

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CalendarSlotsAdapter : RecyclerView.Adapter<CalendarSlotViewHolder>() {

    private val onSlotSelectedSubject: PublishSubject<SlotRowState> = PublishSubject.create()
    val onSlotSelected: Observable<SlotRowState> = onSlotSelectedSubject
    private val onTrainerClickedSubject: PublishSubject<SlotRowState> = PublishSubject.create()
    val onTrainerClicked: Observable<SlotRowState> = onTrainerClickedSubject

    private var slots: List<SlotRowState> = listOf()

    override fun getItemCount(): Int {
        return slots.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarSlotViewHolder {
        return CalendarSlotViewHolder(parent)
    }

    override fun onBindViewHolder(holder: CalendarSlotViewHolder, position: Int) {
        holder.bind(slots[position])
        // Listeners are set again on each bind and replace those from the row's earlier position,
        // so a recycled view reports the slot it now shows.
        holder.itemView.setOnClickListener {
            onSlotSelectedSubject.onNext(slots[position])
        }
        holder.itemView.findViewById<TextView>(R.id.name).setOnClickListener {
            onTrainerClickedSubject.onNext(slots[position])
        }
    }

    fun setData(slots: List<SlotRowState>) {
        this.slots = slots
        notifyDataSetChanged()
    }
}
