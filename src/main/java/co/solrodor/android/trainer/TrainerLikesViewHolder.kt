/*
 * Shows a trainer's liked things as a three-column grid. bind sets the title, then updateLikes
 * filters the likes. It either hides the whole container or shows it with a new ThingsAdapter of
 * LIKES type, built on every bind.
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

class TrainerLikesViewHolder(
    parent: ViewGroup,
    private val analyticsManager: AnalyticsManager
) : RecyclerView.ViewHolder(inflateView(parent)) {

    /**
     * The layout manager and the spacing decoration share this column count, so both agree on the
     * grid shape.
     */
    private val numberOfColumns = 3
    private val gridSpacing = 17

    fun bind(trainer: Trainer) {
        val trainerLikesTitle = itemView.findViewById<TextView>(R.id.trainer_likes_title)
        trainerLikesTitle.text = itemView.context.getString(R.string.things_title)

        updateLikes(getLikes(trainer), trainer)
    }

    private fun updateLikes(likes: List<Thing>, trainer: Trainer) {
        val trainerLikesListView = itemView.findViewById<RecyclerView>(R.id.trainer_likes_list)

        // Example: three likes that all lack image URLs filter to an empty list, so the container
        // is set GONE and no adapter is attached.
        if (likes.isEmpty()) {
            val trainerLikesContainerView = itemView.findViewById<ConstraintLayout>(R.id.trainerLikesContainer)
            trainerLikesContainerView.visibility = View.GONE
            return
        }
        // Set back to VISIBLE because a recycled holder may still be hidden from a trainer who had
        // no likes.
        itemView.findViewById<ConstraintLayout>(R.id.trainerLikesContainer).visibility = View.VISIBLE

        trainerLikesListView.layoutManager = GridLayoutManager(trainerLikesListView.context, numberOfColumns)
        // The decoration stays attached when the holder is recycled, so adding it on every bind
        // would stack its offsets.
        if (trainerLikesListView.itemDecorationCount == 0) {
            trainerLikesListView.addItemDecoration(GridSpacingItemDecoration(numberOfColumns, gridSpacing, false))
        }
        val thingsAdapter = ThingsAdapter(ThingsAdapter.Companion.ThingsType.LIKES, analyticsManager, trainer)
        thingsAdapter.setData(likes)
        trainerLikesListView.adapter = thingsAdapter
    }

    private fun getLikes(trainer: Trainer): List<Thing> {
        return trainer.likes.orEmpty().filter { it.image?.url != null }
    }

    companion object {
        private fun inflateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.trainer_likes,
                parent,
                false
            )
        }
    }
}
