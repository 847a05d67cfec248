/*
 * Renders one session type as a card row, filling name, price, duration and description text and
 * outlining the card when the row is selected.
 */
package co.solrodor.android.training.booking.screens.sessiontypes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.util.trimDecimals

import com.google.android.material.card.MaterialCardView

/**
 * The row view is inflated without attaching it to the parent, since RecyclerView attaches it
 * itself.
 */
class SessionTypeViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(inflateView(itemView)) {

    fun bind(sessionRowState: SessionRowState) {
        // Null fields from the appointment type fall back to an empty string, or 0 for duration,
        // so bind never shows null.
        itemView.findViewById<TextView>(R.id.sessionNameTextView).text = sessionRowState.sessionType.name ?: ""
        itemView.findViewById<TextView>(R.id.sessionPriceTextView).text = itemView.resources.getString(
            R.string.session_price,
            (sessionRowState.sessionType.price ?: "").trimDecimals()
        )
        itemView.findViewById<TextView>(R.id.sessionDurationTextView).text = itemView.resources.getString(
            R.string.session_duration,
            sessionRowState.sessionType.duration ?: 0
        )
        itemView.findViewById<TextView>(R.id.sessionDescriptionTextView).text =
            (sessionRowState.sessionType.description ?: "").trim()
        // Selected rows are outlined
        itemView.findViewById<MaterialCardView>(R.id.cardView).strokeWidth =
            if (sessionRowState.selected) 3 else 0
    }

    companion object {
        private fun inflateView(parent: ViewGroup) =
            LayoutInflater.from(parent.context).inflate(R.layout.session_type_layout, parent, false)
    }
}
