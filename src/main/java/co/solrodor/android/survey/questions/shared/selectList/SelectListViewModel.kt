/*
 * Turns one named survey question into a selectable option list and saves the user's choice. At
 * construction it subscribes to the repository's survey stream, stores the question whose name
 * equals the subclass key, maps its options to SurveyOption values and posts SelectListFetched.
 * saveAnswer depends on that stored question, so it works only after a survey has been emitted.
 * Every outcome reaches the view through viewStates on the main thread.
 */
package co.solrodor.android.survey.questions.shared.selectList

import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.datacollection.AccountUpdateEvent
import co.solrodor.android.analytics.events.identify.IdentifyAccountUpdate
import co.solrodor.android.survey.activity.SurveyRepository
import co.solrodor.android.survey.models.responses.Question
import co.solrodor.android.survey.models.responses.QuestionType
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewState.SelectListFetched
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewState.SelectListNoValueSelected
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewState.SelectListSaveFailed
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewState.SelectListSaved
import co.solrodor.android.survey.questions.shared.selectList.models.SurveyOption
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.timberSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers

import timber.log.Timber

/**
 * Subclasses supply the key that picks which question of each emitted survey this model follows.
 */
abstract class SelectListViewModel(
    val surveyRepository: SurveyRepository,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    private val isMandatory: Boolean = true
    /**
     * Reassigned on every survey emission before the options are mapped, so saving and analytics
     * use the latest question.
     */
    private lateinit var question: Question
    var viewStates = MutableLiveData<SelectListViewState>()

    abstract fun getTitle(): String
    abstract fun getSubtitle(): String
    abstract fun getQuestionKey(): String


    init {
        bindSurveyChange()
    }

    open fun isMandatory(): Boolean {
        return isMandatory
    }

    private fun bindSurveyChange() {
        val key = getQuestionKey()
        // With an empty key nothing is subscribed, so no view state is ever posted and question
        // stays unset.
        if (key.isEmpty()) {
            return
        }

        // first throws when no question has the key's name, which ends the stream with an error
        // instead of an emission.
        compositeDisposable.add(surveyRepository.onSurveyChanged
                .map { surveyResponse ->
                    surveyResponse.questions.first { it.name == key }
                }
                .map {
                    question = it
                    mapToOptionList(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { viewStates.value = SelectListFetched(question.type, it) })
    }

    private fun mapToOptionList(question: Question): List<SurveyOption> {
        return question.options.mapIndexed { index, questionOption ->
            val isSelected =
                question.answerIndices?.indices?.contains(index) ?: false
            // Only gallery questions carry an image to the row; other types get null, so the view
            // holder hides the image.
            val imageUri = if (question.type == QuestionType.GALLERY) questionOption.image.url else null

            return@mapIndexed SurveyOption(
                title = questionOption.name,
                value = questionOption.id,
                selected = isSelected,
                imageUri = imageUri
            )
        }
    }

    open fun saveAnswer(answers: List<SurveyOption>, persist: Boolean = false) {
        // Analytics are sent before the selection check, so they go out even when nothing is
        // saved.
        trackAnalytics(answers, persist)
        // These names match exactly and case-sensitively, unlike the ignoreCase checks in
        // trackAnalytics.
        when (question.name) {
            // These questions may be saved without any option selected
            "Injuries", "Equipment" -> makeSaveRequest(answers, persist)
            else -> {
                if (answers.firstOrNull { it.selected } != null) {
                    makeSaveRequest(answers, persist = persist)
                } else {
                    viewStates.value = SelectListNoValueSelected
                }
            }
        }
    }

    /**
     * Goal sends only the first selected title as a single value, and nothing at all when no
     * option is selected; other questions send the possibly empty list of selected titles.
     */
    private fun trackAnalytics(answers: List<SurveyOption>, persist: Boolean) {
        // Stays empty for names other than the three below, and the events are still sent with it.
        var eventName = ""
        if (question.name.equals("Goal", ignoreCase = true)) {
            answers.firstOrNull { it.selected }?.let { selectedOption ->
                analyticsManager.track(
                    AccountUpdateEvent(
                        "exerciseGoals",
                        selectedOption.title,
                        persist,
                    )
                )
                analyticsManager.identify(
                    IdentifyAccountUpdate(
                        "exerciseGoals",
                        selectedOption.title,
                        persist,
                    )
                )
            }
        } else {
            if (question.name.equals("Preferences", ignoreCase = true)) {
                eventName = "workoutGenrePreferences"
            } else if (question.name.equals("Injuries", ignoreCase = true)) {
                eventName = "limitations"
            } else if (question.name.equals("Equipment", ignoreCase = true)) {
                eventName = "equipment"
            }
            val list = answers.filter { it.selected }.map { it.title }
            analyticsManager.track(
                AccountUpdateEvent(
                    eventName,
                    list,
                    persist,
                )
            )
            analyticsManager.identify(
                IdentifyAccountUpdate(
                    eventName,
                    list,
                    persist,
                )
            )
        }
    }

    /**
     * Results are observed on the main thread because viewStates.value must be set there; a
     * failure is logged and posted as SelectListSaveFailed.
     */
    private fun makeSaveRequest(answers: List<SurveyOption>, persist: Boolean = false) {
        compositeDisposable.add(surveyRepository.saveAnswers(question, answers, persist)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewStates.value = SelectListSaved },
                    {
                        Timber.e(it, "Exception saving profile item")
                        viewStates.value = SelectListSaveFailed
                    }))
    }
}
