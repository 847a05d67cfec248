/*
 * Fills the shared things grid holder's hooks for jams: a resource title, the trainer's jams and
 * the JAMS adapter type.
 */
package co.solrodor.android.trainer

import android.view.ViewGroup

import co.solrodor.android.R
import co.solrodor.android.model.Thing
import co.solrodor.android.model.Trainer
import co.solrodor.android.util.AnalyticsManager

class TrainerJamsViewHolder(private val parent: ViewGroup, analyticsManager: AnalyticsManager) :
    TrainerThingsViewHolder(parent, analyticsManager) {
    override fun getTitle(): String {
        return parent.resources.getString(R.string.jams_title)
    }

    override fun getThings(trainer: Trainer): List<Thing> {
        // Null jams become an empty list, and entries without an image URL are dropped.
        return trainer.jams.orEmpty().filter { it.image?.url != null }
    }

    override val type: ThingsAdapter.Companion.ThingsType
        get() = ThingsAdapter.Companion.ThingsType.JAMS
}
