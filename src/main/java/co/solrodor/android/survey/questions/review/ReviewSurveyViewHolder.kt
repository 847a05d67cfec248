/*
 * Holds one review row and fills in its question, answer and chevron. The companion inflates the
 * layout against parent without attaching it, as RecyclerView requires, before the superclass
 * constructor runs.
 */
package co.solrodor.android.survey.questions.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R

class ReviewSurveyViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {
    companion object {
        private fun inflateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.survey_review_cell_view_holder, parent, false)
        }
    }

    /**
     * Always makes the chevron visible, so on a recycled holder any earlier hideChevron is undone.
     * hideChevron must therefore come after bind. Views are looked up on every bind.
     */
    fun bind(reviewElement: SurveyReviewElement) {
        itemView.findViewById<TextView>(R.id.reviewTitle).text = reviewElement.question
        itemView.findViewById<TextView>(R.id.reviewDetail).text = reviewElement.answer
        itemView.findViewById<ImageView>(R.id.chevron).visibility = View.VISIBLE
    }

    fun hideChevron() {
        itemView.findViewById<ImageView>(R.id.chevron).visibility = View.GONE
    }
}
