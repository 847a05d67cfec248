/*
 * Runs a step-by-step survey in one fragment container. It opens on an about screen that starts
 * the survey fetch, then swaps in a fragment for each question the view model reports, saves the
 * answers, shows a review screen and an analysis screen, and finally hands off to onboarding.
 * currentStatus records which stage is on screen, so a fragment's completion event can be mapped
 * to the next step. direction, set by the last button press, chooses the slide animations and
 * whether the view model steps back or forward. Every fragment completion subscription goes into
 * compositeDisposable, which is cleared when the activity is destroyed.
 */
package co.solrodor.android.survey.activity

import android.os.Bundle
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.onboarding.MirrorOnBoardActivity
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.survey.questions.BaseSurveyEvent
import co.solrodor.android.survey.questions.BaseSurveyFragment
import co.solrodor.android.survey.questions.abilities.AbilitiesFragment
import co.solrodor.android.survey.questions.about.AboutFragment
import co.solrodor.android.survey.questions.activities.ActivitiesFragment
import co.solrodor.android.survey.questions.analysis.AnalysisFragment
import co.solrodor.android.survey.questions.birthdate.BirthDateFragment
import co.solrodor.android.survey.questions.equipments.EquipmentsFragment
import co.solrodor.android.survey.questions.gender.GenderFragment
import co.solrodor.android.survey.questions.goal.GoalFragment
import co.solrodor.android.survey.questions.height.HeightFragment
import co.solrodor.android.survey.questions.injuries.InjuriesFragment
import co.solrodor.android.survey.questions.review.ReviewSurveyFragment
import co.solrodor.android.survey.questions.schedule.ScheduleFragment
import co.solrodor.android.survey.questions.weight.WeightFragment
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.timberSubscribe
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class SurveyActivity : MirrorActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The lazy delegate creates the view model on first access in onCreate, so viewModelFactory
     * must already be injected by then.
     */
    private val viewModel: SurveyViewModel by viewModels { viewModelFactory }

    /**
     * This is written by setFragmentForQuestion and read by navigateToCurrentQuestion as the
     * transaction tag for the question fragment.
     */
    private var fragmentTag: String = ""
    private val compositeDisposable = CompositeDisposable()

    /**
     * This starts at MOVE_TO_ABOUT because onCreate always shows the about screen first;
     * handleTransitionToScreen reads it to decide what a completion event means.
     */
    private var currentStatus = CurrentStatus.MOVE_TO_ABOUT
    /**
     * Only the next and previous button listeners, the review selection and moveToAnalyzingInputs
     * change this value.
     */
    private var direction = NavigationDirection.NEXT

    private lateinit var footerNavigationView: View
    private lateinit var spinnerView: ProgressBar
    private lateinit var nextButton: Button
    internal lateinit var previousButton: Button
    internal lateinit var currentFragment: BaseSurveyFragment

    /**
     * The view model's survey events drive the screen changes. Question events update the back
     * button, the end event starts saving, and a successful save leads on to review.
     */
    private val surveyViewStateObserver =
        Observer<SurveyEvent> { state ->
            when (state) {
                is SurveyEvent.SurveyFetched -> {
                    Timber.i("Survey Fetched")
                    // The fetch is started from the about screen's view-created callback, which
                    // makes the about fragment the current fragment; this turns off its loading
                    // state.
                    currentFragment.setIsLoading(false)
                }
                is SurveyEvent.SurveyChanged -> {
                    Timber.i("Survey Changed")
                }
                is SurveyEvent.QuestionChanged -> {
                    Timber.i("Question Changed")
                    navigateToCurrentQuestion()
                    // A question change always shows the back button; the FirstQuestion event
                    // hides it again when there is nothing to go back to.
                    previousButton.visibility = View.VISIBLE
                }
                is SurveyEvent.FirstQuestion -> {
                    Timber.i("First Question")
                    previousButton.visibility = View.INVISIBLE
                }
                is SurveyEvent.SurveyEnded -> {
                    // The spinner replaces both buttons while the save runs, and the outcome
                    // arrives as SurveySaved or SurveySaveFailed.
                    viewModel.saveSurvey()
                    moveToSavingMode()
                }
                is SurveyEvent.SurveySaved -> {
                    viewModel.updateUser()
                    // Review mode slides the footer out and only then shows the review fragment.
                    moveToReviewMode()
                }
                is SurveyEvent.SurveySaveFailed -> {
                    // The snackbar stays until dismissed, and retry repeats the save; the user
                    // update follows once SurveySaved arrives. The buttons come back so the user
                    // can still move between questions.
                    findViewById<ConstraintLayout>(R.id.activity_container).showErrorSnackbar(duration = Snackbar.LENGTH_INDEFINITE, offerRetry = true) {
                        viewModel.saveSurvey()
                    }
                    revertFromSavingMode()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // LiveData delivers to an observer only once the activity is started, so these observers
        // cannot touch the views before setContentView and the findViewById calls below have run.
        viewModel.viewStates.observe(this, surveyViewStateObserver)
        viewModel.errorEvents.observe(this, EventObserver {
            when (it) {
                // The error cannot be cancelled and does not finish the activity;
                // handleErrorRetry, overridden below, dismisses it and fetches again.
                FetchSurveyErrorState -> this.showError(finishOnDismiss = false, isCancelable = false)
            }
        })
        viewModel.primaryUserFlow.observe(this, Observer<Boolean> {
            // The Boolean result of checkIfPrimaryUser is passed to onboarding, and finish removes
            // the survey from the back stack.
            MirrorOnBoardActivity.startActivity(this, it)
            finish()
        })

        setContentView(R.layout.activity_survey)

        footerNavigationView = findViewById(R.id.footer_navigation_view)
        spinnerView = findViewById(R.id.progressBar)
        nextButton = findViewById(R.id.next_button)
        previousButton = findViewById(R.id.back_button)
        nextButton.setOnClickListener {
            // The fragment is asked to progress before direction is set. This order is harmless
            // because observeOn(mainThread) queues the completion event, so
            // handleTransitionToScreen runs only after this listener returns and direction is
            // NEXT.
            currentFragment.progress()
            direction = NavigationDirection.NEXT
        }
        previousButton.setOnClickListener {
            // For the same reason, the resulting completion is handled with direction already set
            // to PREVIOUS.
            currentFragment.goBack()
            direction = NavigationDirection.PREVIOUS
        }
        // The spinner stays hidden until moveToSavingMode shows it.
        spinnerView.visibility = View.INVISIBLE

        // The first screen is added without a custom animation and with currentStatus at
        // MOVE_TO_ABOUT.
        moveToAboutFragment()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing the subscriptions stops fragment completion events from reaching this
        // destroyed activity.
        compositeDisposable.clear()
    }

    fun setVisibilityNavigationView(show: Boolean, onComplete: (() -> Unit)? = null) {
        val visibility = if (show) View.VISIBLE else View.GONE
        // If the footer already has the requested visibility, the method returns without animating
        // and without calling onComplete.
        if (footerNavigationView.visibility == visibility) return
        val root = this.findViewById<ViewGroup>(R.id.survey_main_container)
        root?.let {
            val transition: Transition = Slide(Gravity.BOTTOM)
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    onComplete?.invoke()
                }

                override fun onTransitionResume(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionStart(transition: Transition) {
                }
            })
            // beginDelayedTransition must run before the visibility change below, so that the
            // change is captured and animated as a slide from the bottom. onComplete fires when
            // that slide ends.
            TransitionManager.beginDelayedTransition(it, transition)
        }

        footerNavigationView.visibility = visibility
    }

    override fun handleErrorRetry() {
        dismissError()
        viewModel.fetchSurvey()
    }

    /**
     * Show the current question on the screen
     */
    internal fun navigateToCurrentQuestion() {
        // Setting NAVIGATE_TO_CURRENT_QUESTION means the question's completion will step the view
        // model forward or back, depending on direction.
        setFragmentForQuestion(viewModel.currentQuestion, inSurvey = true)
        currentStatus = CurrentStatus.NAVIGATE_TO_CURRENT_QUESTION
        animateFragmentTransition(currentFragment as MirrorFragment, fragmentTag)
    }

    /**
     * Change the value of the fragment to show the question based on the inner state value
     */
    private fun setFragmentForQuestion(question: SurveyQuestion, inSurvey: Boolean) {
        // Any question value not listed here leaves currentFragment and fragmentTag as they were.
        when (question) {
            SurveyQuestion.HEIGHT -> {
                currentFragment = HeightFragment.newInstance(inSurvey)
                fragmentTag = "height_fragment"
            }
            SurveyQuestion.WEIGHT -> {
                currentFragment = WeightFragment.newInstance(inSurvey)
                fragmentTag = "weight_fragment"
            }
            SurveyQuestion.ACTIVITIES -> {
                currentFragment = ActivitiesFragment.newInstance(inSurvey)
                fragmentTag = "activities_fragment"
            }
            SurveyQuestion.INJURIES -> {
                currentFragment = InjuriesFragment.newInstance(inSurvey)
                fragmentTag = "injuries_fragment"
            }
            SurveyQuestion.GOAL -> {
                currentFragment = GoalFragment.newInstance(inSurvey)
                fragmentTag = "goal_fragment"
            }
            SurveyQuestion.ABILITIES -> {
                currentFragment = AbilitiesFragment.newInstance(inSurvey)
                fragmentTag = "abilities_fragment"
            }
            SurveyQuestion.EQUIPMENTS -> {
                currentFragment = EquipmentsFragment.newInstance(inSurvey)
                fragmentTag = "equipments_fragment"
            }
            SurveyQuestion.GENDER -> {
                currentFragment = GenderFragment.newInstance(inSurvey)
                fragmentTag = "gender_fragment"
            }
            SurveyQuestion.BIRTH_DATE -> {
                currentFragment = BirthDateFragment.newInstance(inSurvey)
                fragmentTag = "birthdate_fragment"
            }
            SurveyQuestion.SCHEDULE -> {
                currentFragment = ScheduleFragment.newInstance(inSurvey)
                fragmentTag = "schedule_fragment"
            }
            else -> { }
        }

        // Each new question fragment gets its own completion subscription, so saving that question
        // triggers handleTransitionToScreen.
        addCompletedObserver()
    }

    /**
     * Show the review fragment with all of the question selections
     */
    private fun moveToReviewFragment() {
        val fragment = ReviewSurveyFragment.newInstance()
        currentStatus = CurrentStatus.MOVE_TO_REVIEW

        // Picking a question on the review screen opens it with inSurvey false and status
        // SELECTED_QUESTION, so saving it returns to a fresh review fragment instead of moving
        // through the survey.
        fragment.onSelectQuestion = {
            setFragmentForQuestion(it, inSurvey = false)
            currentStatus = CurrentStatus.SELECTED_QUESTION
            direction = NavigationDirection.NEXT
            animateFragmentTransition(currentFragment as MirrorFragment, "review_fragment")
        }

        currentFragment = fragment
        addCompletedObserver()
        // direction is whatever the last action left it as, so the review screen enters with the
        // matching animation.
        animateFragmentTransition(fragment, "review_fragment")
    }

    /**
     * Show the about screen
     */
    private fun moveToAboutFragment() {
        val fragment = AboutFragment.newInstance(isInSurvey = false)
        currentStatus = CurrentStatus.MOVE_TO_ABOUT
        // The fetch waits until the about screen's view exists, so setIsLoading(true) has a view
        // to update. A retry from handleErrorRetry fetches again without this callback.
        fragment.setOnViewCreated {
            viewModel.fetchSurvey()
            fragment.setIsLoading(true)
        }
        currentFragment = fragment

        supportFragmentManager.beginTransaction()
            .replace(R.id.survey_main_container, currentFragment, "about_fragment")
            .commit()

        // The about fragment's completion is handled under MOVE_TO_ABOUT, which opens the first
        // question.
        addCompletedObserver()
    }

    /**
     * Show the analyzing screen
     */
    private fun moveToAnalyzingInputs() {
        val fragment = AnalysisFragment.newInstance()
        currentStatus = CurrentStatus.MOVE_TO_ANALYZING_INPUTS
        // currentFragment stays the review fragment here. The analysis fragment is subscribed
        // separately, and any event it emits advances the flow.
        addAnalysisObserver(fragment)
        direction = NavigationDirection.NEXT
        animateFragmentTransition(fragment, "analysis_fragment")
    }

    /**
     * Shows the state for saving
     */
    internal fun moveToSavingMode() {
        // GONE removes both buttons from the layout, leaving only the spinner.
        spinnerView.visibility = View.VISIBLE
        nextButton.visibility = View.GONE
        previousButton.visibility = View.GONE
    }

    /**
     * Shows a visible state for saving data error
     */
    internal fun revertFromSavingMode() {
        // This undoes moveToSavingMode after a failed save, bringing back both buttons and hiding
        // the spinner.
        spinnerView.visibility = View.GONE
        nextButton.visibility = View.VISIBLE
        previousButton.visibility = View.VISIBLE
    }

    /**
     * Shows the state for review
     */
    internal fun moveToReviewMode() {
        // INVISIBLE keeps the views' space while the whole footer slides out.
        spinnerView.visibility = View.INVISIBLE
        nextButton.visibility = View.INVISIBLE
        previousButton.visibility = View.INVISIBLE
        setVisibilityNavigationView(false) {
            moveToReviewFragment()
        }
    }

    /**
     * Handles fragment transition between screens
     */
    private fun animateFragmentTransition(fragment: MirrorFragment, tag: String) {
        supportFragmentManager
            .beginTransaction().apply {
                // Example: after a back press, direction is PREVIOUS, so the pair is
                // survey_backwards_enter and survey_backwards_exit; any other case uses
                // survey_enter and survey_exit.
                setCustomAnimations(
                    if (direction == NavigationDirection.NEXT) R.anim.survey_enter else R.anim.survey_backwards_enter,
                    if (direction == NavigationDirection.NEXT) R.anim.survey_exit else R.anim.survey_backwards_exit
                )
                replace(R.id.survey_main_container, fragment, tag)
                // Swaps are started from asynchronous callbacks that may arrive after state is
                // saved, so the commit accepts losing this transaction instead of throwing.
                commitAllowingStateLoss()
            }
    }

    private fun addAnalysisObserver(fragment: AnalysisFragment) {
        compositeDisposable.add(fragment.onCompleted
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                handleTransitionToScreen()
            })
    }

    private fun addCompletedObserver() {
        compositeDisposable.add(currentFragment.onCompleted
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                // Only QuestionSaved moves the flow forward; other survey events from the fragment
                // are ignored here.
                when (it) {
                    is BaseSurveyEvent.QuestionSaved -> {
                        handleTransitionToScreen()
                    }
                }
            })
    }

    private fun handleTransitionToScreen() {
        // Example of the full flow: review completes under MOVE_TO_REVIEW and opens analysis;
        // analysis completes under MOVE_TO_ANALYZING_INPUTS and asks the view model for the
        // primary-user check, whose result the primaryUserFlow observer sends to onboarding.
        when (currentStatus) {
            CurrentStatus.NAVIGATE_TO_CURRENT_QUESTION -> {
                if (direction == NavigationDirection.PREVIOUS) {
                    viewModel.progressToPreviousQuestion()
                } else {
                    viewModel.progressToNextQuestion()
                }
            }
            CurrentStatus.SELECTED_QUESTION -> {
                moveToReviewFragment()
            }
            CurrentStatus.MOVE_TO_ABOUT -> {
                (currentFragment as? AboutFragment)?.slideDownButton()
                navigateToCurrentQuestion()
                // The first question has nothing before it, so the back button is hidden.
                previousButton.visibility = View.INVISIBLE
            }
            CurrentStatus.MOVE_TO_REVIEW -> {
                moveToAnalyzingInputs()
            }
            CurrentStatus.MOVE_TO_ANALYZING_INPUTS -> {
                viewModel.checkIfPrimaryUser()
            }
            else -> { }
        }
    }

    override fun onBackPressed() {
        // Back is disabled; the survey buttons handle navigation
    }
}
