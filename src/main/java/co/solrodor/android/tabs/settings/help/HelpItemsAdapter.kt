/*
 * Turns a fixed list of help items into RecyclerView rows, inflating one row layout per holder and
 * giving the fragment's click callback to every holder it creates.
 */
package co.solrodor.android.tabs.settings.help

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.tabs.settings.HelpItem

class HelpItemsAdapter(
        private val inflater: LayoutInflater,
        private val helpItems: List<HelpItem>,
        private val onItemClick: (helpItem: HelpItem, position: Int) -> Unit
) : RecyclerView.Adapter<HelpItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpItemViewHolder {
        val root = inflater.inflate(R.layout.settings_help_row, parent, false)
        return HelpItemViewHolder(root, onItemClick)
    }

    override fun getItemCount(): Int = helpItems.size

    override fun onBindViewHolder(holder: HelpItemViewHolder, position: Int) {
        // The position starts at zero and is passed on unchanged; the holder sends it back with
        // the item when the row is tapped.
        holder.bind(helpItems[position], position)
    }
}
