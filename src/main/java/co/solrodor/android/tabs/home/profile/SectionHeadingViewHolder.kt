/*
 * Row view holder that inflates the section heading layout and shows a review element's question
 * text as the heading title.
 */
package co.solrodor.android.tabs.home.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.survey.questions.review.SurveyReviewElement

class SectionHeadingViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(inflateView(parent)) {

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches the row to its parent itself.
         */
        private fun inflateView(parent: ViewGroup): View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.profile_section_heading, parent, false)
    }

    fun bind(reviewElement: SurveyReviewElement) {
        val view = itemView.findViewById<TextView>(R.id.title)
        view.text = reviewElement.question
    }
}
