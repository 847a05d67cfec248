/*
 * Spaces RecyclerView items vertically. Each item gets the spacing below it and equal left and
 * right insets. The item at adapter position 0 also gets the spacing plus extraTopSpace above it.
 * All three sizes are dp values converted to pixels on each call.
 */
package com.solrodor.launcher.util

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class VerticalSpacingItemDecoration(
  val resources: Resources,
  private val space: Int,
  private val horizontalSpace: Int = 0,
  private val extraTopSpace: Int = 0
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val hs = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      horizontalSpace.toFloat(),
      resources.displayMetrics
    ).toInt()
    val vs = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      space.toFloat(),
      resources.displayMetrics
    ).toInt()
    val ets = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      extraTopSpace.toFloat(),
      resources.displayMetrics
    ).toInt()
    outRect.left = hs
    outRect.right = hs
    outRect.bottom = vs
    if (parent.getChildAdapterPosition(view) == 0) {
      // For example, space 8 and extraTopSpace 4 at density 2 give 16 + 8 = 24 px. Each value is
      // converted and truncated separately.
      outRect.top = vs + ets
    }
  }
}
