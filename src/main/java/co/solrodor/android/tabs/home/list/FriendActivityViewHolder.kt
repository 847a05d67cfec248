/*
 * Shows the friends' latest-activity section in the home list, or hides it when there is no data.
 * A lazily built `ActivitySectionPresenter` draws the cards, and the "see all" button opens the
 * activity history for friends. When the presenter hands over an observable of reaction
 * selections, the holder wraps it so that each selection first redraws the cards with that
 * reaction shown as sent. It then passes the wrapped stream to the `onReactionSelected` callback
 * from the constructor.
 */
package co.solrodor.android.tabs.home.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.emoji.SelectedReaction
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.tabs.activities.history.ActivityHistoryActivity
import co.solrodor.android.tabs.activities.history.ActivityHistoryScenario
import co.solrodor.android.tabs.activities.you.presenters.ActivitySectionPresenter

import io.reactivex.Observable

class FriendActivityViewHolder(val parent: ViewGroup, val onReactionSelected: (Observable<SelectedReaction>) -> Unit):  RecyclerView.ViewHolder(
    inflateView(parent)
){
    /**
     * Created on first use from the `historyContainer` view and then reused for every later bind
     * of this holder.
     */
    private val activitySectionPresenter: ActivitySectionPresenter by lazy {
        ActivitySectionPresenter(itemView.findViewById<ConstraintLayout>(R.id.historyContainer) as View)
    }

    fun bind(latestActivity: List<ActivityDescription>?) {
        // A null list means there is no section to show, so the container is collapsed with GONE
        // rather than left blank.
        if (latestActivity == null) {
            itemView.findViewById<ConstraintLayout>(R.id.historyContainer).visibility = View.GONE
        } else {
            updateActivityCards(latestActivity, null)
            activitySectionPresenter.updateTitle(itemView.context.resources.getString(R.string.friends_activity_title))
            itemView.findViewById<Button>(R.id.seeAllActivity).setOnClickListener {
                ActivityHistoryActivity.launchActivityHistory(itemView.context, ActivityHistoryScenario.Friends)
            }
        }
    }

    /**
     * Swaps in `replacement` by matching `activityId`; for example [A, B] with a B' that has B's
     * id becomes [A, B'], and a null replacement leaves the list unchanged.
     */
    private fun updateActivityCards(latestActivity: List<ActivityDescription>, replacement: ActivityDescription?) {
        val sections = latestActivity.map {
            if (replacement != null && it.activityId == replacement.activityId) {
                replacement
            } else {
                it
            }
        }


        // Each selection repopulates the presenter with the updated list, whose own callback wraps
        // the next selection, so successive reactions build on one another.
        activitySectionPresenter.populateLatestActivity(sections, false) { reactionSelected ->
            // Redraw the cards with the sent reaction before passing the event on
            val wrapped = reactionSelected.doOnNext { (description, emoji) ->
                updateActivityCards(sections, description.withSentReaction(emoji, true))
            }
            // The redraw in `doOnNext` runs only once whoever receives `wrapped` subscribes to it.
            onReactionSelected(wrapped)
        }
    }

    companion object {
        private fun inflateView(parent: ViewGroup): View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.session_activity_layout, parent, false)

    }

}
