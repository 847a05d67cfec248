// Stand-in for zhpan's viewpager indicator (com.zhpan.indicator.IndicatorView), which no registry
// serves: a row of page dots that follows a ViewPager, the current page's dot filled.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

open class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var pageCount = 0
    private var currentPage = 0
    private var gap = 8 * resources.displayMetrics.density
    private val radius = 4 * resources.displayMetrics.density
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val checkedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            invalidate()
        }
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        viewPager.removeOnPageChangeListener(pageListener)
        viewPager.addOnPageChangeListener(pageListener)
        pageCount = viewPager.adapter?.count ?: 0
        currentPage = viewPager.currentItem
        requestLayout()
        invalidate()
    }

    /** Gap between dots, in pixels. */
    fun setIndicatorGap(gap: Float): IndicatorView {
        this.gap = gap
        requestLayout()
        invalidate()
        return this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = if (pageCount == 0) 0f else pageCount * 2 * radius + (pageCount - 1) * gap
        setMeasuredDimension(
            resolveSize((w + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((2 * radius + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val total = if (pageCount == 0) 0f else pageCount * 2 * radius + (pageCount - 1) * gap
        val start = (width - total) / 2f + radius
        val cy = height / 2f
        for (i in 0 until pageCount) {
            canvas.drawCircle(start + i * (2 * radius + gap), cy, radius,
                if (i == currentPage) checkedPaint else normalPaint)
        }
    }
}
