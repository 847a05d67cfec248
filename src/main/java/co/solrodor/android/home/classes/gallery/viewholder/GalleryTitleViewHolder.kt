/*
 * Shows a section title string in gallery_title_row, written into the view named equipment_title.
 */
package co.solrodor.android.home.classes.gallery.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R

import kotlinx.android.synthetic.main.gallery_title_row.view.*

class GalleryTitleViewHolder(
        parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflateView()) {

    fun bind(
            title: String
    ) = with(itemView) {
        equipment_title.text = title
    }

    companion object {
        private fun ViewGroup.inflateView(): View {
            // Passing false for attachToRoot lets RecyclerView add the row itself later, while the
            // parent still supplies the layout params.
            return LayoutInflater.from(this.context)
                    .inflate(R.layout.gallery_title_row, this, false)
        }
    }
}
