/*
 * Holds and binds one row of the booking calendar's slot list. The constructor inflates the row
 * layout against the parent. bind then copies a slot row state into the views: the formatted time,
 * the trainer name or a fallback, and an avatar loaded by Glide. The description shows only when
 * the row is expanded, and the card border only when it is selected.
 */
package co.solrodor.android.training.booking.screens.calendar

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import com.bumptech.glide.Glide
import com.github.abdularis.civ.CircleImageView
import com.google.android.material.card.MaterialCardView
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Only the time of day is shown, so a slot at 14:30 reads "2:30 PM".
 */
private val SLOT_TIME_FORMAT = SimpleDateFormat("h:mm a", Locale.US)

class CalendarSlotViewHolder(
    itemView: ViewGroup
) : RecyclerView.ViewHolder(inflateView(itemView)) {

    companion object {
        /**
         * The parent supplies the layout params, but the view is not attached, because
         * RecyclerView adds rows itself.
         */
        private fun inflateView(parent: ViewGroup): View {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.booking_calendar_slot, parent, false)
            return v
        }
    }

    fun bind(state: SlotRowState) {
        itemView.findViewById<TextView>(R.id.time).text =
            SLOT_TIME_FORMAT.format(state.time)
        // A null name shows the unknown-trainer string resource instead.
        itemView.findViewById<TextView>(R.id.name).text = state.name
            ?: itemView.findViewById<TextView>(R.id.name).context.getText(R.string.calendar_unknown_trainer_name)
        // Underline the trainer name to show it is clickable
        itemView.findViewById<TextView>(R.id.name).paintFlags =
            itemView.findViewById<TextView>(R.id.name).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        Glide.with(itemView.findViewById<CircleImageView>(R.id.avatar).context)
            .load(state.avatarUrl)
            .into(itemView.findViewById<CircleImageView>(R.id.avatar))
        itemView.findViewById<TextView>(R.id.description).text = state.description
        itemView.findViewById<TextView>(R.id.description).visibility = if (state.isExpanded) View.VISIBLE else View.GONE
        // A selected row gets the border dimension rounded to whole pixels. Other rows get 0,
        // which also clears a border left over when a recycled row was bound before.
        itemView.findViewById<MaterialCardView>(R.id.cardView).strokeWidth = if (state.isSelected)
            itemView.resources.getDimension(R.dimen.booking_card_selected_border_width).roundToInt() else 0
    }

}
