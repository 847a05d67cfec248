/*
 * Binds a BleItem into one RecyclerView row, showing the default name when the item's name is
 * null.
 */
package co.solrodor.android.devbox

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R

class BleRowHolder(private val root: View, private val defaultName: String) : RecyclerView.ViewHolder(root) {
    fun bind(item: BleItem) {
        root.findViewById<TextView>(R.id.name).text = item.name ?: defaultName
        root.findViewById<TextView>(R.id.address).text = item.address
        root.findViewById<ImageView>(R.id.state).setImageResource(
            when {
                // Checked first, so an Hrm item is green even when incomplete; only Other items
                // reach red or grey.
                item is BleItem.Hrm -> R.drawable.ic_dot_green
                !item.isComplete -> R.drawable.ic_dot_red
                else -> R.drawable.ic_dot_grey
            })
    }
}
