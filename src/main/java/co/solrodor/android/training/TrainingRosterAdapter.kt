/*
 * Lays out one row per training plus a single trailing booking row, and picks between two view
 * holders by the ordinal of ViewType. The item list is fixed at construction, so showing new data
 * needs a new adapter.
 */
package co.solrodor.android.training

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.model.Training
import co.solrodor.android.tabs.home.list.TrainingViewHolder
import co.solrodor.android.training.TrainingRosterListItem.ActiveTraining
import co.solrodor.android.training.TrainingRosterListItem.BookTraining
import co.solrodor.android.util.MirrorTimer

class TrainingRosterAdapter(
    trainings: List<Training>,
    private val bookSessionIntent: Intent?,
    private val userUrl: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ViewType {
        TRAINING,
        ADD_TRAINING
    }

    // TODO: Replace with DiffUtils
    private var items: List<TrainingRosterListItem> =
        trainings.map { ActiveTraining(it) } + BookTraining

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // BookTraining is appended last, so only the final position is ADD_TRAINING. With two
        // trainings, positions 0 and 1 are TRAINING and position 2 is ADD_TRAINING.
        return if (items[position] is BookTraining) ViewType.ADD_TRAINING.ordinal
        else ViewType.TRAINING.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This reverses getItemViewType's ordinal encoding, so the two methods must keep using the
        // same mapping.
        return when (ViewType.values()[viewType]) {
            ViewType.TRAINING -> TrainingViewHolder(parent, MirrorTimer(), false)
            ViewType.ADD_TRAINING -> BookSessionViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookSessionViewHolder) {
            // Without a booking intent the row is still shown, but its button gets no listener.
            bookSessionIntent?.let {
                holder.bind(it)
            }
            return
        }
        // The cast holds because only ActiveTraining positions get the TRAINING view type.
        if (holder is TrainingViewHolder) {
            holder.bind(
                (items[position] as ActiveTraining).training,
                userUrl
            )
        }
    }
}
