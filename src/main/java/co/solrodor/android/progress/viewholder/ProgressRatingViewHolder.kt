/*
 * Shows a titled rating bar that can also act as an expand/collapse header. When data.isExpander
 * is set, the arrow points up while expanded and down otherwise, and a tap emits true on
 * collapseClick. The holder only reports the tap: the caller keeps the expanded state and passes
 * it back in through bind. Rows that are not expanders hide the arrow and get a listener that does
 * nothing.
 */
package co.solrodor.android.progress.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.progress.ProgressDetailAdapterData

import com.mukesh.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProgressRatingViewHolder(private val parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {

    /**
     * The only value ever emitted is true, so it works as a bare tap signal, and only current
     * subscribers receive it.
     */
    private val collapseClickSubject = PublishSubject.create<Boolean>()

    companion object {
        private fun inflateView(parent: ViewGroup): View {
            val context = parent.context
            return LayoutInflater.from(context)
                    .inflate(co.solrodor.android.R.layout.progress_rating, parent, false)
        }
    }

    fun bind(data: ProgressDetailAdapterData.ProgressRating, isExpanded: Boolean) {
        itemView.findViewById<TextView>(R.id.title).text = data.title
        // RatingBar.rating takes a Float, so data.value is converted to one.
        itemView.findViewById<RatingBar>(co.solrodor.android.R.id.rating).rating = data.value.toFloat()
        if (data.isExpander) {
            itemView.findViewById<ImageView>(co.solrodor.android.R.id.arrow).visibility = View.VISIBLE
            if (isExpanded) {
                itemView.findViewById<ImageView>(co.solrodor.android.R.id.arrow)
                        .setImageResource(co.solrodor.android.R.drawable.ic_arrow_up)
            } else {
                itemView.findViewById<ImageView>(co.solrodor.android.R.id.arrow)
                        .setImageResource(co.solrodor.android.R.drawable.ic_arrow_down)
            }
            // The listener is replaced on every bind, so only the holder's current role decides
            // what a tap does.
            itemView.setOnClickListener { collapseClickSubject.onNext(true) }
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space in the layout.
            itemView.findViewById<ImageView>(co.solrodor.android.R.id.arrow).visibility = View.INVISIBLE
            // This empty listener replaces the one set when the holder last showed an expander
            // row, so a recycled row stops emitting collapse taps.
            itemView.setOnClickListener { }
        }
    }

    /**
     * Exposed as Observable so that callers can subscribe but cannot emit.
     */
    val collapseClick : Observable<Boolean> = collapseClickSubject
}
