/*
 * Adapter for the session type list that keeps a single selected row and publishes each tapped
 * appointment type on an observable. setData swaps in the rows and preselects the one whose id
 * matches the type given at construction. Selection is stored in the mutable row flags, so this
 * adapter and the rows share that state.
 */
package co.solrodor.android.training.booking.screens.sessiontypes

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION

import co.solrodor.android.training.booking.services.acuity.AppointmentType

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SessionTypesAdapter(
    private val selectedTypeSession: AppointmentType? = null,
    val context: Context
) : RecyclerView.Adapter<SessionTypeViewHolder>() {
    private var sessionTypes: List<SessionRowState> = emptyList()
    /**
     * Index of the selected row; -1 equals NO_POSITION and means none is selected.
     */
    private var previousSelectedIndex = -1

    private val onSessionTypeSelectedSubject = PublishSubject.create<AppointmentType>()
    val onSessionTypeSelected:Observable<AppointmentType> = onSessionTypeSelectedSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionTypeViewHolder {
        return SessionTypeViewHolder(parent)
    }

    override fun getItemCount() = sessionTypes.size

    override fun onBindViewHolder(holder: SessionTypeViewHolder, position: Int) {
        holder.bind(sessionTypes[position])
        // The click clears the old row's flag and redraws it before marking the tapped row, so at
        // most one row stays outlined; the type is then emitted to subscribers.
        holder.itemView.setOnClickListener {
            if (previousSelectedIndex != NO_POSITION) {
                sessionTypes[previousSelectedIndex].selected = false
                notifyItemChanged(previousSelectedIndex)
            }
            sessionTypes[position].selected = true
            notifyItemChanged(position)
            previousSelectedIndex = position
            onSessionTypeSelectedSubject.onNext(sessionTypes[position].sessionType)
        }
    }

    fun setData(sessionTypes: List<SessionRowState>) {
        this.sessionTypes = sessionTypes
        // Preselect the row matching the session type passed in, if any
        var indexToSelect = sessionTypes.indexOfFirst { it.sessionType.id ==  selectedTypeSession?.id}
        if (indexToSelect != NO_POSITION) {
            if (previousSelectedIndex != NO_POSITION) {
                this.sessionTypes[previousSelectedIndex].selected = false
            }
            this.sessionTypes[indexToSelect].selected = true
            previousSelectedIndex = indexToSelect
        }
        // Redraws every row, since the whole list and its flags may have changed.
        notifyDataSetChanged()
    }
}
