/*
 * Base holder for grid sections of a trainer's things. bind reads the title and list from subclass
 * hooks and hides the container when the list is empty. Otherwise it sets up a three-column grid
 * with a new ThingsAdapter for the subclass's type. Subclasses supply only getTitle, getThings and
 * type; the layout, spacing and visibility rules live here.
 */
package co.solrodor.android.trainer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.model.Thing
import co.solrodor.android.model.Trainer
import co.solrodor.android.util.AnalyticsManager

import com.solrodor.launcher.util.GridSpacingItemDecoration

/**
 * A view holder that holds like or jam information
 */
abstract class TrainerThingsViewHolder(
    parent: ViewGroup,
    private val analyticsManager: AnalyticsManager
) : RecyclerView.ViewHolder(inflateView(parent)) {

    private val numberOfColumns = 3
    private val gridSpacing = 17

    fun bind(trainer: Trainer) {
        val title = itemView.findViewById<TextView>(R.id.title)
        title.text = getTitle()

        // The title is set before the empty check, so it is written even when the section ends up
        // hidden.
        val things = getThings(trainer)
        val thingsView = itemView.findViewById<RecyclerView>(R.id.things)

        if (things.isEmpty()) {
            val containerView = itemView.findViewById<ConstraintLayout>(R.id.container)
            containerView.visibility = View.GONE
            return
        }
        // Set back to VISIBLE because a recycled holder may have been hidden for a previous
        // trainer.
        itemView.findViewById<ConstraintLayout>(R.id.container).visibility = View.VISIBLE

        thingsView.layoutManager = GridLayoutManager(thingsView.context, numberOfColumns)
        // The decoration stays attached across rebinds, so it is added only once; adding more
        // would stack spacing offsets.
        if (thingsView.itemDecorationCount == 0) {
            thingsView.addItemDecoration(GridSpacingItemDecoration(
                numberOfColumns,
                gridSpacing,
                false))
        }

        val thingsAdapter = ThingsAdapter(type, analyticsManager, trainer)
        thingsAdapter.setData(things)
        thingsView.adapter = thingsAdapter
    }

    abstract fun getThings(trainer: Trainer): List<Thing>
    abstract fun getTitle(): String

    abstract val type: ThingsAdapter.Companion.ThingsType

    companion object {
        private fun inflateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.trainer_things,
                parent,
                false
            )
        }
    }
}
