/*
 * Hosts a horizontal nested RecyclerView of equipment inside one outer row. Each bind gives
 * equipment_list a new horizontal LinearLayoutManager and a new GalleryEquipmentAdapter over the
 * passed list, and that adapter then creates one GalleryEquipItemViewHolder per item.
 */
package co.solrodor.android.home.classes.gallery.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.home.classes.gallery.GalleryEquipmentAdapter
import co.solrodor.android.model.Equipment

import kotlinx.android.synthetic.main.gallery_equipment_row.view.*

class GalleryEquipmentViewHolder(
        parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflateView()) {

    fun bind(
            equipments: List<Equipment>
    ): Unit = with(itemView) {
        equipment_list.apply {

            // Because a new layout manager is set on every bind, the nested list starts again from
            // its first item after rebinding.
            layoutManager = LinearLayoutManager(itemView.context,
                                                LinearLayoutManager.HORIZONTAL,
                                                false)

            val equipAdapter = GalleryEquipmentAdapter(equipments)
            adapter = equipAdapter
            equipAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        private fun ViewGroup.inflateView(): View {
            return LayoutInflater.from(this.context)
                    .inflate(R.layout.gallery_equipment_row, this, false)
        }
    }
}
