// Stand-in for MPAndroidChart (com.github.mikephil.charting): the data sets of a LineChart and their range.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class LineData(val dataSets: List<ILineDataSet>) {
    private val all get() = dataSets.flatMap { it.entries }
    val yMin: Float get() = all.minOfOrNull { it.y } ?: 0f
    val yMax: Float get() = all.maxOfOrNull { it.y } ?: 0f
    val xMin: Float get() = all.minOfOrNull { it.x } ?: 0f
    val xMax: Float get() = all.maxOfOrNull { it.x } ?: 0f
    val entryCount: Int get() = all.size
}
