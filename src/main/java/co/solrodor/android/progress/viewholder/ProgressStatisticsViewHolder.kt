/*
 * Fills a session statistics card with metric tiles (score, duration, minutes in zone, average
 * heart rate and calories), a heart-rate chart for workouts, and an action button. The layout
 * branches on data.hasHeartRate. With heart rate, the score and duration tiles exclude each other
 * and the heart-rate tile shows the average. Without it, only the heart-rate tile stays, and it is
 * reused to show the session's duration. Each metric tile's visibility is set on every bind, so a
 * recycled card does not keep tiles from the card it showed before.
 */
package co.solrodor.android.progress.viewholder

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.preworkout.PreWorkoutActivity
import co.solrodor.android.progress.ChartView
import co.solrodor.android.progress.ProgressDetailAdapterData
import co.solrodor.android.progress.isSessionContent
import co.solrodor.android.training.booking.BookingActivity
import co.solrodor.android.util.FormatUtil
import co.solrodor.android.util.StringUtil

import java.util.Locale

class ProgressStatisticsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {

    companion object {
        private fun inflateView(parent: ViewGroup): View {
            val context = parent.context
            return LayoutInflater.from(context)
                    .inflate(R.layout.progress_statistics_card, parent, false)
        }
    }

    fun bind(data: ProgressDetailAdapterData.ProgressDetailStatistics<*>) {
        val avgHeartRateLayout: View = itemView.findViewById(R.id.workoutAverageHeartRateWrapper)
        val avgHeartRate: TextView = itemView.findViewById(R.id.workoutAverageHeartRate)
        val avgHeartRateCaption: TextView = itemView.findViewById(R.id.workoutAverageHeartLabel)
        val difficultyLayout: View = itemView.findViewById(R.id.minutesInZoneWrapper)
        val difficulty: TextView = itemView.findViewById(R.id.minutesInZoneValue)
        val difficultyCaption: TextView = itemView.findViewById(R.id.minutesInZoneLabel)
        val caloriesLayout: View = itemView.findViewById(R.id.workoutCaloriesWrapper)
        val calories: TextView = itemView.findViewById(R.id.workoutCalories)
        val timerLayout: View = itemView.findViewById(R.id.sessionDurationWrapper)
        val timer: TextView = itemView.findViewById(R.id.sessionDuration)
        val scoreLayout: View = itemView.findViewById(R.id.workoutScoreWrapper)
        val score: TextView = itemView.findViewById(R.id.workoutScore)
        // "%.0f" rounds to a whole number, so 142.6 becomes "143". Locale.US keeps the digits the
        // same on any device locale. In the branch without heart rate this text is overwritten
        // further down.
        avgHeartRate.text = String.format(Locale.US, "%.0f", data.heartRate)
        if (data.hasHeartRate) {
            // The score tile appears only for a positive score.
            if (data.score > 0) {
                score.text = StringUtil.getCommaStringNumber(data.score)
                scoreLayout.visibility = View.VISIBLE
            } else {
                scoreLayout.visibility = View.GONE
            }
            // The duration tile appears only when there is a completed time and no positive score.
            // For example, a score of 0 with 600000 ms shows the timer, while a score of 50 hides
            // it.
            if (data.completedMilliSecond > 0 && data.score <= 0) {
                timer.text = FormatUtil.millisecondsToMinutesSeconds(data.completedMilliSecond)
                timerLayout.visibility = View.VISIBLE
            } else {
                timerLayout.visibility = View.GONE
            }
            // The rounded text is shown, then parsed back to an Int for the caption choice, so it
            // must be a plain integer string.
            val minutesInZone = FormatUtil.millisecondsToRoundedMinutes(data.minutesInZone)
            difficulty.text = minutesInZone
            // Only exactly 1 picks the singular caption, so both 0 and 2 use the plural.
            if (Integer.parseInt(minutesInZone) == 1) {
                difficultyCaption.text = itemView.context.getString(R.string.minute_in_zone)
            } else {
                difficultyCaption.text = itemView.context.getString(R.string.minutes_in_zone)
            }
            // Visibility follows the raw value being 0L, not the rounded text, so a nonzero time
            // that rounds to 0 still shows the tile.
            difficultyLayout.visibility = if (data.minutesInZone == 0L) View.GONE else View.VISIBLE
            avgHeartRateCaption.text = itemView.context.getString(R.string.average_heartrate)
            // Visibility depends on data.avgHeartRate being empty, even though the displayed
            // number comes from data.heartRate.
            avgHeartRateLayout.visibility = if (data.avgHeartRate != "") View.VISIBLE else View.GONE
        } else { // when we don't have heart rate
            scoreLayout.visibility = View.GONE
            timerLayout.visibility = View.GONE
            difficultyLayout.visibility = View.GONE
            // Reuses the heart-rate tile as a duration tile: the caption depends on the session
            // type, and the value set above is replaced with the completed time.
            avgHeartRateCaption.text = itemView.context.getString(if (data.item.isSessionContent()) {
                R.string.session_duration_caption
            } else {
                R.string.workout_duration
            })
            avgHeartRate.text = FormatUtil.millisecondsToMinutesSeconds(data.completedMilliSecond)
            avgHeartRateLayout.visibility = View.VISIBLE
        }
        calories.text = data.calories
        // calories arrives already formatted, and an empty string hides its tile.
        if (data.calories == "") {
            caloriesLayout.visibility = View.GONE
        } else {
            caloriesLayout.visibility = View.VISIBLE
        }
        val chartView = itemView.findViewById<ChartView>(R.id.chart_view)
        if (data.item is Workout) {
            // The chart needs a variant id, a heart-rate maximum and a positive heart rate. If any
            // is missing, the chart is hidden.
            if (data.variantId != null && data.hrMax != null && data.heartRate > 0) {
                // A null userResponse leaves the chart's visibility unchanged.
                data.userResponse?.let { chartView.setupChart(data.variantId, it, data.item, data.hrMax) }
            } else {
                chartView.visibility = View.GONE
            }
        } else {
            chartView.visibility = View.GONE
        }
        // Items that are neither Training nor session content keep the button's existing text.
        if (data.item is Training) {
            itemView.findViewById<Button>(R.id.preWorkoutStartButton).setText(R.string.book_a_session)
        } else if (data.item.isSessionContent()) {
            itemView.findViewById<Button>(R.id.preWorkoutStartButton).setText(R.string.go_session)
        }
        // On a tap, a Workout opens the pre-workout screen with "Progress" as its source argument.
        // A Training opens booking only when userResponse is non-null. Any other type does
        // nothing.
        itemView.findViewById<Button>(R.id.preWorkoutStartButton).setOnClickListener {
            val fitnessSession = data.item
            when (fitnessSession) {
                is Workout -> PreWorkoutActivity.launchPreWorkout(itemView.context, fitnessSession, "Progress")
                is Training -> if (data.userResponse != null) {
                    (itemView.context.startActivity(Intent(itemView.context, BookingActivity::class.java)))
                }
            }
        }
    }
}
