// Stand-in for abdularis' circularimageview (com.github.abdularis.civ.CircleImageView), which no
// registry serves: an ImageView clipped to a circle, with an optional ring (layout attrs strokeColor
// and strokeWidth, or setStrokeColor/setStrokeWidth; strokeColor reads the ring's colour).
package com.github.abdularis.civ

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        var color = Color.TRANSPARENT
        var width = 0f
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                when (attrs.getAttributeName(i)) {
                    "strokeColor" -> {
                        val res = attrs.getAttributeResourceValue(i, 0)
                        color = if (res != 0) context.getColor(res) else attrs.getAttributeIntValue(i, color)
                    }
                    "strokeWidth" -> {
                        val res = attrs.getAttributeResourceValue(i, 0)
                        width = if (res != 0) resources.getDimension(res)
                        else android.util.TypedValue.complexToDimension(
                            attrs.getAttributeIntValue(i, 0), resources.displayMetrics)
                    }
                }
            }
        }
        strokePaint.color = color
        strokePaint.strokeWidth = width
    }

    val strokeColor: Int
        get() = strokePaint.color

    fun setStrokeColor(color: Int) {
        strokePaint.color = color
        invalidate()
    }

    fun setStrokeWidth(width: Float) {
        strokePaint.strokeWidth = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(cx, cy)
        clipPath.reset()
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW)
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
        if (strokePaint.strokeWidth > 0f && Color.alpha(strokePaint.color) != 0) {
            canvas.drawCircle(cx, cy, radius - strokePaint.strokeWidth / 2f, strokePaint)
        }
    }
}
