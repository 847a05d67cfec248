/*
 * Holds the add-photo card view. The presenter calls bind to route button taps to its callback and
 * bindSessionInfo to choose the heading. findViewById runs again on every bind, and the session
 * heading string is used only when isSessionContent is true.
 */
package co.solrodor.android.postworkout.share

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R

class AddPhotoViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    enum class Layout(val layoutId: Int) {
        DEFAULT(R.layout.share_add_photo_layout)
    }

    fun bind(buttonClickListener: () -> Unit) {
        itemView.findViewById<Button>(R.id.addPhotoButton).setOnClickListener { buttonClickListener() }
    }

    fun bindSessionInfo(isSessionContent: Boolean) {
        itemView.findViewById<TextView>(R.id.workoutCompleteText).setText(
                when (isSessionContent) {
                    true -> R.string.share_card_title_session
                    false -> R.string.share_card_title
                }
        )
    }
}
