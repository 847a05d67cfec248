/*
 * Shows a description string in the single text view of gallery_info_row.
 */
package co.solrodor.android.home.classes.gallery.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R

import kotlinx.android.synthetic.main.gallery_info_row.view.*

class GalleryInfoViewHolder(
        parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflateView()) {

    fun bind(
            description: String
    ) = with(itemView) {
        subtitleTextView.text = description
    }

    companion object {
        private fun ViewGroup.inflateView(): View {
            // Uses the parent's layout params but leaves attaching to RecyclerView, which would
            // fail if the view already had a parent.
            return LayoutInflater.from(this.context)
                    .inflate(R.layout.gallery_info_row, this, false)
        }
    }
}
