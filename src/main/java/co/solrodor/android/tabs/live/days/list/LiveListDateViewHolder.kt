/*
 * Builds the list's header row from the live_date layout and writes an already formatted date
 * string into it.
 */
package co.solrodor.android.tabs.live.days.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R

class LiveListDateViewHolder(parent : ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {

    companion object {
        /**
         * Lives in the companion so it can run before the superclass constructor, which needs the
         * view.
         */
        private fun inflateView(parent : ViewGroup) : View {
           return LayoutInflater.from(parent.context).inflate(R.layout.live_date, parent, false)
        }
    }

    fun bind(date: String) {
        val timeText : TextView = itemView.findViewById(R.id.liveDateTextView)
        timeText.text = date
    }

}
