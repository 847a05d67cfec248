/*
 * Draws a horizontal divider under each list child, except under children that hold the profile
 * picture image or a switch row. A child with a title view gets a divider that starts at the
 * list's left padding, and any other child's divider starts 16dp in. Every divider ends at the
 * right padding and is as tall as the drawable's intrinsic height.
 */
package co.solrodor.android.tabs.home.profile

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.shared.SwitchRow
import co.solrodor.android.util.dpToPx

class ProfileItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var dividerLeft: Int
        var dividerTop: Int
        val dividerRight: Int
        var dividerBottom: Int

        dividerRight = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // Only the children attached now are visited, so dividers are drawn just for rows on
        // screen.
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            // No divider below the profile picture or toggle rows; rows with a title start at the padding.
            if (child.findViewById<ImageView>(R.id.profilePictureImage) == null &&
                child.findViewById<SwitchRow>(R.id.switchRow) == null) {
                dividerLeft = if (child.findViewById<TextView>(R.id.title) != null) parent.paddingLeft
                else parent.dpToPx(16)
                // The divider sits below the child's bottom margin: a bottom of 300 with a margin
                // of 8 puts its top at 308, and an intrinsic height of 2 puts its bottom at 310.
                dividerTop = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
                dividerBottom = dividerTop + divider.intrinsicHeight
                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                divider.draw(c)
            }
        }
    }
}
