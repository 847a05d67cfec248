/*
 * Day cell showing a weekday label from XML, plus a day number and an achievement badge set by
 * updateWith. A None level shows a plain cell with dark text. Any other level shows the completed
 * marker, a level-specific badge and white text. updateWith can be called repeatedly and restyles
 * the cell each time.
 */
package co.solrodor.android.shared

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.solrodor.android.R
import java.text.NumberFormat

class LargeGoalDayView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Uses a locale-default formatter, so day numbers follow the device's digits and grouping.
     */
    private val numberFormat: NumberFormat = NumberFormat.getInstance()

    init {
        inflate(context, R.layout.large_goal_view, this)

        val dayOfWeekTextView: TextView = findViewById(R.id.dayOfWeek)

        val customAttributes = context.obtainStyledAttributes(attrs, R.styleable.LargeGoalDayView)

        dayOfWeekTextView.text = customAttributes.getString(R.styleable.LargeGoalDayView_dayOfTheWeek)

        customAttributes.recycle()
    }

    /**
     * Looks the children up on each call; only the formatter is kept in a field.
     */
    fun updateWith(dayOfMonth: Int, achievementLevel: AchievementLevel) {
        val dayOfMonthTextView: TextView = findViewById(R.id.dayOfMonth)
        dayOfMonthTextView.text = numberFormat.format(dayOfMonth)

        val completedImageView: View = findViewById(R.id.completed)
        val achievementImageView: ImageView = findViewById(R.id.achievement)
        val dayOfWeekTextView: TextView = findViewById(R.id.dayOfWeek)

        val resources: Resources = context.resources

        if (achievementLevel == AchievementLevel.None) {
            // INVISIBLE rather than GONE keeps the space of the hidden images, so the layout
            // doesn't shift between levels.
            completedImageView.visibility = View.INVISIBLE
            achievementImageView.visibility = View.INVISIBLE
            dayOfWeekTextView.setTextColor(resources.getColor(R.color.black40, null))
            dayOfMonthTextView.setTextColor(resources.getColor(R.color.black, null))
        } else {
            completedImageView.visibility = View.VISIBLE
            achievementImageView.visibility = View.VISIBLE
            dayOfWeekTextView.setTextColor(resources.getColor(R.color.mirrorWhite, null))
            dayOfMonthTextView.setTextColor(resources.getColor(R.color.mirrorWhite, null))
        }

        // None and any other unlisted level fall to the empty branch, which leaves the previous
        // badge image in place; for None it is invisible anyway.
        when (achievementLevel) {
            AchievementLevel.One -> achievementImageView.setImageResource(R.drawable.ic_achievement_one_alternate)
            AchievementLevel.Two -> achievementImageView.setImageResource(R.drawable.ic_achievement_two_alternate)
            AchievementLevel.Many -> achievementImageView.setImageResource(R.drawable.ic_achievement_many_alternate)
            else -> { }
        }
    }
}
