/*
 * Holds the views of one music-source row. bind looks up the icon, label and selection indicator,
 * fills them from resource ids and sets the click listener. updateIsSelectedState later changes
 * only the indicator's visibility.
 */
package co.solrodor.android.tabs.settings.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.util.ViewUtil

class MusicSourceItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val DEFAULT = R.layout.music_soruce_item_layout
    }

    /**
     * sourceImage and sourceName are drawable and string resource ids, resolved against the row's
     * own context.
     */
    fun bind(
        sourceImage: Int,
        sourceName: Int,
        isSelected: Boolean,
        onItemClicked: () -> Unit
    ) {
        val sourceImageView = itemView.findViewById<ImageView>(R.id.source_image)
        sourceImageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, sourceImage))

        val sourceNameView = itemView.findViewById<TextView>(R.id.source_name)
        sourceNameView.text = itemView.resources.getString(sourceName)

        val selectIndicator = itemView.findViewById<ImageView>(R.id.source_select)
        selectIndicator.visibility = ViewUtil.getVisibility(isSelected)
        // The listener is replaced on every bind, so a recycled view runs only the action of the
        // row it was last bound to.
        itemView.setOnClickListener {
            onItemClicked.invoke()
        }
    }

    fun updateIsSelectedState(newState: Boolean) {
        val selectIndicator = itemView.findViewById<ImageView>(R.id.source_select)
        selectIndicator.visibility = ViewUtil.getVisibility(newState)
    }
}
