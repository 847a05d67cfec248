/*
 * Holds one history row and fills its ActivityView through ActivitySectionPresenter's
 * setupActivityView. A null description leaves the row's views untouched. Otherwise the
 * ActivityView is found inside the row and set up with the description, a scenario flag and the
 * reaction callback.
 */
package co.solrodor.android.tabs.activities.history

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.emoji.SelectedReaction
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.shared.ActivityView
import co.solrodor.android.tabs.activities.you.presenters.ActivitySectionPresenter

import io.reactivex.Observable

class ActivityHistoryViewHolder(row: View, private val scenario: ActivityHistoryScenario) :
    RecyclerView.ViewHolder(row) {

    fun bind(
        viewData: ActivityDescription?,
        onReactionSelected: (Observable<SelectedReaction>) -> Unit
    ) {
        viewData?.let {
            setupActivityView(it, onReactionSelected)
        }
    }

    private fun setupActivityView(
        activityDescription: ActivityDescription,
        onReactionSelected: (Observable<SelectedReaction>) -> Unit
    ) {
        ActivitySectionPresenter.ActivityViewPresenter.setupActivityView(
            itemView.findViewById<ActivityView>(R.id.activity),
            activityDescription,
            scenario == ActivityHistoryScenario.Member,
            onReactionSelected
        )
    }
}
