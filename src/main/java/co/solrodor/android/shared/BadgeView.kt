/*
 * Label that splits its text over at most two lines. The first line gets the longest leading run
 * of words that fits within a fraction of the container width, and the rest goes to the second
 * line. When a split is needed, a word ending in or containing a colon takes over as the break
 * point. Styleable index 1 turns splitting off entirely, and index 0 swaps in a fixed text size
 * for both lines.
 */
package co.solrodor.android.shared

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import co.solrodor.android.R

class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val forceSingleLine: Boolean
    private lateinit var firstLineTextView: TextView
    private lateinit var secondLineTextView: TextView

    init {
        inflate(context, R.layout.badge_view_layout, this)
        firstLineTextView = findViewById(R.id.first_line_text_view)
        secondLineTextView = findViewById(R.id.second_line_text_view)
        val array = context.obtainStyledAttributes(attrs, R.styleable.BadgeView)
        forceSingleLine = array.getBoolean(1, false)
        if (array.getBoolean(0, false)) {
            // getDimension returns pixels, which is why the size is set with COMPLEX_UNIT_PX.
            val newTextSize = context.resources.getDimension(R.dimen.badge_view_text_size_dp)
            firstLineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
            secondLineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
        }
        array.recycle()
    }

    /**
     * containerWidth is compared against measureText results, so it must be given in pixels. The
     * first line may use at most maxPortion of that width.
     */
    fun setText(text: String?, containerWidth: Double, maxPortion: Float = 0.50f, shouldBeCentered: Boolean = false) {
        if (!forceSingleLine) {
            val words = text?.split(" ") ?: mutableListOf()
            // With null text the word list is empty and the loop does not run. The index stays 0,
            // so the first line is set empty and the second line is hidden.
            var indexFirstItem: Int = maxOf(words.size - 1, 0)

            // Words are dropped from the end one at a time until the prefix fits. For example,
            // with 4 words and containerWidth 400, the limit is 200; if all four words measure 320
            // and the first three measure 180, the split lands at 3. If nothing fits, the loop
            // ends with only the first word on line one.
            for (i in words.indices) {
                val wordsString = words.subList(0, words.size - i).joinToString(" ")
                indexFirstItem = words.size - i
                val width = firstLineTextView.paint.measureText(wordsString)
                if (width <= containerWidth * maxPortion) {
                    break
                }
            }

            // Only when the whole text fits does the badge stay on a single line.
            if (indexFirstItem >= words.size) {
                firstLineTextView.text = words.subList(0, indexFirstItem).joinToString(" ")
                secondLineTextView.visibility = View.GONE
            } else {
                // break after the first word containing a colon, if any
                for (i in words.indices) {
                    if (words[i].contains(":")) {
                        indexFirstItem = i + 1
                        break
                    }
                }
                firstLineTextView.text = words.subList(0, indexFirstItem).joinToString(" ")
                secondLineTextView.text = words.subList(indexFirstItem, words.size).joinToString(" ")
                secondLineTextView.visibility = View.VISIBLE

                // Centered layout params are set only in the two-line case, and they are not
                // reverted on later calls.
                if (shouldBeCentered) {
                    val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    lp.gravity = Gravity.CENTER_HORIZONTAL
                    firstLineTextView.layoutParams = lp
                    secondLineTextView.layoutParams = lp
                }
            }
        } else {
            secondLineTextView.visibility = View.GONE
            firstLineTextView.text = text
        }
    }


}
