/*
 * Shows the pre-workout equipment section, which holds a nested horizontal RecyclerView of
 * equipment rows. The holder inflates its own layout from the parent. It reads the container's
 * layout height once, when the holder is built, so later binds can collapse the section to zero
 * height for an empty set and restore it when a reused holder is bound again with items.
 */
package co.solrodor.android.preworkout.list.equipments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R

class PreWorkoutEquipmentViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    inflateView(parent)
) {
    companion object {
        private fun inflateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.pre_workout_equipment, parent, false)
        }
    }

    /**
     * This is read before any bind can set the height to 0, so it keeps the height from the
     * inflated layout, which the else branch restores.
     */
    private val containerHeight =
        itemView.findViewById<ConstraintLayout>(R.id.preWorkoutEquipmentContainer).layoutParams.height

    fun bind(equipmentList: Set<Pair<String, String>>) {
        with(itemView.findViewById<RecyclerView>(R.id.preWorkoutEquipmentList)) {
            layoutManager =
                LinearLayoutManager(
                    itemView.findViewById<RecyclerView>(R.id.preWorkoutEquipmentList).context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            // Each bind creates a new layout manager and adapter, so nothing from the holder's
            // previous bind carries over.
            adapter = EquipmentAdapter().apply {
                setData(equipmentList)
            }
        }
        // An empty set sets the container to GONE and its height to 0. The else branch undoes
        // both, because a reused holder may still be collapsed from an earlier bind.
        if (equipmentList.isEmpty()) {
            itemView.findViewById<ConstraintLayout>(R.id.preWorkoutEquipmentContainer).visibility =
                View.GONE
            itemView.findViewById<ConstraintLayout>(R.id.preWorkoutEquipmentContainer).layoutParams =
                itemView.findViewById<ConstraintLayout>(R.id.preWorkoutEquipmentContainer).layoutParams.apply {
                    height = 0
                }
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.preWorkoutEquipmentContainer).visibility =
                View.VISIBLE
            itemView.findViewById<ConstraintLayout>(R.id.preWorkoutEquipmentContainer).layoutParams =
                itemView.findViewById<ConstraintLayout>(R.id.preWorkoutEquipmentContainer).layoutParams.apply {
                    height = containerHeight
                }
        }
    }
}
