/*
 * Holds one help row, shows the item's title and passes taps, with the item and its adapter
 * position, to the callback from HelpItemsAdapter.
 */
package co.solrodor.android.tabs.settings.help

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.tabs.settings.HelpItem

import com.mukesh.R

class HelpItemViewHolder(
        private val root: View,
        private val onItemClick: (helpItem: HelpItem, position: Int) -> Unit
) : RecyclerView.ViewHolder(root) {

    private val title: TextView = root.findViewById(R.id.title)

    fun bind(helpItem: HelpItem, position: Int) {
        // The listener is replaced on each bind, so a recycled row reports its current item.
        root.setOnClickListener { onItemClick.invoke(helpItem, position) }
        title.text = helpItem.title
    }
}
