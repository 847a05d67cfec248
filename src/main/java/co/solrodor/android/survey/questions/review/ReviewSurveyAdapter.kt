/*
 * Shows survey review rows in a RecyclerView and forwards taps to a callback. setData swaps in a
 * new list and redraws every row. Each bind attaches a listener that passes that row's element to
 * onOptionSelected.
 */
package co.solrodor.android.survey.questions.review

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ReviewSurveyAdapter : RecyclerView.Adapter<ReviewSurveyViewHolder>() {

    /**
     * When null, taps on rows are ignored.
     */
    var onOptionSelected: ((SurveyReviewElement) -> Unit)? = null

    private var reviewElements: List<SurveyReviewElement> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewSurveyViewHolder {
        return ReviewSurveyViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return reviewElements.size
    }

    override fun onBindViewHolder(holder: ReviewSurveyViewHolder, position: Int) {
        val reviewSurveyElement = reviewElements[position]
        holder.bind(reviewSurveyElement)
        // The listener is reset on every bind, so a recycled holder reports the element for its
        // current position, not a stale one.
        holder.itemView.setOnClickListener {
            onOptionSelected?.invoke(reviewSurveyElement)
        }
    }

    fun setData(reviewElements: List<SurveyReviewElement>) {
        this.reviewElements = reviewElements
        notifyDataSetChanged()
    }
}
