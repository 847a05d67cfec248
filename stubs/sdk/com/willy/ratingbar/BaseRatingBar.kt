// Stand-in for ome450901's SimpleRatingBar (com.willy.ratingbar.BaseRatingBar), which no registry
// serves: a row of stars (layout attrs srb_numStars, srb_rating, srb_stepSize) that the user sets by
// tapping or dragging; `rating` holds the chosen value.
package com.willy.ratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

open class BaseRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var numStars: Int = 5
        set(value) {
            field = value.coerceAtLeast(1)
            requestLayout()
            invalidate()
        }

    var stepSize: Float = 1f

    var rating: Float = 0f
        set(value) {
            field = value.coerceIn(0f, numStars.toFloat())
            invalidate()
        }

    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFF, 0xC1, 0x07) }
    private val starPath = Path()

    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                when (attrs.getAttributeName(i)) {
                    "srb_numStars" -> numStars = attrs.getAttributeIntValue(i, numStars)
                    "srb_stepSize" -> stepSize = attrs.getAttributeFloatValue(i, stepSize)
                    "srb_rating" -> rating = attrs.getAttributeFloatValue(i, rating)
                }
            }
        }
        isClickable = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val star = (32 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            resolveSize(star * numStars + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(star + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val content = (width - paddingLeft - paddingRight).coerceAtLeast(1)
                val raw = (event.x - paddingLeft) / content * numStars
                val step = if (stepSize > 0f) stepSize else 1f
                rating = ceil(raw / step) * step
                if (event.action == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        val starWidth = (width - paddingLeft - paddingRight).toFloat() / numStars
        val size = minOf(starWidth, (height - paddingTop - paddingBottom).toFloat())
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until numStars) {
            val cx = paddingLeft + starWidth * (i + 0.5f)
            buildStar(cx, cy, size / 2f * 0.9f)
            canvas.drawPath(starPath, emptyPaint)
            val fill = (rating - i).coerceIn(0f, 1f)
            if (fill > 0f) {
                val count = canvas.save()
                canvas.clipRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + size * fill, cy + size / 2f)
                canvas.drawPath(starPath, filledPaint)
                canvas.restoreToCount(count)
            }
        }
    }

    private fun buildStar(cx: Float, cy: Float, outer: Float) {
        starPath.reset()
        val inner = outer * 0.4f
        for (p in 0 until 10) {
            val r = if (p % 2 == 0) outer else inner
            val angle = Math.PI / 5 * p - Math.PI / 2
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (p == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }
}
