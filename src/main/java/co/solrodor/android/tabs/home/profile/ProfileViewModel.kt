/*
 * Drives the profile screen by turning the cached user and the latest completed survey into
 * labelled rows for five sections, which it publishes as view states. At construction it
 * subscribes to the user's country code and to profile-change signals. Each country code starts a
 * combined survey and genders fetch. A successful fetch then subscribes to survey changes, and
 * each change stores the survey and rebuilds every section. Photo upload, photo deletion and the
 * privacy toggle each call the repository, then report through the view states or a one-shot photo
 * event.
 */
package co.solrodor.android.tabs.home.profile

import android.graphics.Bitmap
import android.telephony.PhoneNumberUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.R
import co.solrodor.android.analytics.events.datacollection.AccountUpdateEvent
import co.solrodor.android.analytics.events.identify.IdentifyAccountUpdate
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.survey.activity.SurveyQuestion
import co.solrodor.android.survey.activity.SurveyRepository
import co.solrodor.android.survey.models.responses.Gender
import co.solrodor.android.survey.models.responses.Survey
import co.solrodor.android.survey.questions.review.SurveyReviewElement
import co.solrodor.android.tabs.home.profile.ProfileViewStates.Error
import co.solrodor.android.tabs.home.profile.ProfileViewStates.Loading
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.Event
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.math.floor

import timber.log.Timber

class ProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val surveyRepository: SurveyRepository,
    val resources: StringResourceResolver,
    val protoServiceManager: ProtoServiceManager,
    var settingsRepository: SettingsRepository,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    var currentFragmentTag: String? = null

    /**
     * Each list is turned into rows in this order, and an entry from SectionHeadings becomes a
     * heading row. generalQuestions has no heading of its own, so its rows appear under whatever
     * heading the view shows before them.
     */
    private val profileQuestions = listOf<Question>(
        SectionHeadings.GENERAL,
        ProfileQuestion.EMAIL,
        ProfileQuestion.NAME,
        ProfileQuestion.USERNAME,
        ProfileQuestion.CITY,
        ProfileQuestion.PHONE_NUMBER
    )

    private val generalQuestions = listOf<Question>(
        SurveyQuestion.BIRTH_DATE,
        SurveyQuestion.GENDER,
        SurveyQuestion.HEIGHT,
        SurveyQuestion.WEIGHT,
        ProfileQuestion.MAX_HEART_RATE
    )

    private val bodyQuestions = listOf<Question>(
        SectionHeadings.BODY,
        SurveyQuestion.ABILITIES,
        SurveyQuestion.GOAL,
        SurveyQuestion.INJURIES
    )

    private val workoutQuestions = listOf<Question>(
        SectionHeadings.WORKOUT,
        SurveyQuestion.ACTIVITIES,
        SurveyQuestion.SCHEDULE,
        SurveyQuestion.EQUIPMENTS
    )

    private val privacyQuestions = listOf<Question>(
        SectionHeadings.PRIVACY,
        ProfileQuestion.HIDE_PROFILE
    )

    /**
     * Survey answers are read only from this field. It stays null until onSurveyChanged first
     * emits, so rows built before then have no survey answers.
     */
    private var surveyCompleted: Survey? = null
    /**
     * These start out already disposed, so the first dispose() before reassignment does nothing.
     * They are kept apart from compositeDisposable so each can be swapped for a new subscription.
     */
    private var surveyDisposable: Disposable = Disposables.disposed()
    private var userInCacheDisposable: Disposable = Disposables.disposed()
    private var countryCode: String? = null

    private val viewStatesInternal = MutableLiveData<ProfileViewStates>()
    val viewStates: LiveData<ProfileViewStates> = viewStatesInternal

    private val editedPhotoEventInternal = MutableLiveData<Event<Unit>>()
    val changedPhotoEvent: LiveData<Event<Unit>> = editedPhotoEventInternal

    init {
        // The country code is used to format the phone number. Every emission also refetches the
        // survey without showing Loading.
        compositeDisposable.add(timberSubscribe(userRepository.userCountryCode) { countryCode ->
            this.countryCode = countryCode
            fetchSurvey(setLoadingState = false)
        })
        // Only a true value refreshes the cached user; false is ignored.
        compositeDisposable.add(timberSubscribe(surveyRepository.onProfileChanged) { hasChanged ->
            if (hasChanged) updateUserInCache()
        })
    }

    /**
     * These two disposables are never added to compositeDisposable, so they have to be disposed
     * here explicitly.
     */
    override fun onCleared() {
        super.onCleared()
        surveyDisposable.dispose()
        userInCacheDisposable.dispose()
    }

    /**
     * Rebuilds all five sections from the current user and survey. Because it copies the existing
     * Content, surveyFetched carries over, unless the state is Loading or Error.
     */
    fun getCurrentProfileData() {
        viewStatesInternal.value = getContentState().copy(
            userData = getListForSection(profileQuestions),
            general = getListForSection(generalQuestions),
            body = getListForSection(bodyQuestions),
            workout = getListForSection(workoutQuestions),
            privacy = getListForSection(privacyQuestions)
        )
    }

    /**
     * zip emits only after both requests succeed. A failure in either one cancels the pair and
     * sets the error state. Loading is shown only when the caller asks for it.
     */
    fun fetchSurvey(setLoadingState: Boolean) {
        if (setLoadingState) viewStatesInternal.value = Loading
        compositeDisposable.add(
            Observable.zip(
                surveyRepository.fetchSurvey().toObservable(),
                surveyRepository.fetchGenders().toObservable(),
                BiFunction<WrappedResponse<Survey>, WrappedResponse<List<Gender>>, SurveyFetched> { survey, genders -> SurveyFetched(survey.data, genders.data) }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The Content holding surveyFetched is set before subscribing, so the
                        // first rebuild from a survey change copies that state and keeps
                        // surveyFetched.
                        viewStatesInternal.value = getContentState().copy(surveyFetched = it)
                        subscribeToSurveyUpdates()
                    },
                    {
                        Timber.e(it)
                        viewStatesInternal.value =
                            Error(FetchProfileErrorState)
                    }
                )
        )
    }

    /**
     * Disposing first means repeated fetches, such as one per country code emission, keep a single
     * survey subscription rather than stacking them.
     */
    private fun subscribeToSurveyUpdates() {
        surveyDisposable.dispose()
        val observable =
            surveyRepository.onSurveyChanged
                .map { surveyCompleted = it }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        surveyDisposable = timberSubscribe(observable) { getCurrentProfileData() }
    }

    /**
     * Builds one row per question, with each property worked out by the helpers below. Heading
     * entries get no answer because they fall through to answer's else branch.
     */
    private fun getListForSection(questions: List<Question>) =
        questions.map {
            SurveyReviewElement(
                header(it),
                answer(it),
                it,
                editable(it),
                sectionHeading(it),
                isToggle(it),
                caption(it)
            )
        }

    /**
     * Any question not listed here gets an empty header.
     */
    fun header(type: Question) = when (type) {
        // Basic
        ProfileQuestion.EMAIL -> resources.getString(R.string.email_header)
        ProfileQuestion.NAME -> resources.getString(R.string.name_header)
        ProfileQuestion.PHONE_NUMBER -> resources.getString(R.string.phone_number_header)
        ProfileQuestion.USERNAME -> resources.getString(R.string.username_header)
        ProfileQuestion.CITY -> resources.getString(R.string.city_header)
        ProfileQuestion.MAX_HEART_RATE -> resources.getString(R.string.max_heart_rate_header)
        ProfileQuestion.HIDE_PROFILE -> resources.getString(R.string.privacy_title)
        // From Survey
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
        SectionHeadings.GENERAL -> resources.getString(R.string.general_header)
        SectionHeadings.BODY -> resources.getString(R.string.body_header)
        SectionHeadings.WORKOUT -> resources.getString(R.string.workout_header)
        SectionHeadings.PRIVACY -> resources.getString(R.string.privacy_header)
        else -> ""
    }

    /**
     * Only the privacy toggle row has a caption; every other row gets null.
     */
    fun caption(question: Question) : String? = when(question) {
        ProfileQuestion.HIDE_PROFILE -> resources.getString(R.string.privacy_caption)
        else -> null
    }

    /**
     * Profile fields come from the cached user and survey fields come from surveyCompleted.
     * Questions not listed here get an empty answer.
     */
    private fun answer(type: Question) = when (type) {
        // Basic
        ProfileQuestion.EMAIL -> userRepository.user?.email.orEmpty()
        ProfileQuestion.NAME -> userRepository.user?.name.orEmpty()
        ProfileQuestion.PHONE_NUMBER -> userRepository.user?.profile?.phoneNumber?.let { phoneNumber ->
            try {
                // A null from formatNumber, or an IllegalStateException, leaves the stored number
                // shown unformatted.
                PhoneNumberUtils.formatNumber(phoneNumber, countryCode) ?: phoneNumber
            } catch (e: IllegalStateException) {
                phoneNumber
            }
        }.orEmpty()
        ProfileQuestion.USERNAME -> userRepository.user?.profile?.username.orEmpty()
        ProfileQuestion.CITY -> userRepository.user?.profile?.location.orEmpty()
        ProfileQuestion.MAX_HEART_RATE -> "${userRepository.user?.profile?.hrMax}"

        // Gives the Boolean as text, for example "true", for the toggle row.
        ProfileQuestion.HIDE_PROFILE -> "${userRepository.user?.profile?.isPrivate}"
        // From Survey
        SurveyQuestion.BIRTH_DATE -> surveyCompleted?.profile?.getAge().orEmpty()
        SurveyQuestion.GENDER ->
            surveyRepository.genders.firstOrNull { it.id == surveyCompleted?.profile?.genderId }?.displayString.orEmpty()
        // The height is stored in inches, so 70 is shown as 5' 10".
        SurveyQuestion.HEIGHT -> surveyCompleted?.profile?.height?.let { getHeightAnswer(it) }.orEmpty()
        SurveyQuestion.WEIGHT -> "${surveyCompleted?.profile?.weight} lbs"
        SurveyQuestion.ABILITIES -> "${surveyCompleted?.profile?.skill?.name}"
        SurveyQuestion.GOAL -> getAnswerString("Goal")
        SurveyQuestion.ACTIVITIES -> getAnswerString("Preferences")
        SurveyQuestion.INJURIES -> getAnswerString("Injuries")
        SurveyQuestion.EQUIPMENTS -> getAnswerString("Equipment")
        // With frequency 3 and duration 45 this gives frequency, the "times" string, a space, then
        // 45 and the "min" string.
        SurveyQuestion.SCHEDULE ->
            "${surveyCompleted?.profile?.workoutFrequency}${resources.getString(R.string.review_survey_times)} " +
                    (surveyCompleted?.profile?.workoutDuration?.let { "$it" } +
                            resources.getString(R.string.review_survey_min))

        else -> ""
    }

    /**
     * Email and the privacy toggle are not editable. The toggle is changed through
     * updateHideProfile instead.
     */
    private fun editable(question: Question) =
        question != ProfileQuestion.EMAIL && question != ProfileQuestion.HIDE_PROFILE

    private fun isToggle(question: Question) = when (question) {
        ProfileQuestion.HIDE_PROFILE -> true
        else -> false
    }

    /**
     * Compares the question against every SectionHeadings value on each call.
     */
    private fun sectionHeading(question: Question) = question in SectionHeadings.values()

    /**
     * Finds the survey question whose name equals key. A missing survey, question or answer list
     * gives an empty list, which joins to an empty string. Four names A, B, C, D join as "A, B, +
     * 2", and two names join as "A, B" with no suffix.
     */
    private fun getAnswerString(key: String): String {
        val sentenceOptions =
            surveyCompleted?.questions?.firstOrNull { it.name == key }
                ?.let { q ->
                    q.answerIndices?.indices?.map { optionIndex -> q.options[optionIndex].name }
                        ?: emptyList()
                } ?: emptyList()

        // Shows at most two options, the rest as "+ N"
        return sentenceOptions.joinToString(separator = ", ", limit = 2, truncated = "+ ${sentenceOptions.size - 2}")
    }

    /**
     * Inches are never negative, so floor behaves like integer division here: 70 / 12 gives 5, and
     * 70 % 12 gives 10.
     */
    private fun getHeightAnswer(inches: Int) = "${floor(inches.toDouble() / 12).toInt()}\'" +
            " ${inches % 12}\""

    /**
     * Returns an empty string when there is no user or no image.
     */
    fun getProfilePicture() = userRepository.user?.image?.url ?: ""

    /**
     * If the current state is Loading or Error, a new default Content is returned, so fields held
     * in an earlier Content, such as surveyFetched, are not carried over.
     */
    private fun getContentState(): ProfileViewStates.Content =
            viewStates.value as? ProfileViewStates.Content ?: ProfileViewStates.Content()

    /**
     * Only the latest refresh is kept. Its result is ignored, because the repository holds the
     * user that answer reads.
     */
    private fun updateUserInCache() {
        userInCacheDisposable.dispose()
        val observable = userRepository.updateUser()
            .subscribeOn(Schedulers.io())
        userInCacheDisposable = timberSubscribe(observable) { }
    }

    /**
     * Success fires changedPhotoEvent and sends both a track event and an identify event. It does
     * not replace the Loading state set here.
     */
    fun uploadImage(bitmap: Bitmap) {
        viewStatesInternal.value = Loading
        compositeDisposable.add(
            userRepository.uploadImage(bitmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        editedPhotoEventInternal.value = Event(Unit)
                        Timber.i("profile photo uploaded")
                        analyticsManager.track(
                            AccountUpdateEvent(
                                "avatarUploaded",
                                fromProfileUpdate = true,
                                propertyValue = true
                            )
                        )
                        analyticsManager.identify(
                            IdentifyAccountUpdate(
                                "avatarUploaded",
                                fromProfileUpdate = true,
                                propertyValue = true
                            )
                        )
                    },
                    { error ->
                        Timber.e(error)
                        // The bitmap is kept in the error state so the upload can be tried again
                        // with the same image.
                        viewStatesInternal.value = Error(UploadPhotoErrorState(bitmap))
                    }
                )
        )
    }

    /**
     * andThen refreshes the cached user only after the delete completes. A failure in either step
     * shows FetchProfileErrorState.
     */
    fun deleteImage() {
        viewStatesInternal.value = Loading
        compositeDisposable.add(
            userRepository.deleteImage()
                .andThen(userRepository.updateUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.i("profile photo deleted")
                        editedPhotoEventInternal.value = Event(Unit)
                    },
                    { error ->
                        Timber.e(error)
                        viewStatesInternal.value = Error(FetchProfileErrorState)
                    }
                )
        )
    }

    /**
     * No Loading state is shown for the toggle. On failure the sections are rebuilt from the
     * cached user, so the toggle shows the stored value again.
     */
    fun updateHideProfile(isPrivate: Boolean) {
        compositeDisposable.add(
            userRepository.updateHideProfile(isPrivate)
                .andThen(userRepository.updateUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.i("hide profile updated")
                    },
                    { error ->
                        Timber.e(error)
                        getCurrentProfileData()
                    }
                )
        )
    }
}
