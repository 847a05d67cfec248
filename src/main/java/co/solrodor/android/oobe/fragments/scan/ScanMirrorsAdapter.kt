/*
 * Shows ScanMirrorItemState rows in a RecyclerView and routes each tap to the view model's select
 * call. ListAdapter compares each new list with DIFFER, so only rows that changed are rebound.
 */
package co.solrodor.android.oobe.fragments.scan

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

internal class ScanMirrorsAdapter(private val localViewModel: ScanMirrorsViewModel) : ListAdapter<ScanMirrorItemState, RecyclerView.ViewHolder>(DIFFER) {

    private val viewTypeAPMirror = 0
    private val viewTypeSetupMirror = 1

    override fun getItemViewType(position: Int): Int = when {
        // SetUpNewMirror is a singleton, so equality matches only that entry, and every Mirror
        // item gets the mirror row type.
        getItem(position).item == ScanMirrorItem.SetUpNewMirror -> viewTypeSetupMirror
        else -> viewTypeAPMirror
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        viewTypeAPMirror -> MirrorDeviceViewHolder(parent)
        else -> SetupMirrorViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = getItem(position)

        when (holder) {
            is MirrorDeviceViewHolder -> holder.bind(item)
            is SetupMirrorViewHolder -> holder.bind(item.isSelected)
        }

        // The listener is reset on every bind and captures this item, so a recycled row reports
        // the state it now shows.
        holder.itemView.setOnClickListener {
            localViewModel.select(item)
        }
    }
}
