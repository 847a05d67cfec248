package co.solrodor.android.survey.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.shared.SpinnerButton
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Base of every survey and profile question screen. The subclass layout is inflated into the
 * content area of fragment_survey_base, under the title and subtitle. Inside the survey the
 * activity's footer moves between questions; elsewhere the continue button saves the answer.
 */
abstract class BaseSurveyFragment(analyticsScreenName: String? = null) : MirrorFragment(analyticsScreenName) {

    /**
     * Argument key for whether the question is shown inside the survey flow.
     */
    val IS_IN_SURVEY = "isInSurvey"

    protected val completedSubject: PublishSubject<BaseSurveyEvent> = PublishSubject.create()
    val onCompleted: Observable<BaseSurveyEvent> = completedSubject

    /**
     * False when the argument is missing, so a question opened on its own saves its answer at once.
     */
    val isInSurvey: Boolean
        get() = arguments?.getBoolean(IS_IN_SURVEY, false) ?: false

    /**
     * The root of the base layout, a CoordinatorLayout, used as the snackbar anchor.
     */
    lateinit var mainContainer: View

    private var onViewCreatedListener: (() -> Unit)? = null

    abstract fun getTitle(): String

    abstract fun getSubtitle(): String

    abstract fun getContentViewId(): Int

    /**
     * Saves the answer; the subclass emits QuestionSaved once it is saved.
     */
    abstract fun progress()

    /**
     * Going back keeps the answer unsaved and only signals that this question is done.
     */
    open fun goBack() {
        completedSubject.onNext(BaseSurveyEvent.QuestionSaved)
    }

    open fun shouldShowContinue(): Boolean = !isInSurvey

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_survey_base, container, false)
        inflater.inflate(getContentViewId(), view.findViewById<ViewGroup>(R.id.content), true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainContainer = view
        view.findViewById<TextView>(R.id.title).text = getTitle()
        view.findViewById<TextView>(R.id.subtitle).text = getSubtitle()
        view.findViewById<SpinnerButton>(R.id.continue_button).apply {
            visibility = if (shouldShowContinue()) View.VISIBLE else View.GONE
            setOnClickListener { progress() }
        }
        onViewCreatedListener?.invoke()
    }

    /**
     * Shows or hides the spinner on the continue button; does nothing before the view exists.
     */
    fun setIsLoading(isLoading: Boolean, text: String? = null) {
        view?.findViewById<SpinnerButton>(R.id.continue_button)?.let {
            if (isLoading) it.startAnimating(text) else it.stopAnimating()
        }
    }

    /**
     * Runs once the view is created, each time it is created.
     */
    fun setOnViewCreated(listener: () -> Unit) {
        onViewCreatedListener = listener
    }
}
