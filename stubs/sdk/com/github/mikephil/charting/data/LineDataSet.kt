// Stand-in for MPAndroidChart (com.github.mikephil.charting): one line's points and its drawing options.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class LineDataSet(entries: List<Entry>, override val label: String?) : ILineDataSet {
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    override val entries: List<Entry> = entries.sortedBy { it.x }
    override var lineWidth: Float = 1f
    override var mode: Mode = Mode.LINEAR
    override var cubicIntensity: Float = 0.2f
        set(value) { field = value.coerceIn(0.05f, 1f) }
    private var drawCircles = true
    private var drawValues = true

    fun setDrawCircles(enabled: Boolean) { drawCircles = enabled }
    fun setDrawValues(enabled: Boolean) { drawValues = enabled }
    override fun isDrawCirclesEnabled() = drawCircles
    override fun isDrawValuesEnabled() = drawValues
}
