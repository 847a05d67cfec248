package co.solrodor.android.ui.popover

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.solrodor.android.R

/**
 * title, description and animationResId are resource ids, resolved by setText and
 * setImageResource at bind time; an animated drawable starts once bound.
 */
class StandardPopoverPage(
    private val title: Int,
    private val description: Int,
    private val animationResId: Int,
    layoutResourceId: Int = R.layout.popover_page
) : PopoverPage(layoutResourceId) {
    override fun onBind(root: View) {
        root.findViewById<TextView>(R.id.title).setText(title)
        root.findViewById<TextView>(R.id.description).setText(description)
        root.findViewById<ImageView>(R.id.image).apply {
            setImageResource(animationResId)
            (drawable as? Animatable)?.start()
        }
    }
}
