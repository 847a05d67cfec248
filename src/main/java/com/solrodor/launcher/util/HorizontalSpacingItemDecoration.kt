/*
 * Adds horizontal gaps between RecyclerView items. Each item gets the spacing on its right and
 * vertical spacing above and below. The first adapter item can also get left spacing. Sizes are dp
 * values converted to pixels on each call.
 */
package com.solrodor.launcher.util

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingItemDecoration(
  val resources: Resources,
  private val space: Int,
  private val verticalSpace: Int = 0,
  val hasLeftEdgeSpace: Boolean = true,
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val vs = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      verticalSpace.toFloat(),
      resources.displayMetrics
    ).toInt()
    val hs = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      space.toFloat(),
      resources.displayMetrics
    ).toInt()
    outRect.top = vs
    outRect.right = hs
    outRect.bottom = vs
    // A view with no adapter position gets -1 here, so it gets no left edge space.
    if (parent.getChildAdapterPosition(view) == 0 && hasLeftEdgeSpace) {
      outRect.left = hs
    }
  }
}
