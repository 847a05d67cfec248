/*
 * Turns the survey the repository publishes into a list of review rows, one per survey question,
 * and posts it to observers as LiveData view state. Each time onSurveyChanged emits, the survey is
 * stored in surveyCompleted, then getReviewSurveyElements pairs a localized header with a
 * formatted answer for every question. All answer helpers read that stored survey, so it must be
 * set before they run. The finished list is switched to the main thread and wrapped in a
 * SurveyChanged state.
 */
package co.solrodor.android.survey.questions.review

import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.R
import co.solrodor.android.survey.activity.SurveyQuestion
import co.solrodor.android.survey.activity.SurveyRepository
import co.solrodor.android.survey.models.responses.Survey
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

class ReviewSurveyViewModel @Inject constructor (private val surveyRepository: SurveyRepository, val resources: StringResourceResolver): BaseViewModel() {
	/**
	 * Receives a SurveyChanged state holding the full row list on every survey update.
	 */
	var viewStates: MutableLiveData<ReviewSurveyViewState> = MutableLiveData()
	/**
	 * Latest survey from the repository; null until the first emission.
	 */
	private var surveyCompleted: Survey? = null

	init {
		// Subscribes as soon as the ViewModel is built, and the disposable goes into the
		// compositeDisposable from BaseViewModel.
		subscribeToSurveyUpdates()
	}

	private fun subscribeToSurveyUpdates() {
		// The map step runs before observeOn, so storing the survey and building rows happen on
		// whatever thread the repository emits on; only the LiveData write below runs on the main
		// thread, as setValue requires.
		val surveyChangedObservable = surveyRepository.onSurveyChanged.map {
			surveyCompleted = it
			getReviewSurveyElements()
		}.observeOn(AndroidSchedulers.mainThread())

		compositeDisposable.add(surveyChangedObservable.timberSubscribe {
			viewStates.value = ReviewSurveyViewState.SurveyChanged(it)
			Timber.d("Survey")
		})
	}

	private fun answer(type: SurveyQuestion): String {
		return when (type) {
			SurveyQuestion.BIRTH_DATE -> surveyCompleted?.profile?.getAge() ?: ""
			SurveyQuestion.GENDER -> {
				val genderId = surveyCompleted?.profile?.genderId
				// A missing or unknown gender id finds no match and yields an empty answer.
				val gender = surveyRepository.genders.firstOrNull{it.id == genderId}
				gender?.displayString ?: ""
			}

			SurveyQuestion.HEIGHT -> surveyCompleted?.profile?.height?.let {
				getHeightAnswer(it)
			} ?: ""

			SurveyQuestion.WEIGHT -> "${surveyCompleted?.profile?.weight.toString()} lbs"
			SurveyQuestion.ABILITIES -> surveyCompleted?.profile?.skill?.name.toString()
			SurveyQuestion.GOAL -> getAnswerString("Goal")
			SurveyQuestion.ACTIVITIES -> getAnswerString("Preferences")
			SurveyQuestion.INJURIES -> getAnswerString("Injuries")
			SurveyQuestion.EQUIPMENTS -> getAnswerString("Equipment")
			// Joins frequency and duration with their localized unit strings, for example 3, the
			// times text, a space, then 45 and the minutes text.
			SurveyQuestion.SCHEDULE ->
				"${surveyCompleted?.profile?.workoutFrequency.toString()}${resources.getString(R.string.review_survey_times)} ${surveyCompleted?.profile?.workoutDuration.toString()}${resources.getString(R.string.review_survey_min)}"
		}
	}

	fun header(type: SurveyQuestion): String {
		return when (type) {
			SurveyQuestion.BIRTH_DATE -> resources.getString(R.string.birthdate_header)
			SurveyQuestion.GENDER -> resources.getString(R.string.gender_header)
			SurveyQuestion.HEIGHT -> resources.getString(R.string.height_header)
			SurveyQuestion.WEIGHT -> resources.getString(R.string.weight_header)
			SurveyQuestion.ABILITIES -> resources.getString(R.string.abilities_header)
			SurveyQuestion.GOAL -> resources.getString(R.string.goal_header)
			SurveyQuestion.ACTIVITIES -> resources.getString(R.string.activities_header)
			SurveyQuestion.INJURIES -> resources.getString(R.string.injuries_header)
			SurveyQuestion.EQUIPMENTS -> resources.getString(R.string.equipments_header)
			SurveyQuestion.SCHEDULE -> resources.getString(R.string.weekly_schedule_header)
		}
	}

	fun getReviewSurveyElements(): MutableList<SurveyReviewElement> {
		val surveyElements = mutableListOf<SurveyReviewElement>()
		// Rows follow the enum's declaration order, one per constant.
		SurveyQuestion.values().forEach {
			val reviewElement = SurveyReviewElement(header(it), answer(it), it)
			surveyElements.add(reviewElement)
		}
		return surveyElements
	}

	private fun getAnswerString(key: String) : String {
		// Looks up the question whose name equals the key; first() throws NoSuchElementException
		// if the survey lacks it, while a null survey or question list gives no answers.
		val surveyState = surveyCompleted?.questions?.filter { it.name == key }?.first()
		val answers = surveyState?.answerIndices?.indices?.map { index ->
			surveyState.options[index].name
		} ?: emptyList()

		// At most three names are shown: five answers A to E give "A, B, C, + 2", and no answers
		// give an empty string.
		return answers.joinToString(separator = ", ", limit = 3, truncated = "+ ${answers.size - 3}")
	}

	private fun getHeightAnswer(inches: Int): String {
		// Inches je konverze na feet
		val feet = inches.toDouble() / 12
		// For 70 inches, 70 / 12 = 5.83 floors to 5 and 70 % 12 = 10, giving 5' 10".
		val firstNumber = "${Math.floor(feet).toInt()}'"
		val secondNumber = "${inches % 12}\""
		return "$firstNumber $secondNumber"
	}
}
