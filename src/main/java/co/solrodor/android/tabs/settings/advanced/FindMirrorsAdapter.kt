/*
 * Shows the mirrors found over Bluetooth LE as a list of name rows and reports a tap on a row
 * through the onClick callback it was built with. ListAdapter works out row changes from each
 * submitted list using RowDiffer, and RowHolder fills in a row's name and click handler each time
 * the row is bound.
 */
package co.solrodor.android.tabs.settings.advanced

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.ble.MirrorBleInfo

class FindMirrorsAdapter(private val inflater: LayoutInflater, private val onClick: (MirrorBleInfo) -> Unit) :
    ListAdapter<MirrorBleInfo, FindMirrorsAdapter.RowHolder>(RowDiffer) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        return RowHolder(inflater.inflate(R.layout.find_mirrors_row, parent, false))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.bind(getItem(position), onClick)
    }

    /**
     * Binding sets a new click listener each time, so a recycled row always reports the mirror it
     * now shows, not the one it showed before.
     */
    class RowHolder(root: View) : RecyclerView.ViewHolder(root) {
        fun bind(mirror: MirrorBleInfo, onClick: (MirrorBleInfo) -> Unit) {
            itemView.findViewById<TextView>(R.id.name).text = mirror.name
            itemView.setOnClickListener { onClick(mirror) }
        }
    }

    object RowDiffer : DiffUtil.ItemCallback<MirrorBleInfo>() {
        /**
         * Items match only when they are the same object, so a new list of fresh instances is
         * diffed as removals and insertions even when the names repeat.
         */
        override fun areItemsTheSame(oldItem: MirrorBleInfo, newItem: MirrorBleInfo): Boolean = oldItem === newItem

        override fun areContentsTheSame(oldItem: MirrorBleInfo, newItem: MirrorBleInfo): Boolean =
            oldItem.name == newItem.name
    }
}
