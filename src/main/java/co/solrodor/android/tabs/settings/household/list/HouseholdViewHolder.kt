/*
 * Fills one household row from a member: the email always, then the status text, email colour and
 * remove-button visibility by status.
 */
package co.solrodor.android.tabs.settings.household.list

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R

class HouseholdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val res = itemView.resources

    /**
     * Each branch sets all three views, so a recycled row keeps nothing from the member it showed
     * before.
     */
    fun bind(household: HouseholdMember) {
        itemView.findViewById<TextView>(R.id.email_text_view).text = household.email
        when (household.status) {
            // An invited member gets the pending label and a dimmed email colour.
            HouseholdMember.Status.INVITED -> {
                itemView.findViewById<TextView>(R.id.status_text_view).text = itemView.context.getString(R.string.pending)
                itemView.findViewById<TextView>(R.id.email_text_view).setTextColor(res.getColor(R.color.black60, null))
                itemView.findViewById<ImageButton>(R.id.remove_button).visibility = View.VISIBLE
            }
            HouseholdMember.Status.ACCEPTED -> {
                // Clearing the text leaves an accepted member with just the email in normal
                // colour.
                itemView.findViewById<TextView>(R.id.status_text_view).text = null
                itemView.findViewById<TextView>(R.id.email_text_view).setTextColor(res.getColor(R.color.textColor, null))
                itemView.findViewById<ImageButton>(R.id.remove_button).visibility = View.VISIBLE
            }
        }

    }
}
