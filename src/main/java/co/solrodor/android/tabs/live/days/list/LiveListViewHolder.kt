/*
 * Extends ListingViewHolder for live listings and tweaks the card after the shared bind. It shows
 * the broadcast start time, dims and labels ended classes, opens the pre-workout screen on tap,
 * and fixes the card height. Holders are recycled, so prepareForReuse restores full opacity before
 * dimming is decided again.
 */
package co.solrodor.android.tabs.live.days.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.solrodor.android.R
import co.solrodor.android.model.Broadcast
import co.solrodor.android.model.ListingType
import co.solrodor.android.model.WorkoutCardData
import co.solrodor.android.preworkout.PreWorkoutActivity
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.tabs.home.list.section.ListingViewHolder
import co.solrodor.android.tabs.home.model.HomeSectionModel
import co.solrodor.android.util.dpToPx
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Locale

open class LiveListViewHolder(parent: ViewGroup,
                              orientation: HomeSectionModel.Orientation,
                              bookmarkEvents: PublishSubject<BookmarkEvent>) : ListingViewHolder(
        parent,
        orientation,
        ListingType.LIVE,
        bookmarkEvents = bookmarkEvents
) {
    override fun bind(workoutCardData: WorkoutCardData, fullSize: Boolean, onClick: () -> Unit) {
        // Always passes true, whatever fullSize the caller gave. The onClick argument is used only
        // by the superclass.
        super.bind(workoutCardData, true, onClick)
        // The reset must come before the dimming check below. Otherwise a holder dimmed for an
        // ended class would stay at 0.5 when reused for an available one.
        prepareForReuse()
        updateLiveClassTimer(workoutCardData.broadcast)
        updateAirDate(workoutCardData.isAvailable)

        if (!workoutCardData.isAvailable) {
            itemView.findViewById<View>(R.id.card_list).findViewById<ConstraintLayout>(R.id.container).alpha = 0.5f
        }

        // Set after super.bind, so it replaces any listener placed on itemView earlier.
        itemView.setOnClickListener {
            PreWorkoutActivity.launchPreWorkoutListing(itemView.context, workoutCardData.rawId, "Live")
        }

        itemView.findViewById<ConstraintLayout>(R.id.cardListContainer).layoutParams.apply {
            // 178 dp is converted to pixels for the current screen density.
            height = itemView.dpToPx(178)
        }
    }

    private fun prepareForReuse() {
        itemView.findViewById<View>(R.id.card_list).findViewById<ConstraintLayout>(R.id.container).alpha = 1f
    }

    private fun updateLiveClassTimer(broadcast: Broadcast?) {
        // With no broadcast or no start date, timer_text keeps its previous text.
        broadcast?.startsAtDate?.apply {
            // Uses the device's time zone; Locale.US fixes the AM/PM markers, so 14:05 shows as
            // 2:05 PM.
            val formatted = SimpleDateFormat("h:mm a", Locale.US).format(this)
            itemView.findViewById<TextView>(R.id.timer_text).text = formatted
        }
    }

    private fun updateAirDate(isAvailable: Boolean) {
        // Available listings leave last_aired_date untouched here.
        if(!isAvailable) {
            itemView.findViewById<TextView>(R.id.last_aired_date).text = itemView.resources.getString(R.string.class_ended)
        }
    }
}
