/*
 * Draws a workout's heart-rate readings as a line chart whose line is coloured by heart-rate zone,
 * with spans outside the expected zone drawn grey. setupChart clears and refills two shared lists:
 * entriesList, with one line segment per run of exercises that have readings, and outOfZoneTimes,
 * with the time spans to grey. drawGraph then sets up the axes, turns each segment into a smoothed
 * data set and builds the line's shader. The shader needs the chart's measured size and value
 * range, so it is built at once only if the view is already laid out, and otherwise on the next
 * layout change.
 */
package co.solrodor.android.progress

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import co.solrodor.android.R
import co.solrodor.android.auth.model.User
import co.solrodor.android.model.Exercise
import co.solrodor.android.model.HeartRateZones
import co.solrodor.android.model.Workout
import co.solrodor.android.survey.models.responses.Profile
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * The layout is inflated once, in init; setupChart may be called again and replaces the previous
 * content.
 */
class ChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private lateinit var chartCaptionWrapper: View
    private lateinit var chart: LineChart
    private lateinit var chartCaption: TextView
    private lateinit var heartRateIcon: ImageView

    /**
     * Each inner list becomes its own data set, so the line breaks between segments instead of
     * joining across exercises without readings.
     */
    private val entriesList = mutableListOf<List<Entry>>()
    /**
     * Spans in exercise time, appended in exercise and reading order; createOutOfZoneShader relies
     * on this order to place its gradient stops.
     */
    private val outOfZoneTimes = mutableListOf<ChartZone>()
    private var variantId: String? = null
    /**
     * Reused for every colour blend in calculateColorValue.
     */
    private val argbEvaluator = ArgbEvaluator()
    /**
     * Margin in x-axis units added before zero and after the last exercise, so the line does not
     * touch the chart's side edges.
     */
    private val chartPadding = 30000f

    init {
        inflate(context, R.layout.view_chart_layout, this)
        chartCaptionWrapper = findViewById(R.id.chart_caption_wrapper)
        chart = findViewById(R.id.chart)
        chartCaption = findViewById(R.id.chart_caption)
        heartRateIcon = findViewById(R.id.heartRateIcon)
        orientation = VERTICAL
    }

    /**
     * Both lists are cleared first because createChartEntriesFromExercises only appends to them.
     * The variant's own duration scales the grey spans, while the summed exercise and rest
     * durations set the x-axis end; with no matching variant both are 0, so no grey spans are
     * drawn.
     */
    fun setupChart(variantId: String, userResponse: User, workoutResponse: Workout, hrMax: Int) {
        entriesList.clear()
        outOfZoneTimes.clear()
        this.variantId = variantId

        chartCaption.text = context.getString(R.string.chart_caption)

        // The lowest reading sets the y-axis floor; with no readings at all it is HR_LIMIT, but
        // the chart is hidden in that case.
        val hrMin = createChartEntriesFromExercises(workoutResponse.exercises, userResponse.profile, hrMax)

        if (entriesList.size > 0) {
            chartCaptionWrapper.visibility = VISIBLE
            chart.visibility = VISIBLE
        } else {
            chartCaptionWrapper.visibility = GONE
            chart.visibility = GONE
        }

        val variant = workoutResponse.getVariantById(variantId)
        val duration: Long
        var variantRealDuration: Long = 0

        if (variant != null) {
            duration = variant.duration
            for (exercise in variant.exercises) {
                variantRealDuration += (exercise.duration + exercise.restDuration).toLong()
            }
        } else {
            duration = 0L
        }

        drawGraph(duration, variantRealDuration, userResponse.profile, hrMax, hrMin)
    }

    /**
     * Walks the exercises in order. An exercise without readings closes the current segment and is
     * greyed for its full length including rest. Each reading becomes an entry at startsAt plus
     * its rounded position, and a reading whose zone differs from the exercise's hrZone, or any
     * reading of an exercise with no hrZone, is greyed until the next reading or until the
     * exercise's end. For example, readings at positions 0 and 10 of an exercise starting at 100,
     * where the first is out of zone, give the span 100 to 110.
     */
    private fun createChartEntriesFromExercises(exercises: List<Exercise>,
        userProfile: Profile, hrMax: Int): Float {
        // Starts above the readings so the first reading replaces it.
        var min = HR_LIMIT
        val heartRateZones = userProfile.heartRateZones

        var hrDataEntries = mutableListOf<Entry>()

        exercises.forEachIndexed { index, exercise ->
            val hrData = exercise.hrData
            if (isEmpty(hrData)) {
                if (hrDataEntries.isNotEmpty()) {
                    entriesList.add(hrDataEntries)
                    hrDataEntries = mutableListOf()
                }
                outOfZoneTimes.add(ChartZone(
                    exercise.startsAt,
                    exercise.startsAt + exercise.duration + exercise.restDuration))
            } else {
                val hrZoneOfExercise = exercise.hrZone
                hrData?.forEachIndexed { i, data ->
                    val time = exercise.startsAt + data.exercisePosition.toDouble().roundToLong()
                    val hrValue = data.value
                    hrDataEntries.add(Entry(time.toFloat(), hrValue))

                    min = min(min, hrValue)
                    val zoneOfValue = getZoneForValue(heartRateZones, hrValue, hrMax.toFloat())
                    if (hrZoneOfExercise == null || zoneOfValue != hrZoneOfExercise) {
                        val timeEnd: Long
                        // The last reading has no successor, so its span runs to the end of the
                        // exercise's rest.
                        timeEnd = if (i == hrData.size - 1) {
                            exercise.startsAt + exercise.duration + exercise.restDuration.toLong()
                        } else {
                            val nextDataEntry = hrData[i + 1]
                            exercise.startsAt + nextDataEntry.exercisePosition.toDouble().roundToLong()
                        }
                        outOfZoneTimes.add(ChartZone(time, timeEnd))
                    }
                }
            }
        }

        if (hrDataEntries.isNotEmpty()) {
            entriesList.add(hrDataEntries)
        }
        return min
    }

    /**
     * The left axis starts 1 below the lowest reading, and the x axis runs from -chartPadding to
     * the summed duration plus chartPadding. Touch is turned off, so the view cannot be scrolled
     * or zoomed.
     */
    private fun drawGraph(totalDuration: Long, accumulatedExerciseDuration: Long,
        userProfile: Profile, hrMax: Int, hrMin: Float) {
        val leftAxis = chart.axisLeft
        if (leftAxis != null) {
            leftAxis.apply {
                setDrawAxisLine(false)
                setDrawGridLines(true)
                textSize = 12f
                textColor = chart.resources.getColor(R.color.chartAxis, null)
                axisMinimum = hrMin - 1
                isEnabled = true
                typeface = ResourcesCompat.getFont(chart.context, R.font.mirrorfont)
            }
        }

        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        val xAxis = chart.xAxis
        if (xAxis != null) {
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawAxisLine(false)
                setDrawLabels(false)
                setDrawGridLines(false)
                textColor = Color.WHITE
                axisMinimum = -chartPadding
                axisMaximum = (accumulatedExerciseDuration.toFloat()
                        + chartPadding.toFloat())
            }
        }

        val legend = chart.legend
        legend.isEnabled = false

        chart.apply {
            setDrawGridBackground(false)
            description = null
        }

        val dataSets = mutableListOf<ILineDataSet>()

        // Each segment is averaged before plotting, so it has one point per x value in ascending
        // order.
        entriesList.forEach { list ->
            dataSets.add(addEntries(averagedEntriesFrom(list)))
        }

        val data = LineData(dataSets)

        chart.setNoDataText("")
        chart.data = data

        // contentRect, chartHeight and the y range used by the shaders are only valid once the
        // chart has been measured and laid out.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            if (dataSets.isNotEmpty()) {
                // heartRateMins is preferred when present; heartRateZones is used otherwise.
                val zones = userProfile.heartRateMins ?: userProfile.heartRateZones
                val graphBackground = createGraphBackgroundGradient(zones, hrMax.toFloat())
                val outOfZoneShader = createOutOfZoneShader(totalDuration)

                val glRender = chart.renderer
                // The shader is set on the paint the renderer draws the data lines with, so it
                // colours the line itself rather than the chart background.
                glRender.paintRender.shader = composeGraphBackground(graphBackground, outOfZoneShader)
            }
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {

                override fun onLayoutChange(v: View,
                                            left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed first so the shader is built once, on the first layout, rather than
                    // on every later layout change.
                    v.removeOnLayoutChangeListener(this)
                    if (dataSets.isNotEmpty()) {
                        val zones = userProfile.heartRateMins ?: userProfile.heartRateZones
                        val graphBackground = createGraphBackgroundGradient(zones, hrMax.toFloat())
                        val outOfZoneShader = createOutOfZoneShader(totalDuration)
                        val glRender = chart.renderer
                        glRender.paintRender.shader = composeGraphBackground(graphBackground, outOfZoneShader)
                    }
                }
            })
        }

        chart.setTouchEnabled(false)
    }

    /**
     * Readings that round to the same time share an x value; they are merged into one entry with
     * their mean y. For example, 120 and 124 at x 1000 become one entry of 122.
     */
    private fun averagedEntriesFrom(entries: List<Entry>): List<Entry> {
        return entries.groupBy { it.x }
            .toSortedMap()
            .map { it -> Entry(it.key, it.value.map { entry -> entry.y }.average().toFloat()) }
    }

    private fun addEntries(entries: List<Entry>): LineDataSet {
        val set = LineDataSet(ArrayList(entries), "")
        set.setDrawCircles(false)
        set.lineWidth = GRAPH_LINE_WIDTH
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.setDrawValues(false)
        // A low cubic intensity keeps the smoothed curve close to the straight line between
        // readings.
        set.cubicIntensity = 0.05f
        return set
    }

    /**
     * Builds a vertical gradient over the y-axis range, with a colour stop at the value getZone
     * returns for each zone between the bottom and top zones. For example, on a 100 to 180 axis, a
     * zone value of 110 gives a stop at position 0.125. If both ends fall in the same zone, only
     * the two end colours are blended.
     */
    private fun createGraphBackgroundGradient(zones: HeartRateZones,
        maxHeartRate: Float): Shader {
        val viewPortHandler = chart.viewPortHandler

        val minValueOfGraph = chart.yChartMin.roundToInt()
        val maxValueOfGraph = chart.yChartMax.roundToInt()

        val startColor = getColorForZone(zones, minValueOfGraph.toFloat(), maxHeartRate)
        val endColor = getColorForZone(zones, maxValueOfGraph.toFloat(), maxHeartRate)

        var minZone = getZoneForValue(zones, minValueOfGraph.toFloat(), maxHeartRate)
        var maxZone = getZoneForValue(zones, maxValueOfGraph.toFloat(), maxHeartRate)

        if (minZone == maxZone) {
            val singleZoneShader = LinearGradient(0f, 0f, viewPortHandler.chartHeight, 0f,
                intArrayOf(startColor, endColor), null, Shader.TileMode.REPEAT)
            val singleZoneMatrix = Matrix()
            // Turns the horizontal gradient upright; with REPEAT tiling, position 0 then lands at
            // the bottom of a chart-height band and position 1 at its top.
            singleZoneMatrix.postRotate(270f)
            singleZoneShader.setLocalMatrix(singleZoneMatrix)
            return singleZoneShader
        }

        val colors = mutableListOf<Int>()
        val positions = mutableListOf<Float>()
        val chartRange = maxValueOfGraph - minValueOfGraph

        // A top value outside every zone runs the loop up to zone 5. A bottom value outside every
        // zone is -1, which the pre-increment below turns into a start at zone 0.
        if (maxZone == -1) {
            maxZone = 5
        }

        // The pre-increment skips the bottom zone, because its colour is already supplied by
        // startColor at position 0.
        for (zone in ++minZone..maxZone) {
            val zoneHRMin = zones.getZone(zone)
            val zoneColor = getColorForZone(zones, zoneHRMin, maxHeartRate)
            colors.add(zoneColor)
            positions.add((zoneHRMin - minValueOfGraph) / chartRange)
        }

        colors.add(0, startColor)
        positions.add(0, 0f)

        colors.add(endColor)
        positions.add(1f)

        val shader = LinearGradient(0f, 0f, viewPortHandler.chartHeight, 0f,
            colors.toIntArray(), positions.toFloatArray(), Shader.TileMode.REPEAT)
        val matrix = Matrix()
        matrix.postRotate(270f)
        shader.setLocalMatrix(matrix)

        return shader
    }

    /**
     * Maps each grey span onto the chart width, inside the content rectangle. minBound is the left
     * padding fraction and maxBound is the content width fraction. With width 1000 and content
     * from 50 to 950, minBound is 0.05 and maxBound is 0.9, so time 30 of 300 sits at 0.05 + 0.1 ×
     * 0.9 = 0.14. Two stops of the same colour at each span edge give hard edges instead of fades.
     */
    private fun createOutOfZoneShader(duration: Long): Shader? {
        if (outOfZoneTimes.isEmpty() || duration == 0L) {
            return null
        }

        val viewPortHandler = chart.viewPortHandler
        val chartWidth = viewPortHandler.chartWidth

        val graphBounds = viewPortHandler.contentRect
        val minBound = graphBounds.left / chartWidth
        val maxBound = 1 - minBound - (chartWidth - graphBounds.right) / chartWidth

        val colors = mutableListOf<Int>()
        val positions = mutableListOf<Float>()
        var lastOutOfZoneTimeEnd = 0f
        val totalDuration = duration.toFloat()

        outOfZoneTimes.forEach { outOfZone ->
            if (outOfZone.timeStart.toFloat() != lastOutOfZoneTimeEnd) {
                colors.add(Color.TRANSPARENT)
                positions.add(minBound + (lastOutOfZoneTimeEnd / totalDuration) * maxBound)

                colors.add(Color.TRANSPARENT)
                positions.add(minBound + (outOfZone.timeStart.toFloat() / totalDuration) * maxBound)
            }

            colors.add(Color.GRAY)
            positions.add(minBound + (outOfZone.timeStart.toFloat() / totalDuration) * maxBound)

            colors.add(Color.GRAY)
            positions.add(minBound + (outOfZone.timeEnd.toFloat() / totalDuration) * maxBound)

            lastOutOfZoneTimeEnd = outOfZone.timeEnd.toFloat()
        }
        // The gradient holds its last colour to the end, so a clear stop at the last span's end
        // keeps the time after it unshaded.
        colors.add(Color.TRANSPARENT)
        positions.add(minBound + (lastOutOfZoneTimeEnd / totalDuration) * maxBound)

        return LinearGradient(0f, 0f, chartWidth, 0f,
            colors.toIntArray(), positions.toFloatArray(), Shader.TileMode.REPEAT)
    }

    /**
     * With DST_ATOP, the result takes its alpha from the zone gradient and its colour from the
     * grey shader wherever that shader is opaque. Grey spans therefore replace the zone colour,
     * and transparent stops let it show through.
     */
    private fun composeGraphBackground(graphBackground: Shader,
        outOfZoneShader: Shader?): Shader {
        return if (outOfZoneShader != null) {
            ComposeShader(outOfZoneShader, graphBackground, PorterDuff.Mode.DST_ATOP)
        } else {
            graphBackground
        }
    }

    /**
     * The ranges are half-open, so a value equal to a zone's lower bound belongs to that zone. For
     * example, with zone2 at 130, the value 130 is zone 2. Only zone 5 includes its upper limit,
     * the user's maximum.
     */
    private fun getZoneForValue(zones: HeartRateZones, value: Float, userMaxHeartRate: Float): Int {
        return when {
            zones.zone0 <= value && value < zones.zone1 -> 0
            zones.zone1 <= value && value < zones.zone2 -> 1
            zones.zone2 <= value && value < zones.zone3 -> 2
            zones.zone3 <= value && value < zones.zone4 -> 3
            zones.zone4 <= value && value < zones.zone5 -> 4
            zones.zone5 <= value && value <= userMaxHeartRate -> 5
            else -> -1 // Value lies outside every zone
        }
    }

    /**
     * Blends across pairs of adjacent zones. For example, with zone0 at 100 and zone2 at 140, a
     * value of 120 is halfway between blue and green. Values above the user's maximum get plain
     * red.
     */
    private fun getColorForZone(zones: HeartRateZones, averageHeartRate: Float, userMaxHeartRate: Float): Int {
        return when {
            zones.zone0 <= averageHeartRate && averageHeartRate < zones.zone2 ->
                calculateColorValue(
                    averageHeartRate, zones.zone0, zones.zone2,
                    resources.getColor(R.color.chart_blue),
                    resources.getColor(R.color.chart_green, null)
                )
            averageHeartRate < zones.zone3 ->
                calculateColorValue(
                    averageHeartRate, zones.zone2, zones.zone3,
                    resources.getColor(R.color.chart_green),
                    resources.getColor(R.color.chart_light_green, null)
                )
            averageHeartRate < zones.zone4 ->
                calculateColorValue(
                    averageHeartRate, zones.zone3, zones.zone4,
                    resources.getColor(R.color.chart_light_green),
                    resources.getColor(R.color.chart_yellow, null)
                )
            averageHeartRate < zones.zone5 ->
                calculateColorValue(
                    averageHeartRate, zones.zone4, zones.zone5,
                    resources.getColor(R.color.chart_yellow),
                    resources.getColor(R.color.chart_orange, null)
                )
            zones.zone5 <= averageHeartRate && averageHeartRate <= userMaxHeartRate ->
                calculateColorValue(
                    averageHeartRate, zones.zone5,
                    userMaxHeartRate,
                    resources.getColor(R.color.chart_orange),
                    resources.getColor(R.color.color_red, null)
                )
            else -> resources.getColor(R.color.color_red, null)
        }
    }

    private fun calculateColorValue(averageHeartRate: Float, zoneMin: Float,
        zoneMax: Float, startColor: Int, endColor: Int): Int {
        return if (zoneMax == zoneMin) {
            // A zone with no width gets the green colour
            resources.getColor(R.color.chart_green, null)
        } else {
            // The fraction is capped at 1 only, so a value above zoneMax gets endColor.
            val percent = min((averageHeartRate - zoneMin) / (zoneMax - zoneMin), 1f)
            argbEvaluator.evaluate(
                percent,
                startColor,
                endColor
            ) as Int
        }
    }

    /**
     * Treats null the same as an empty list, so an exercise whose hrData is null is handled as
     * having no readings.
     */
    private fun isEmpty(collection: Collection<*>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    /**
     * A time span in the same units as exercise startsAt plus rounded reading positions.
     */
    data class ChartZone(
        val timeStart: Long,
        val timeEnd: Long
    )
}
