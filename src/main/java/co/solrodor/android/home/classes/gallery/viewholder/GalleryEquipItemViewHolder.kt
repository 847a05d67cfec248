/*
 * Shows one Equipment item: its name in a text view and its image, which Glide loads from
 * equipment.image.url.
 */
package co.solrodor.android.home.classes.gallery.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.model.Equipment

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.gallery_equipment_item.view.*

class GalleryEquipItemViewHolder(
        parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflateView()) {

    fun bind(
            equipment: Equipment
    ): Unit = with(itemView) {
        equipment_name.text = equipment.name

        // Glide ties the load to the row's context, and calling into() on the same ImageView
        // replaces any earlier request when the holder is recycled.
        Glide.with(context)
                .load(equipment.image.url)
                .into(equipment_item)
    }

    companion object {
        private fun ViewGroup.inflateView(): View {
            return LayoutInflater.from(this.context)
                    .inflate(R.layout.gallery_equipment_item, this, false)
        }
    }
}
