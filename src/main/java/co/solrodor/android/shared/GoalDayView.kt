/*
 * Day cell with a title and an achievement icon chosen from a count. At construction, the title
 * and count come from styleable indices 1 and 0, and the base icon set is always used then. Later,
 * setCount chooses the icon again, optionally from the alternate set. Counts 0, 1 and 2 map to
 * their own drawables, and every other value, negatives included, maps to the "many" drawable.
 */
package co.solrodor.android.shared

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.solrodor.android.R

class GoalDayView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var titleTextView: TextView
    private lateinit var valueImageView: ImageView

    init {
        inflate(context, R.layout.layout_goal_day, this)

        titleTextView = findViewById(R.id.titleTextView)
        valueImageView = findViewById(R.id.imageView)

        // A missing count attribute defaults to 0, which shows ic_achievement_none.
        val array = context.obtainStyledAttributes(attrs, R.styleable.GoalDayView)
        titleTextView.text = array.getString(1)
        valueImageView.setImageResource(getImageResource(array.getInt(0, 0)))
        array.recycle()
    }

    /**
     * The title is kept only in the TextView; the getter reads its current text back.
     */
    var title: String
        get() = titleTextView.text.toString()
        set(value) {
            titleTextView.text = value
        }

    /**
     * Only an explicit true selects the alternate set; both null and false fall back to the base
     * set.
     */
    private fun getImageResource(count: Int, showAlternateResource: Boolean? = false): Int {
        return if (showAlternateResource == true) {
            showAlternativeResource(count)
        } else {
            showBaseResource(count)
        }
    }

    fun setCount(count: Int, alternate: Boolean? = false) {
        valueImageView.setImageResource(getImageResource(count, alternate))
    }

    fun setTextViewColor(color: Int) {
        titleTextView.setTextColor(color)
    }

    /**
     * Count 0 shares ic_achievement_none with the base set. Any value outside 0–2, such as 5 or
     * -1, gets ic_achievement_many_alternate.
     */
    private fun showAlternativeResource(count: Int): Int {
        return when (count) {
            0 -> {
                return R.drawable.ic_achievement_none
            }
            1 -> {
                return  R.drawable.ic_achievement_one_alternate
            }
            2 -> {
                return R.drawable.ic_achievement_two_alternate
            }
            else -> {
                R.drawable.ic_achievement_many_alternate
            }

        }
    }

    /**
     * The base mapping follows the same pattern; for example, 7 gives ic_achievement_many.
     */
    private fun showBaseResource(count: Int): Int {
        return when (count) {
            0 -> {
                return R.drawable.ic_achievement_none
            }
            1 -> {
                return R.drawable.ic_achievement_one
            }
            2 -> {
                return R.drawable.ic_achievement_two
            }
            else -> {R.drawable.ic_achievement_many}
        }
    }
}
