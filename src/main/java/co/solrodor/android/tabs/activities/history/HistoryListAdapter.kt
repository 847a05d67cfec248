/*
 * Shows paged session history with date headers between session rows. PagingData items are diffed
 * by HistoryListItemDiffer. getItemViewType maps each item's subtype to a layout id, and
 * onCreateViewHolder inflates that layout into a Header or Session holder. Every Session holder
 * gets the one shared clickSubject, so clicks on any row come out through clickObservable. A
 * PublishSubject does not replay, so subscribers see only clicks emitted after they subscribe.
 */
package co.solrodor.android.tabs.activities.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import co.solrodor.android.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class HistoryListAdapter(
    private val inflater: LayoutInflater
) : PagingDataAdapter<HistoryListItem, HistoryViewHolder>(HistoryListItemDiffer) {

    private val clickSubject = PublishSubject.create<HistoryListItem.Session>()

    /**
     * Exposed as an Observable so callers can subscribe but cannot emit.
     */
    val clickObservable = clickSubject as Observable<HistoryListItem.Session>

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // getItem can return null, for example for a row whose page has not loaded yet.
        val item: HistoryListItem? = getItem(position)
        // The nullable checks such as "is HistoryListItem.Header?" let a null item through to
        // bind, so the holders must accept null. A holder and item that don't match are logged,
        // not thrown.
        if (holder is HistoryViewHolder.Header && item is HistoryListItem.Header?) {
            holder.bind(item)
        } else if (holder is HistoryViewHolder.Session && item is HistoryListItem.Session?) {
            holder.bind(item)
        } else {
            Timber.e(IllegalStateException("Could not bind $item to $holder"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // Only the two ids returned by getItemViewType are expected here; any other id throws.
        return when (viewType) {
            R.layout.session_history_item_header ->
                HistoryViewHolder.Header(
                    inflater.inflate(
                        R.layout.session_history_item_header,
                        parent,
                        false
                    )
                )
            R.layout.session_history_item_workout ->
                HistoryViewHolder.Session(
                    inflater.inflate(
                        R.layout.session_history_item_workout,
                        parent,
                        false
                    ),
                    clickSubject
                )
            else -> throw IllegalStateException("Received unexpected viewType: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item matches neither subtype and reaches the throwing branch.
        return getItem(position).let {
            when (it) {
                is HistoryListItem.Header -> R.layout.session_history_item_header
                is HistoryListItem.Session -> R.layout.session_history_item_workout
                else -> throw IllegalStateException("Received unexpected item: $it")
            }
        }
    }

}
