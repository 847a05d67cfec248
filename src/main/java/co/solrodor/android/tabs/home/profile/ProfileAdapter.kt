/*
 * Builds the rows of a profile screen for a RecyclerView: a picture row, then the profile and
 * survey review elements, then a log-out row. Callers fill the element list through the set and
 * reset methods, which only change fields and never notify the adapter, so the caller must refresh
 * the view afterwards. Each row's holder type is chosen from its position and the element's flags.
 * User actions leave through the public observables, which are backed by publish subjects, so a
 * subscriber only gets events sent after it subscribes.
 */
package co.solrodor.android.tabs.home.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.databinding.ProfileSectionToggleBinding
import co.solrodor.android.survey.questions.review.ReviewSurveyViewHolder
import co.solrodor.android.survey.questions.review.SurveyReviewElement
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * setLoadingView is handed to every picture holder, and it is also called with true when the
 * picture row is bound before any URL is set.
 */
class ProfileAdapter(private val setLoadingView: (Boolean) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var viewTypeQuestion = 0
    private val viewTypeLogout = 1
    private val viewTypeProfilePicture = 2
    private val viewTypeSectionHeading = 3
    private val viewTypeSectionToggle = 4

    /**
     * Kept apart from questionList so that setProfileData can prepend the last non-null profile
     * list again.
     */
    private var profileQuestionsList = listOf<SurveyReviewElement>()
    /**
     * Drives every row between the picture and log-out rows: the row at position p shows
     * questionList[p - 1].
     */
    private var questionList = listOf<SurveyReviewElement>()
    private var profilePictureURL: String = ""

    /**
     * Collects the subscriptions made as log-out and toggle holders are created, one for each
     * holder created.
     */
    private val compositeDisposable = CompositeDisposable()
    private val optionSelectedSubject = PublishSubject.create<Question>()
    val optionSelect: Observable<Question> = optionSelectedSubject
    private val logOutClickSubject = PublishSubject.create<Boolean>()
    val logOutClick: Observable<Boolean> = logOutClickSubject
    private val profilePictureClickSubject = PublishSubject.create<Boolean>()
    val profilePictureClick: Observable<Boolean> = profilePictureClickSubject
    private val profilePictureDeleteSubject = PublishSubject.create<Boolean>()
    val profilePictureDeleteClick: Observable<Boolean> = profilePictureDeleteSubject
    private val hideProfileToggleSubject = PublishSubject.create<Boolean>()
    val hideProfileToggle: Observable<Boolean> = hideProfileToggleSubject

    // Position 0 is the profile picture, the last position the log-out row; the questions sit in between.
    override fun getItemViewType(position: Int): Int {
        // With three elements there are five rows: 0 is the picture, 1 to 3 show questionList[0]
        // to [2], and 4 is log-out.
        return when (position) {
            0 -> viewTypeProfilePicture
            questionList.size + 1 -> viewTypeLogout
            else -> when {
                questionList[position - 1].isSectionHeading -> viewTypeSectionHeading
                questionList[position - 1].isToggle -> viewTypeSectionToggle
                else -> viewTypeQuestion
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeProfilePicture -> ProfilePictureViewHolder(parent, setLoadingView)
            viewTypeLogout -> LogOutViewHolder(parent).apply {
                compositeDisposable.add(logOutClick.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
                    logOutClickSubject.onNext(true)
                })
            }
            viewTypeSectionHeading -> SectionHeadingViewHolder(parent)
            // Each toggle holder's optionToggled values are passed on, on the main thread, to
            // hideProfileToggle subscribers.
            viewTypeSectionToggle -> SectionToggleViewHolder(
                ProfileSectionToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                .apply {
                compositeDisposable.add(optionToggled.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
                    hideProfileToggleSubject.onNext(it)
                })
            }
            else -> ReviewSurveyViewHolder(parent)
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows, so neither the picture nor the log-out row appears; four
        // elements give six rows.
        return if (questionList.isEmpty()) 0 else (2 + questionList.size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts only hold while this branching matches getItemViewType exactly; a change to
        // one without the other would throw ClassCastException.
        when (position) {
            0 -> bindProfilePictureViewHolder(holder as ProfilePictureViewHolder)
            questionList.size + 1 -> bindLogOutViewHolder(holder as LogOutViewHolder)
            else -> when {
                questionList[position - 1].isSectionHeading -> bindSectionHeadingViewHolder(holder as SectionHeadingViewHolder, questionList[position - 1])
                questionList[position - 1].isToggle -> bindSectionToggleViewHolder(holder as SectionToggleViewHolder, questionList[position - 1])
                else -> bindQuestionViewHolder(holder as ReviewSurveyViewHolder, questionList[position - 1])
            }
        }
    }

    private fun bindProfilePictureViewHolder(profilePictureViewHolder: ProfilePictureViewHolder) {
        // A blank URL leaves the loading view showing until a URL is set and the row is bound
        // again.
        if (profilePictureURL.isNotBlank()) {
            profilePictureViewHolder.setProfilePicture(profilePictureURL)
        } else setLoadingView(true)

        // Both listeners are set again on every bind.
        profilePictureViewHolder.setOnClickListener {
            profilePictureClickSubject.onNext(true)
        }

        profilePictureViewHolder.setOnDeleteClickListener {
            profilePictureDeleteSubject.onNext(true)
        }
    }

    private fun bindLogOutViewHolder(logOutViewHolder: LogOutViewHolder) { }

    private fun bindQuestionViewHolder(reviewSurveyViewHolder: ReviewSurveyViewHolder, element: SurveyReviewElement) {
        reviewSurveyViewHolder.bind(element)
        // element.type is sent on optionSelect, so it is what identifies the tapped row to
        // subscribers.
        if (element.editable) {
            reviewSurveyViewHolder.itemView.setOnClickListener {
                optionSelectedSubject.onNext(element.type)
            }
        } else {
            // The empty listener replaces one left on a recycled holder by an editable element, so
            // a read-only row sends nothing.
            reviewSurveyViewHolder.itemView.setOnClickListener { }
            reviewSurveyViewHolder.hideChevron()
        }
    }

    private fun bindSectionHeadingViewHolder(viewHolder: SectionHeadingViewHolder, element: SurveyReviewElement) {
        viewHolder.bind(element)
    }

    private fun bindSectionToggleViewHolder(viewHolder: SectionToggleViewHolder, element: SurveyReviewElement) {
        viewHolder.bind(element)
    }

    fun setSurveyData(generalElements: List<SurveyReviewElement>?,
                      bodyElements: List<SurveyReviewElement>?,
                      workoutElements: List<SurveyReviewElement>?,
                      privacyElements: List<SurveyReviewElement>?) {
        // Non-null lists are appended in the order general, body, workout, privacy, and null ones
        // are skipped. The old contents stay, so calling this twice without resetSurveyData
        // repeats every element.
        if (generalElements != null) {
            questionList = questionList.plus(generalElements)
        }
        if (bodyElements != null) {
            questionList = questionList.plus(bodyElements)
        }
        if (workoutElements != null) {
            questionList = questionList.plus(workoutElements)
        }
        if (privacyElements != null) {
            questionList = questionList.plus(privacyElements)
        }
    }

    fun setProfileData(profileElements: List<SurveyReviewElement>?) {
        // A null argument keeps the previous profile list, which is then prepended again.
        if (profileElements != null) {
            profileQuestionsList = profileElements
        }
        // Profile elements go before the survey elements: with [s1, s2] already set and [p1]
        // passed, the list becomes [p1, s1, s2]. Each call prepends again.
        questionList = profileQuestionsList + questionList
    }

    fun resetProfileData() {
        // Only the saved profile list is cleared. Elements already merged into questionList stay
        // until resetSurveyData is called.
        profileQuestionsList = emptyList()
    }

    fun resetSurveyData() {
        questionList = emptyList()
    }

    fun setProfilePicture(profilePicture: String) {
        profilePictureURL = profilePicture
    }

    fun resetProfilePicture() {
        profilePictureURL = ""
    }
}
