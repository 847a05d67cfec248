/*
 * Provides a RecyclerView row that shows one title string: the companion inflates the title layout
 * against the parent, and bind writes the given text into that row's title TextView.
 */
package co.solrodor.android.progress.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mukesh.R

open class ProgressTitlesViewHolder(private val parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {

    fun bind(title: String) {
        itemView.findViewById<TextView>(R.id.title).text = title
    }

    companion object {
        private fun inflateView(parent: ViewGroup): View {
            // Passing the parent with attachToRoot false gives the row the parent's layout params,
            // and lets RecyclerView attach it itself.
            return LayoutInflater.from(parent.context).inflate(co.solrodor.android.R.layout.progress_detail_title, parent, false)
        }
    }

}
