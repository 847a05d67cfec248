package co.solrodor.android.ui.popover

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.solrodor.android.R

/**
 * title, description and image are resource ids, resolved by setText and setImageResource at bind
 * time.
 */
class StandardPopoverPage(
    private val title: Int,
    private val description: Int,
    private val image: Int,
    layoutId: Int = R.layout.popover_page
) : PopoverPage(layoutId) {
    override fun onBind(root: View) {
        root.findViewById<TextView>(R.id.title).setText(title)
        root.findViewById<TextView>(R.id.pages).setText(description)
        root.findViewById<ImageView>(R.id.image).setImageResource(image)
    }
}
