/*
 * Binds one row showing a user's avatar and workout count, with a tap on the row calling back.
 */
package co.solrodor.android.tabs.activities.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.load
import com.github.abdularis.civ.CircleImageView

class GenreTrainingHistoryHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Both views are looked up once when the holder is created and reused on every bind.
     */
    private val avatarIcon: CircleImageView = itemView.findViewById(R.id.avatarIcon)
    private val initial: TextView = itemView.findViewById(R.id.initial)

    fun bind(userAvatarUrl: String?, username: String?, total: Int?, onClick: () -> Unit) {
        // An avatar URL takes priority and hides the initial letter.
        if (userAvatarUrl != null) {
            avatarIcon.load(userAvatarUrl)
            initial.visibility = View.GONE
        } else {
            // Without a URL but with a name, a plain circle is shown with the first letter on top.
            if (!username.isNullOrEmpty()) {
                avatarIcon.setImageResource(R.drawable.friend_avatar_circle)

                initial.visibility = View.VISIBLE
                // Takes the first character as written, so "bob" shows "b".
                initial.text = username.substring(0, 1)
            } else {
                // With neither URL nor name, a default avatar is shown with no letter.
                avatarIcon.setImageResource(R.drawable.friend_avatar_default)
                initial.visibility = View.GONE
            }
        }
        // A null total shows 1, the same default GenreHistoryHolder uses.
        itemView.findViewById<TextView>(R.id.workoutCountTxt).text = FORMATTER.format(total ?: 1)
        itemView.setOnClickListener { onClick() }
    }
}
