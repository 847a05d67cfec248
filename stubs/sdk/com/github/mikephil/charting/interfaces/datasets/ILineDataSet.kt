// Stand-in for MPAndroidChart (com.github.mikephil.charting): what a LineChart reads from a line's data set.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

interface ILineDataSet {
    val entries: List<Entry>
    val label: String?
    val lineWidth: Float
    val mode: LineDataSet.Mode
    val cubicIntensity: Float
    fun isDrawCirclesEnabled(): Boolean
    fun isDrawValuesEnabled(): Boolean
}
