/*
 * Holds the chart's starting heart-rate minimum and plotted line width.
 */
@file:JvmName("ChartViewKt")

package co.solrodor.android.progress

internal const val HR_LIMIT = 10000f
internal const val GRAPH_LINE_WIDTH = 5f
