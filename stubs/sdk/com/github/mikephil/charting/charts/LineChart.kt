// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts), which no registry
// serves: a small working view over the framework that draws the data sets set on it as lines
// (straight or cubic), with the left axis's grid and labels, within the axis ranges given.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

open class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val axisLeft = YAxis()
    val axisRight = YAxis()
    val xAxis = XAxis()
    val legend = Legend()
    var description: Description? = Description()
    val renderer = LineChartRenderer()
    val viewPortHandler = ViewPortHandler()

    var data: LineData? = null
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    private var noDataText = "No chart data available."
    private var drawGridBackground = false
    private var touchEnabled = true
    private val density = resources.displayMetrics.density
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; strokeWidth = density / 2 }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gridBackgroundPaint = Paint().apply { color = Color.rgb(240, 240, 240) }
    private val linePath = Path()

    /** Lowest y shown: the left axis minimum when set, else the data minimum. */
    val yChartMin: Float
        get() = if (axisLeft.isAxisMinCustom) axisLeft.axisMinimum else data?.yMin ?: 0f
    val yChartMax: Float
        get() = if (axisLeft.isAxisMaxCustom) axisLeft.axisMaximum else data?.yMax ?: 0f
    private val xChartMin: Float
        get() = if (xAxis.isAxisMinCustom) xAxis.axisMinimum else data?.xMin ?: 0f
    private val xChartMax: Float
        get() = if (xAxis.isAxisMaxCustom) xAxis.axisMaximum else data?.xMax ?: 0f

    fun setNoDataText(text: String) {
        noDataText = text
        invalidate()
    }

    fun setDrawGridBackground(enabled: Boolean) {
        drawGridBackground = enabled
        invalidate()
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = touchEnabled && super.onTouchEvent(event)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateContentRect()
    }

    private fun updateContentRect() {
        textPaint.textSize = axisLeft.textSize * density
        textPaint.typeface = axisLeft.typeface
        val left = if (axisLeft.isEnabled && axisLeft.isDrawLabelsEnabled)
            textPaint.measureText(yChartMax.toInt().toString()) + 8 * density else 0f
        val pad = 8 * density
        viewPortHandler.setChartDimens(width.toFloat(), height.toFloat(),
            paddingLeft + left, paddingTop + pad, paddingRight + pad, paddingBottom + pad)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateContentRect()
        val lineData = data
        if (lineData == null || lineData.entryCount == 0) {
            if (noDataText.isNotEmpty()) {
                textPaint.color = Color.rgb(247, 189, 51)
                textPaint.textAlign = Paint.Align.CENTER
                canvas.drawText(noDataText, width / 2f, height / 2f, textPaint)
            }
            return
        }
        val rect = viewPortHandler.contentRect
        if (drawGridBackground) canvas.drawRect(rect, gridBackgroundPaint)
        val yMin = yChartMin
        val yMax = yChartMax.let { if (it == yMin) yMin + 1f else it }
        val xMin = xChartMin
        val xMax = xChartMax.let { if (it == xMin) xMin + 1f else it }
        fun px(x: Float) = rect.left + (x - xMin) / (xMax - xMin) * rect.width()
        fun py(y: Float) = rect.bottom - (y - yMin) / (yMax - yMin) * rect.height()

        if (axisLeft.isEnabled) {
            textPaint.color = axisLeft.textColor
            textPaint.textAlign = Paint.Align.RIGHT
            val labels = 5
            for (i in 0..labels) {
                val value = yMin + (yMax - yMin) * i / labels
                val y = py(value)
                if (axisLeft.isDrawGridLinesEnabled) canvas.drawLine(rect.left, y, rect.right, y, gridPaint)
                if (axisLeft.isDrawLabelsEnabled) {
                    canvas.drawText(value.toInt().toString(), rect.left - 4 * density, y + textPaint.textSize / 3, textPaint)
                }
            }
            if (axisLeft.isDrawAxisLineEnabled) canvas.drawLine(rect.left, rect.top, rect.left, rect.bottom, gridPaint)
        }
        if (xAxis.isEnabled && xAxis.isDrawAxisLineEnabled) {
            val y = if (xAxis.position == XAxis.XAxisPosition.TOP) rect.top else rect.bottom
            canvas.drawLine(rect.left, y, rect.right, y, gridPaint)
        }

        val paint = renderer.paintRender
        for (set in lineData.dataSets) {
            val entries = set.entries
            if (entries.isEmpty()) continue
            paint.strokeWidth = set.lineWidth * density
            linePath.reset()
            linePath.moveTo(px(entries[0].x), py(entries[0].y))
            for (i in 1 until entries.size) {
                val cur = entries[i]
                if (set.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                    val prevPrev = entries[maxOf(i - 2, 0)]
                    val prev = entries[i - 1]
                    val next = entries[minOf(i + 1, entries.size - 1)]
                    val k = set.cubicIntensity
                    linePath.cubicTo(
                        px(prev.x + (cur.x - prevPrev.x) * k), py(prev.y + (cur.y - prevPrev.y) * k),
                        px(cur.x - (next.x - prev.x) * k), py(cur.y - (next.y - prev.y) * k),
                        px(cur.x), py(cur.y))
                } else {
                    linePath.lineTo(px(cur.x), py(cur.y))
                }
            }
            canvas.drawPath(linePath, paint)
        }
    }
}
