/*
 * Holds one in-memory survey and gender list, filled by the fetch calls, and keeps profile and
 * answer edits there before sending them through UserService. fetchSurvey must succeed before any
 * update or save call, because they all read the lateinit survey. Update methods change the
 * profile at once and send only the changed field when persist is true. saveSurvey sends every
 * answer and then the whole profile. Observers get the latest survey replayed and a
 * profile-changed signal after each successful profile send.
 */
package co.solrodor.android.survey.activity

import co.solrodor.android.accountcreation.UpdateProfileRequest
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.network.API.UserService
import co.solrodor.android.survey.models.requests.AnswerRequest
import co.solrodor.android.survey.models.requests.SaveSurveyRequest
import co.solrodor.android.survey.models.responses.AnswerIndices
import co.solrodor.android.survey.models.responses.Gender
import co.solrodor.android.survey.models.responses.Question
import co.solrodor.android.survey.models.responses.Survey
import co.solrodor.android.survey.questions.shared.selectList.models.SurveyOption

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class SurveyRepository @Inject constructor(private val userService: UserService) {
    /**
     * Empty until fetchGenders succeeds; while empty, updateGender's first() throws
     * NoSuchElementException.
     */
    var genders: List<Gender> = mutableListOf()
    /**
     * Reading this before a successful fetchSurvey throws UninitializedPropertyAccessException.
     */
    lateinit var survey: Survey
        private set
    /**
     * Replays the latest survey to each new subscriber.
     */
    private val surveySubject = BehaviorSubject.create<Survey>()
    val onSurveyChanged: Observable<Survey> get() = surveySubject
    /**
     * Only subscribers present at emission receive the true signal.
     */
    private val profileChangesSubject = PublishSubject.create<Boolean>()
    val onProfileChanged: Observable<Boolean> get() = profileChangesSubject

    /**
     * The survey is stored only when the Single is subscribed and succeeds with non-null data;
     * null data keeps the previous survey.
     */
    fun fetchSurvey(): Single<WrappedResponse<Survey>> {
        return userService.survey()
            .doOnSuccess { it?.data?.let { survey -> this.survey = survey; surveySubject.onNext(this.survey) } }
    }

    fun fetchGenders(): Single<WrappedResponse<List<Gender>>> {
        return userService.genders()
            .doOnSuccess { it?.data?.let { genders -> this.genders = genders } }
    }

    /**
     * The local change happens when this is called, even if the returned Completable is never
     * subscribed.
     */
    fun updateWeight(weight: Int, persist: Boolean): Completable {
        survey.profile.weight = weight
        return getCompletableFor(UpdateProfileRequest(weight = weight), persist)
    }

    fun updateHeight(heightInInches: Int, persist: Boolean): Completable {
        survey.profile.height = heightInInches
        return getCompletableFor(UpdateProfileRequest(height = heightInInches), persist)
    }

    fun updateBirthDate(birthDate: Date, persist: Boolean): Completable {
        survey.profile.birthdate = birthDate
        return getCompletableFor(UpdateProfileRequest(birthdate = survey.profile.birthdateString), persist)
    }

    fun updateSchedule(frequency: Int, duration: Int, persist: Boolean = false): Completable {
        survey.profile.workoutFrequency = frequency
        survey.profile.workoutDuration = duration
        return getCompletableFor(UpdateProfileRequest(workoutFrequency = frequency, workoutDuration = duration), persist)
    }

    fun updateSkill(selectedOption: SurveyOption, persist: Boolean): Completable {
        // first() throws if no skill id equals the option value.
        survey.profile.skill = survey.skills.first { it.id == selectedOption.value }
        return getCompletableFor(UpdateProfileRequest(skill = survey.profile.skill?.id), persist)
    }

    fun updateGender(selectedOption: SurveyOption, persist: Boolean): Completable {
        survey.profile.genderId = genders.first { it.id == selectedOption.value }.id
        return getCompletableFor(UpdateProfileRequest(genderId = survey.profile.genderId), persist)
    }

    /**
     * With persist, the subjects emit only after the server call completes; on error nothing is
     * emitted.
     */
    private fun getCompletableFor(
        updateProfileRequest: UpdateProfileRequest,
        persist: Boolean
    ): Completable {
        return if (persist)
            userService.updateProfile(updateProfileRequest)
                .doOnComplete {
                    surveySubject.onNext(survey)
                    profileChangesSubject.onNext(true)
                }
        else
            Completable.complete()
    }

    fun saveAnswers(question: Question, answers: List<SurveyOption>, persist: Boolean = false): Completable {
        // Fails when the question is not part of the current survey
        survey.questions.first { it.id == question.id }
        // Stores positions in the answers list, e.g. selected flags [false, true, true] give
        // indices [1, 2]; persistAnswers maps them onto question.options, so the two lists must
        // share order.
        question.answerIndices =
            AnswerIndices(
                answers
                    .mapIndexed { optionIndex, surveyOption -> Pair(optionIndex, surveyOption.selected) }
                    .filter { it.second }
                    .map { it.first }
            )

        return if (persist)
            persistAnswers()
        else
            Completable.complete()
    }

    fun saveSurvey(): Completable {
        // The answers request must complete before the profile is sent; if it fails, the profile
        // step is skipped. Both request bodies are built now, when saveSurvey is called.
        return persistAnswers()
            .andThen(persistProfile())
    }

    private fun persistProfile(): Completable {
        // A value that converts to zero or less is sent as null.
        val maxHR: Int? = survey.profile.hrMax?.toInt()?.takeIf { hrMax -> hrMax > 0 }

        val updateProfileRequest = UpdateProfileRequest(
            phoneNumber = survey.profile.phoneNumber,
            username = survey.profile.username,
            location = survey.profile.location,
            genderId = survey.profile.genderId,
            weight = survey.profile.weight,
            height = survey.profile.height,
            hrMax = maxHR,
            skill = survey.profile.skill?.id,
            birthdate = survey.profile.birthdateString,
            workoutFrequency = survey.profile.workoutFrequency,
            workoutDuration = survey.profile.workoutDuration
        )

        // Sends the full profile, not only changed fields.
        return userService.updateProfile(updateProfileRequest)
            .doOnComplete {
                surveySubject.onNext(survey)
                profileChangesSubject.onNext(true)
            }.doOnError {
                Timber.e(it)
            }
    }

    private fun persistAnswers(): Completable {
        // Every question is included, and unanswered ones send an empty list. An index at or
        // beyond the options size throws here, while the request is built.
        val answerRequests = survey.questions.map {
            AnswerRequest(
                questionId = it.id,
                answerIndices = it.answerIndices?.indices?.map { answerIndex ->
                    it.options[answerIndex.toInt()].id
                } ?: listOf()
            )
        }

        return userService.saveSurvey(SaveSurveyRequest(answerRequests))
            .doOnComplete { surveySubject.onNext(survey) }
            .doOnError { Timber.e(it) }
    }
}
