/*
 * Shows one comment string in a row inflated from the progress comment layout. The text is
 * overwritten on every bind, so a recycled row keeps nothing from the row it showed before.
 */
package co.solrodor.android.progress.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R

class ProgressCommentViewHolder(private val parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {

    companion object {
        private fun inflateView(parent: ViewGroup): View {
            val context = parent.context
            return LayoutInflater.from(context)
                    .inflate(R.layout.progress_comment, parent, false)
        }
    }

    fun bind(commentTxt: String) {
        itemView.findViewById<TextView>(R.id.comment).text = commentTxt
    }
}
