/*
 * Runs an intake survey screen: it loads the survey and the gender list together, publishes
 * results as SurveyEvent values on viewStates, and moves a cursor through the fixed SurveyQuestion
 * sequence. fetchSurvey has to run first, because only its success subscribes to later survey
 * changes. Fetch, save, user update and the primary-user check each add a subscription to the
 * compositeDisposable from BaseViewModel. Results that set LiveData are observed on the main
 * thread, where assigning value is allowed. Analytics record a start when the model is built and a
 * completion only after a successful save.
 */
package co.solrodor.android.survey.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.datacollection.IntakeSurveyCompleted
import co.solrodor.android.analytics.events.datacollection.IntakeSurveyStarted
import co.solrodor.android.analytics.events.identify.IdentifyIntakeSurveyCompleted
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.survey.models.responses.Gender
import co.solrodor.android.survey.models.responses.Survey
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class SurveyViewModel
@Inject constructor(
    private val userRepository: UserRepository,
    private val surveyRepository: SurveyRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    // Stays within 0..questions.lastIndex, because moving forward stops at the last question and
    // moving back stops at the first.
    private var currentIndex = 0
    // Enum values() keeps declaration order, so with three questions the cursor walks indexes 0, 1
    // and 2.
    private val questions = SurveyQuestion.values()
    val currentQuestion get() = questions[currentIndex]

    var viewStates = MutableLiveData<SurveyEvent>()

    private val primaryUserFlowInternal = MutableLiveData<Boolean>()
    val primaryUserFlow: LiveData<Boolean> = primaryUserFlowInternal

    init {
        analyticsManager.track(IntakeSurveyStarted())
    }

    // zip emits one SurveyFetched only once both sources succeed; if either fails, the error
    // branch raises FetchSurveyErrorState instead.
    fun fetchSurvey() {
        val surveyFlow = surveyRepository.fetchSurvey().toObservable()
        val genderFlow = surveyRepository.fetchGenders().toObservable()

        compositeDisposable.add(
            Observable
                .zip(surveyFlow, genderFlow,
                    BiFunction<WrappedResponse<Survey>, WrappedResponse<List<Gender>>, SurveyEvent.SurveyFetched> { surveyResponse, genderResponse ->
                        SurveyEvent.SurveyFetched(surveyResponse.data, genderResponse.data)
                    })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewStates.value = it
                    // Change updates start only after the first SurveyFetched has been set, so a
                    // failed fetch leaves no update subscription.
                    subscribeToSurveyUpdates()
                }, {
                    Timber.e(it)
                    raiseErrorEvent(FetchSurveyErrorState)
                })
        )
    }

    private fun subscribeToSurveyUpdates() {
        compositeDisposable.add(
            surveyRepository
                .onSurveyChanged
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    viewStates.value = SurveyEvent.SurveyChanged(it)
                })
    }

    // At the last question the index stays put and SurveyEnded is emitted, again on each repeated
    // call.
    fun progressToNextQuestion() {
        if (currentQuestion == questions.last()) {
            viewStates.value = SurveyEvent.SurveyEnded
        } else {
            ++currentIndex
            viewStates.value = SurveyEvent.QuestionChanged(currentQuestion)
        }
    }

    // Example: from index 1 the cursor moves to 0 and emits QuestionChanged, then FirstQuestion.
    // An inactive LiveData observer receives only the latest value, FirstQuestion.
    fun progressToPreviousQuestion() {
        if (currentQuestion == questions.first()) return
        --currentIndex
        viewStates.value = SurveyEvent.QuestionChanged(currentQuestion)
        if (currentQuestion == questions.first()) {
            viewStates.value = SurveyEvent.FirstQuestion
        }
    }

    fun saveSurvey() {
        compositeDisposable.add(
            surveyRepository.saveSurvey().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewStates.value = SurveyEvent.SurveySaved
                    // Both analytics calls read surveyRepository.survey only after the save has
                    // succeeded.
                    analyticsManager.track(IntakeSurveyCompleted(surveyRepository.survey))
                    analyticsManager.identify(IdentifyIntakeSurveyCompleted(surveyRepository.survey))
                }, {
                    Timber.e(it)
                    // A failed save sends no completion analytics.
                    viewStates.value = SurveyEvent.SurveySaveFailed
                })
        )
    }

    fun updateUser() {
        // The result of the update is discarded.
        compositeDisposable.add(userRepository.updateUser().timberSubscribe { })
    }

    fun checkIfPrimaryUser() {
        // There is no subscribeOn here, so upstream work runs on whatever thread onUserChanged
        // emits from. Each call adds its own subscription.
        compositeDisposable.add(
            userRepository.onUserChanged
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    primaryUserFlowInternal.value = it.isMainUser
                }
        )
    }
}
