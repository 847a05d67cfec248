// Stand-in for MPAndroidChart (com.github.mikephil.charting): holds the paint the lines are drawn with.
package com.github.mikephil.charting.renderer

import android.graphics.Color
import android.graphics.Paint

class LineChartRenderer {
    val paintRender = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.rgb(140, 234, 255)
        strokeCap = Paint.Cap.ROUND
    }
}
