/*
 * Specializes the inherited things view holder for gear by supplying its title, type and item
 * list.
 */
package co.solrodor.android.trainer

import android.view.ViewGroup
import co.solrodor.android.R
import co.solrodor.android.model.Thing
import co.solrodor.android.model.Trainer
import co.solrodor.android.util.AnalyticsManager

class TrainerGearViewHolder (
        private val parent: ViewGroup,
        analyticsManager: AnalyticsManager) : TrainerThingsViewHolder(parent, analyticsManager) {

    override fun getTitle(): String {
        // The title is read from the parent view's resources.
        return parent.resources.getString(R.string.gear_title)
    }

    override val type: ThingsAdapter.Companion.ThingsType
        get() = ThingsAdapter.Companion.ThingsType.GEAR

    override fun getThings(trainer: Trainer): List<Thing> {
        // A null gearItems yields an empty list; items with a null image or null image URL are
        // dropped.
        return trainer.gearItems.orEmpty().filter { it.image?.url != null }
    }
}
