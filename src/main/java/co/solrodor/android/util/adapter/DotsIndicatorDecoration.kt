/*
 * Draws a row of dots along the bottom of a RecyclerView, one per adapter item. The dot for the
 * first fully or most visible position is drawn again on top in the active color. Dimensions are
 * read once at construction, while colors are resolved on every draw. getItemOffsets reserves
 * indicatorHeightPx below each item, and onDrawOver centers the dots vertically in that bottom
 * band.
 */
package co.solrodor.android.util.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.util.getFirstFullOrMostVisibleViewPosition

class DotsIndicatorDecoration(
		val context: Context,
		val colorActive: Int = R.color.black,
		val colorInactive: Int = R.color.darkGrey,
		val radiusDp: Int = R.dimen.dots_decoration_default_radius,
		val indicatorItemPaddingDp: Int = R.dimen.dots_decoration_default_indicator_padding,
		val indicatorHeightDp: Int = R.dimen.dots_decoration_default_indicator_height
) : RecyclerView.ItemDecoration() {
	/**
	 * Density of the system display, used as the stroke width of both paints.
	 */
	private val density = Resources.getSystem().displayMetrics.density
	/**
	 * getDimension turns each dimen resource into pixels for the current display.
	 */
	private val radiusPx = context.resources.getDimension(radiusDp)
	private val indicatorItemPaddingPx = context.resources.getDimension(indicatorItemPaddingDp)
	private val indicatorHeightPx = context.resources.getDimension(indicatorHeightDp)

	private val inactivePaint = Paint()
	private val activePaint = Paint()

	init {
		inactivePaint.strokeCap = Paint.Cap.ROUND
		inactivePaint.strokeWidth = density
		inactivePaint.style = Paint.Style.FILL
		inactivePaint.isAntiAlias = true

		activePaint.strokeCap = Paint.Cap.ROUND
		activePaint.strokeWidth = density
		activePaint.style = Paint.Style.FILL
		activePaint.isAntiAlias = true
	}

	override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		super.onDrawOver(c, parent, state)

		val adapter = parent.adapter ?: return
		val itemCount = adapter.itemCount

		// center horizontally, calculate width and subtract half from center
		val totalLength: Float = radiusPx * 2 * itemCount + Math.max(0, itemCount - 1) * indicatorItemPaddingPx
		val indicatorStartX = (parent.width - totalLength) / 2f

		// center vertically in the allotted space
		val indicatorPosY: Float = parent.height - indicatorHeightPx / 2f

		// When no visible position is found, nothing is drawn at all, not even the inactive dots.
		val activePosition = parent.getFirstFullOrMostVisibleViewPosition() ?: return

		drawInactiveDots(parent, c, indicatorStartX, indicatorPosY, itemCount)
		drawActiveDot(parent, c, indicatorStartX, indicatorPosY, activePosition)
	}

	private fun drawInactiveDots(parent: RecyclerView, c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
		inactivePaint.color = parent.context.getColor(colorInactive)

		// width of item indicator including padding
		val itemWidth = radiusPx * 2 + indicatorItemPaddingPx

		// Starts at the first dot's center and steps by one diameter plus padding, so 84, 96 and
		// 108 in the example above.
		var start = indicatorStartX + radiusPx
		for (i in 0 until itemCount) {
			// draw the line for every item
			c.drawCircle(start, indicatorPosY, radiusPx, inactivePaint)
			start += itemWidth
		}
	}

	private fun drawActiveDot(parent: RecyclerView, c: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int) {
		activePaint.color = parent.context.getColor(colorActive)

		// width of item indicator including padding
		val itemWidth = radiusPx * 2 + indicatorItemPaddingPx

		// Continuing the example, position 2 is centered at 80 + 4 + 12*2 = 108, on top of the
		// third inactive dot.
		val highlightStart: Float = indicatorStartX + radiusPx + itemWidth * highlightPosition
		c.drawCircle(highlightStart, indicatorPosY, radiusPx, activePaint)
	}

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)
		// Add a fixed gap between items and decoration to avoid cutting off the bottom of the indicator
		outRect.bottom = indicatorHeightPx.toInt()
	}
}
