/*
 * Displays paged activity descriptions in a RecyclerView, inflating each row from the history row
 * layout into a view holder that shares this adapter's scenario. On bind, the item first passes
 * through overrideMapper, then is drawn. After that it is reported to onBindActivity and recorded
 * by activity id with its position.
 */
package co.solrodor.android.tabs.activities.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import co.solrodor.android.R
import co.solrodor.android.emoji.SelectedReaction
import co.solrodor.android.shared.ActivityDescription

import io.reactivex.Observable

class ActivityHistoryListAdapter(
    private val inflater: LayoutInflater,
    val scenario: ActivityHistoryScenario,
    private val onBindActivity: (activityId: Int) -> Unit,
    private val overrideMapper: (ActivityDescription?) -> ActivityDescription?,
    private val onReactionSelected: (Observable<SelectedReaction>, Int) -> Unit
) : PagingDataAdapter<ActivityDescription, ActivityHistoryViewHolder>(ViewDataDiffer) {

    /**
     * Filled only while binding, it maps each bound activity id to the last position it was bound
     * at. An id bound at 3 and later at 7 maps to 7, and entries are never removed here.
     */
    val activityListPositionMap = mutableMapOf<Int, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityHistoryViewHolder {
        val view =
            inflater.inflate(R.layout.activity_history_row, parent, false)

        return ActivityHistoryViewHolder(view, scenario)
    }

    override fun onBindViewHolder(holder: ActivityHistoryViewHolder, position: Int) {
        // getItem can return null for an item not yet loaded, and overrideMapper receives that
        // null too and may swap the item before it is drawn.
        val activity = overrideMapper(getItem(position))
        // The callback captures the position at bind time, so the caller learns which row a
        // reaction stream came from.
        holder.bind(activity) { reactions -> onReactionSelected(reactions, position) }
        if (activity != null) {
            onBindActivity(activity.activityId)
            activityListPositionMap[activity.activityId] = position
        }
    }

    /**
     * Both checks use equals on the whole description, so identity and content are judged the same
     * way.
     */
    object ViewDataDiffer : DiffUtil.ItemCallback<ActivityDescription>() {
        override fun areItemsTheSame(
            oldItem: ActivityDescription,
            newItem: ActivityDescription
        ) =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ActivityDescription,
            newItem: ActivityDescription
        ) =
            oldItem == newItem
    }
}
