/*
 * Binds the single "set up a new mirror" row. Its text, icon and initially hidden check mark are
 * set once in init, because they never vary. The check icon is the only part that changes when the
 * holder is bound.
 */
package co.solrodor.android.oobe.fragments.scan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.util.ViewUtil

internal class SetupMirrorViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {
    companion object {
        private fun inflateView(parent: ViewGroup): View {
            val inflater = LayoutInflater.from(parent.context)

            return inflater.inflate(R.layout.mirror_scan_view, parent, false)
        }
    }

    init {
        // View.INVISIBLE keeps the icon's space in the layout, so the row does not shift when it
        // becomes checked.
        itemView.findViewById<ImageView>(R.id.check_icon).visibility = View.INVISIBLE
        itemView.findViewById<TextView>(R.id.mirror_name).text = itemView.context.getString(R.string.setup_a_new_mirror)

        itemView.findViewById<ImageView>(R.id.mirror_icon).apply {
            setImageResource(R.drawable.ic_mirror_not_connected)
        }
    }

    fun bind(isSelected: Boolean) {
        // The check icon's visibility follows isSelected through ViewUtil, with INVISIBLE passed
        // as the hidden state to match init.
        itemView.findViewById<ImageView>(R.id.check_icon).visibility = ViewUtil.getVisibility(isSelected, View.INVISIBLE)
    }
}
