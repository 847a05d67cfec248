/*
 * Inflates one row of the scan list and fills it from a ScanMirrorItemState. The check icon
 * follows the selection flag, the label comes from the item's toString, and every row gets the
 * same connected-mirror icon.
 */
package co.solrodor.android.oobe.fragments.scan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.util.ViewUtil

import kotlinx.android.synthetic.main.mirror_scan_view.view.*
import kotlinx.android.synthetic.main.mirror_scan_view.view.check_icon as checkIcon
import kotlinx.android.synthetic.main.mirror_scan_view.view.mirror_icon as mirrorIcon
import kotlinx.android.synthetic.main.mirror_scan_view.view.mirror_name as mirrorName

class MirrorDeviceViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {

    fun bind(itemState: ScanMirrorItemState) {
        this.itemView.checkIcon.visibility = ViewUtil.getVisibility(itemState.isSelected, View.INVISIBLE)
        // The adapter sends only non-SetUpNewMirror items here, so this is the Mirror text: its
        // service state's display name.
        this.itemView.mirrorName.text = itemState.item.toString()
        this.itemView.mirrorIcon.setImageResource(R.drawable.ic_mirror_connected)
    }


    companion object {
        /**
         * This lives in the companion so the constructor can call it while building the superclass
         * argument, before the holder exists.
         */
        private fun inflateView(parent: ViewGroup): View {
            // Passing attachToRoot false lets RecyclerView attach the row itself, while parent
            // still supplies the layout params.
            return LayoutInflater.from(parent.context).inflate(R.layout.mirror_scan_view, parent, false)
        }
    }

}
