/*
 * Row view holder for a yes/no profile setting. It shows the question beside a switch that is
 * checked only when the answer is the string "true", shows the caption only when one is present,
 * and republishes each switch change on optionToggled.
 */
package co.solrodor.android.tabs.home.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.databinding.ProfileSectionToggleBinding
import co.solrodor.android.survey.questions.review.SurveyReviewElement
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SectionToggleViewHolder(private val binding: ProfileSectionToggleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val optionToggledSubject = PublishSubject.create<Boolean>()
    val optionToggled: Observable<Boolean> = optionToggledSubject

    fun bind(reviewElement: SurveyReviewElement) {
        with(binding) {
            switchRow.hideSeparator()
            switchRow.setChecked(reviewElement.answer == "true")
            switchRow.setText(reviewElement.question)
            reviewElement.caption?.let {
                captionTextView.text = it
                captionTextView.visibility = View.VISIBLE
            } ?: run {
                captionTextView.visibility = View.GONE
            }
            // The listener is replaced on every bind, so a recycled holder emits only for the row
            // it currently shows.
            switchRow.onSwitchChange = {
                optionToggledSubject.onNext(it)
            }
        }
    }
}
