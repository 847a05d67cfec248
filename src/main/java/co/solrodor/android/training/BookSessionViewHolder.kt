/*
 * Inflates the booking row and, on each bind, sets its button to start whatever Intent the adapter
 * hands in.
 */
package co.solrodor.android.training

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R

class BookSessionViewHolder(
    val parent: ViewGroup
) : RecyclerView.ViewHolder(
    BookSessionViewHolder.inflateView(parent)
) {
    companion object {
        private fun inflateView(parent: ViewGroup): View = LayoutInflater.from(parent.context)
            .inflate(R.layout.book_session, parent, false)
    }

    fun bind(intent: Intent) {
        // Each bind replaces the listener, so a recycled row only starts the latest Intent.
        itemView.findViewById<Button>(R.id.book_session).setOnClickListener {
            itemView.context.startActivity(intent)
        }
    }
}
