/*
 * Inflates a row of toggle buttons and keeps them in step with a FilterSwitches model. bindData
 * copies the model onto the buttons and shows the demo button only when demo is non-null.
 * invertSelection toggles the tapped button and then reads all three buttons back into the model.
 */
package co.solrodor.android.filters.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.filters.models.ui.FilterSwitches

class FilterSwitchesViewHolder(val parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {

    companion object {
        /**
         * Lives in the companion so it can run inside the superclass constructor call, before this
         * instance exists.
         */
        private fun inflateView(parent: ViewGroup): View {
            return LayoutInflater
                .from(parent.context)
                .inflate(R.layout.filter_switches_view_holder, parent, false)
        }
    }

    fun bindData(switches: FilterSwitches) {
        itemView.findViewById<Button>(R.id.bookmarkButton).setSelected(switches.bookmarked)
        itemView.findViewById<Button>(R.id.completedButton).setSelected(switches.completed)
        switches.demo?.let { isDemo: Boolean ->
            itemView.findViewById<Button>(R.id.demoButton).visibility = View.VISIBLE
            itemView.findViewById<Button>(R.id.demoButton).setSelected(isDemo)
        }
    }

    fun invertSelection(button: Button, switches: FilterSwitches) {
        // All buttons are read back afterwards, so the caller does not say which field the tapped
        // button belongs to.
        button.setSelected(!button.isSelected)
        switches.completed = itemView.findViewById<Button>(R.id.completedButton).isSelected()
        switches.bookmarked = itemView.findViewById<Button>(R.id.bookmarkButton).isSelected()
        // A hidden demo button means the demo filter is not applicable
        switches.demo = if (itemView.findViewById<Button>(R.id.demoButton).visibility == View.GONE)
            null else itemView.findViewById<Button>(R.id.demoButton).isSelected
    }
}
