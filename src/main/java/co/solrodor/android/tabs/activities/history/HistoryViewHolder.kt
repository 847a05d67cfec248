package co.solrodor.android.tabs.activities.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.model.WorkoutDescription
import co.solrodor.android.shared.WorkoutView
import io.reactivex.subjects.PublishSubject

/**
 * A ViewHolder capable of displaying different types of history [HistoryListItem].
 */
sealed class HistoryViewHolder(row: View) : RecyclerView.ViewHolder(row) {
	
	// region Header
	
	/**
	 * A ViewHolder that only holds a date header.
	 */
	class Header(row: View) : HistoryViewHolder(row) {
		
		/**
		 * A null header binds an empty title, so a recycled row never keeps an earlier date.
		 */
		fun bind(header: HistoryListItem.Header?) {
			itemView.findViewById<TextView>(R.id.title).text = header?.dateText ?: ""
		}
		
	}
	
	// endregion
	
	// region Session
	
	/**
	 * A ViewHolder that holds a session item.
	 */
	class Session(row: View, private val clickSubject: PublishSubject<HistoryListItem.Session>) : HistoryViewHolder(row) {
		
		fun bind(session: HistoryListItem.Session?) {
			// A null session is drawn with a blank placeholder description.
			itemView.findViewById<WorkoutView>(R.id.workout).updateWith(session?.description ?: buildPlaceholderDescription())
			// Only a real session gets a listener, which emits the bound item on clickSubject.
			if (session != null) {
				itemView.findViewById<WorkoutView>(R.id.workout).setOnClickListener {
					clickSubject.onNext(session)
				}
			}
		}
		
		private fun buildPlaceholderDescription(): WorkoutDescription =
			WorkoutDescription("", "", "", null)
		
	}
	
	// endregion
	
}
