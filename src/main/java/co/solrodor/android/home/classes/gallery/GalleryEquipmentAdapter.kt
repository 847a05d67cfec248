/*
 * Feeds a fixed list of Equipment into a RecyclerView, one GalleryEquipItemViewHolder per element;
 * the list is set at construction, so showing different items needs a new adapter.
 */
package co.solrodor.android.home.classes.gallery

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.home.classes.gallery.viewholder.GalleryEquipItemViewHolder
import co.solrodor.android.model.Equipment

class GalleryEquipmentAdapter(
        private val equipments: List<Equipment>
) :
        RecyclerView.Adapter<GalleryEquipItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryEquipItemViewHolder =
            GalleryEquipItemViewHolder(parent)

    override fun getItemCount(): Int = equipments.size

    override fun onBindViewHolder(holder: GalleryEquipItemViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so indexing the list directly
        // stays in bounds.
        holder.bind(equipments[position])
    }
}
