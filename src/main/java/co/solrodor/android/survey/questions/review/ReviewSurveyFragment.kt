/*
 * Lists the survey answers for review and lets the user tap one to return to its question.
 * onCreate builds ReviewSurveyViewModel from the injected factory. onViewCreated wires the
 * RecyclerView and adapter, then observes viewStates, and each SurveyChanged state refills the
 * adapter. A tap travels adapter, onOptionSelected, onSelectQuestion, with the element's type cast
 * to SurveyQuestion. Continue is always shown, and progress emits QuestionSaved on
 * completedSubject.
 */
package co.solrodor.android.survey.questions.review

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.survey.activity.SurveyQuestion
import co.solrodor.android.survey.questions.BaseSurveyEvent
import co.solrodor.android.survey.questions.BaseSurveyFragment
import javax.inject.Inject
import timber.log.Timber

class ReviewSurveyFragment : BaseSurveyFragment("Account creation survey") {

    companion object {
        fun newInstance(): ReviewSurveyFragment {
            val fragment = ReviewSurveyFragment()
            val args = Bundle(1)
            // Always false here, unlike InjuriesFragment, which lets the caller choose.
            args.putBoolean(fragment.IS_IN_SURVEY, false)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by the host; if null, taps on review rows do nothing.
     */
    var onSelectQuestion: ((question: SurveyQuestion) -> Unit)? = null

    private lateinit var viewModel: ReviewSurveyViewModel

    private lateinit var listView: RecyclerView
    private lateinit var adapter: ReviewSurveyAdapter

    /**
     * Must be injected before onCreate runs, because onCreate reads it to build the view model.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this, viewModelFactory)[ReviewSurveyViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView = view.findViewById(R.id.recyclerView)

        // A fresh adapter is made for each new view and starts empty until the observer below
        // delivers a state.
        adapter = ReviewSurveyAdapter()
        listView.adapter = adapter
        listView.layoutManager = LinearLayoutManager(activity)
        listView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        adapter.onOptionSelected = { element ->
            onSelectQuestion?.invoke(element.type as SurveyQuestion)
        }

        // Registered only after adapter is assigned, because the observer writes to it. Tied to
        // viewLifecycleOwner, so it follows the view's lifecycle rather than the fragment's.
        viewModel.viewStates.observe(viewLifecycleOwner, viewStateObserver)
    }

    override fun getTitle(): String {
        return getString(R.string.review_survey_title)
    }

    override fun getSubtitle(): String {
        return getString(R.string.review_survey_subtitle)
    }

    override fun getContentViewId() = R.layout.fragment_select_list

    override fun progress() {
        Timber.d("Review survey continue")
        // Nothing is stored here. The review step completes just by sending QuestionSaved.
        completedSubject.onNext(BaseSurveyEvent.QuestionSaved)
    }

    override fun shouldShowContinue(): Boolean {
        return true
    }

    private val viewStateObserver = Observer<ReviewSurveyViewState> {
        when (it) {
            is ReviewSurveyViewState.SurveyChanged -> adapter.setData(it.answers)
        }
    }
}
