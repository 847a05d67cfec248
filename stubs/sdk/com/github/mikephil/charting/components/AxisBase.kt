// Stand-in for MPAndroidChart (com.github.mikephil.charting): chart components and axes.
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.Typeface

abstract class ComponentBase {
    var isEnabled: Boolean = true
    var textSize: Float = 10f
    var textColor: Int = Color.BLACK
    var typeface: Typeface? = null
}

abstract class AxisBase : ComponentBase() {
    private var customMin: Float? = null
    private var customMax: Float? = null
    var isDrawAxisLineEnabled = true
        private set
    var isDrawGridLinesEnabled = true
        private set
    var isDrawLabelsEnabled = true
        private set

    /** A set value fixes that end of the axis; until then the chart takes it from its data. */
    var axisMinimum: Float
        get() = customMin ?: 0f
        set(value) { customMin = value }
    var axisMaximum: Float
        get() = customMax ?: 0f
        set(value) { customMax = value }
    val isAxisMinCustom get() = customMin != null
    val isAxisMaxCustom get() = customMax != null

    fun setDrawAxisLine(enabled: Boolean) { isDrawAxisLineEnabled = enabled }
    fun setDrawGridLines(enabled: Boolean) { isDrawGridLinesEnabled = enabled }
    fun setDrawLabels(enabled: Boolean) { isDrawLabelsEnabled = enabled }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }
    var position: XAxisPosition = XAxisPosition.TOP
}

class YAxis : AxisBase()

class Legend : ComponentBase()

class Description : ComponentBase() {
    var text: String = ""
}
