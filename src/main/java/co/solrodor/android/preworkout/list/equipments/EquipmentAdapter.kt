/*
 * Shows a set of (name, URL) pairs in a RecyclerView, one row per pair: each row inflates
 * equipment_layout and passes its pair to EquipmentViewHolder.bind. The set starts empty, so the
 * list shows nothing until setData is called.
 */
package co.solrodor.android.preworkout.list.equipments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import kotlin.collections.elementAt

class EquipmentAdapter : RecyclerView.Adapter<EquipmentViewHolder>() {
    private var equipmentSet: Set<Pair<String, String>> = setOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EquipmentViewHolder {
        // Inflate the custom layout
        return EquipmentViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.equipment_layout, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: EquipmentViewHolder,
        position: Int
    ) {
        // Row positions follow the set's iteration order, and elementAt walks the set up to the
        // requested position on every bind.
        val equipment = equipmentSet.elementAt(position)
        holder.bind(equipment.first, equipment.second)
    }

    override fun getItemCount(): Int {
        return equipmentSet.size
    }

    fun setData(set: Set<Pair<String, String>>) {
        // The whole set is replaced, and every row is redrawn rather than just the changed ones.
        equipmentSet = set
        notifyDataSetChanged()
    }
}
