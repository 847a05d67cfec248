/*
 * Fills the inline empty-state layout with a find-friends image, title and description, plus an
 * add-friends button. Button taps are emitted as Unit on the actionSubject inherited from
 * SingleRowAdapter.
 */
package co.solrodor.android.tabs.activities.friends

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import co.solrodor.android.R
import co.solrodor.android.shared.SingleRowAdapter

class FriendsEmptyStateAdapter(
    inflater: LayoutInflater
): SingleRowAdapter(inflater, R.layout.empty_state_inline) {

    /**
     * Views are found by id in the inflated item, so the empty_state_inline layout must contain
     * all four ids.
     */
    override fun onCreateHolder(itemView: View) {
        val resources = itemView.resources

        itemView.findViewById<ImageView>(R.id.emptyStateImg).setImageDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_friends_tab, null)
        )
        itemView.findViewById<TextView>(R.id.emptyStateTitle).text = resources.getString(R.string.find_friends)
        itemView.findViewById<TextView>(R.id.emptyStateDesc).text = resources.getString(R.string.no_friends_desc)
        itemView.findViewById<Button>(R.id.emptyStateBtn).run {
            visibility
            setText(R.string.add_friends)
            setOnClickListener {
                // Emits Unit with no payload, so subscribers only learn that the button was
                // tapped.
                actionSubject.onNext(Unit)
            }
        }
    }
}
