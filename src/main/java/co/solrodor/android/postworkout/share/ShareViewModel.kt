/*
 * Runs the post-session share screen: it builds card presenters for a Workout or Training session,
 * lets the user add or remove a selfie and move between cards, and shares or saves the selected
 * card. Every result reaches the view through the read-only LiveData properties. setShareData must
 * run before start, because session and fitnessState are lateinit and most methods read session.
 * start loads the trainer image and then publishes cards through updateData or
 * updateSelfiePresenter. Finishing goes onNextClick, uploadSelfie, shareSelfie and
 * uploadSelfieToServer, and it ends in sendShareSelfieProtoRequest followed by
 * ShareViewState.Finish.
 */
package co.solrodor.android.postworkout.share

import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.BaseViewModel
import co.solrodor.android.R
import co.solrodor.android.analytics.events.datacollection.SocialFlow
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.model.Image
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.postworkout.Feedback
import co.solrodor.android.postworkout.model.Selfie
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.trainer.TrainerRepository
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.getAverageHeartRate
import co.solrodor.android.util.timberSubscribe
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.UserInteractionRepository
import co.solrodor.android.util.adapter.BaseHolderPresenter
import co.solrodor.android.util.filetype.FileUtil
import co.solrodor.android.util.filetype.JpegFile

import com.google.gson.Gson
import com.google.gson.JsonIOException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class ShareViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Each state pairs a private MutableLiveData that only this class writes with a read-only
     * LiveData view that observers see.
     */
    private val viewStateInternal = MutableLiveData<ShareViewState>()
    val viewState: LiveData<ShareViewState> get() = viewStateInternal

    private val loaderStateInternal = MutableLiveData<LoaderState.Visibility>()
    val loaderState: LiveData<LoaderState.Visibility> get() = loaderStateInternal

    private val progressStateInternal = MutableLiveData<ProcessImageState.Visibility>()
    val progressState: LiveData<ProcessImageState.Visibility> get() = progressStateInternal

    private val buttonsAvailableStateInternal = MutableLiveData<ButtonsAvailableState.Enabled>()
    val buttonsAvailableState: LiveData<ButtonsAvailableState.Enabled> get() = buttonsAvailableStateInternal

    private val gallerySavedStateInternal = MutableLiveData<GallerySavedState.Saved>()
    val gallerySavedState: LiveData<GallerySavedState.Saved> get() = gallerySavedStateInternal

    private val selfieSupportViewsStateInternal = MutableLiveData<SelfieSupportViewsState.Visibility>()
    val selfieSupportViewsState: LiveData<SelfieSupportViewsState.Visibility> get() = selfieSupportViewsStateInternal

    private val shareWithCommunityStateInternal = MutableLiveData<ShareWithCommunityState>()
    val shareWithCommunityState: LiveData<ShareWithCommunityState> get() = shareWithCommunityStateInternal

    // Declared in the order of ShareViewModel_Factory / _MembersInjector, which Dagger follows.
    @Inject
    lateinit var fileUtil: FileUtil
    @Inject
    lateinit var resources: StringResourceResolver
    @Inject
    lateinit var trainerRepository: TrainerRepository
    @Inject
    lateinit var cardFactory: ShareCardFactory

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var userInteractionRepository: UserInteractionRepository

    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var protoServiceManager: ProtoServiceManager
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Set only by setShareData, so reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var session: FitnessSession
    internal lateinit var fitnessState: FitnessState
    internal lateinit var feedback: Feedback
    /**
     * Once set, getImageForWorkout skips the network fetch, and stop does not clear it, so a
     * restart reuses it.
     */
    internal var trainerImage: Image? = null
    internal var averageHeartRate: Float = 0f
    /**
     * stop keeps this value, so a later start rebuilds the selfie cards from it.
     */
    internal var photoUri: Uri? = null
    internal var isScoreHidden = false
    /**
     * Rebuilt wholesale by updateData and updateSelfiePresenter; setupScoresVisibility and
     * getSelfiePresenter only read it.
     */
    var cards: List<BaseHolderPresenter<*>> = emptyList()

    internal val contentType = JpegFile()
    internal var currentPresenter: BaseHolderPresenter<out RecyclerView.ViewHolder>? = null
    /**
     * Page position of the last selected card, starting at 0, used only to detect a page change
     * for analytics.
     */
    private var index: Int = 0

    fun setShareData(session: FitnessSession, fitnessState: FitnessState) {
        this.session = session
        this.fitnessState = fitnessState
        // Computed once here, so each later card build reuses this value.
        averageHeartRate = session.getAverageHeartRate()
    }

    fun start() {
        // Shown before getImage, which hides it again either at once for Training or after the
        // trainer image request for Workout.
        loaderStateInternal.value = LoaderState.Visibility(true)
        getImage()
        val isShareWithCommunityEnabled = settingsRepository.isShareWithCommunityEnabled
        // Writes the stored setting back unchanged, only to publish its visibility state to the
        // view.
        setupShareWithCommunity(isShareWithCommunityEnabled)
        // A selfie kept from an earlier pass replaces the cards without a selfie that getImage may
        // have just published.
        photoUri?.let {
            updateSelfiePresenter(it)
        }
    }

    fun stop() {
        cards = emptyList()
        // Only the card list and selection are dropped; session, trainerImage and photoUri stay
        // for the next start.
        currentPresenter = null
    }

    internal fun getImage() {
        // Sessions that are neither Workout nor Training load no image and publish no cards.
        when (val session = session) {
            is Workout -> getImageForWorkout(session)
            is Training -> getImageForTraining(session)
        }
    }

    internal fun getImageForTraining(training: Training) {
        // Training needs no request, because the trainer image comes straight from the session's
        // profile.
        trainerImage = training.trainer.profile.image
        updateData()
    }

    internal fun getImageForWorkout(workout: Workout) {
        loaderStateInternal.value = LoaderState.Visibility(true)

        if (trainerImage == null) {
            // The subscription is added to compositeDisposable, and both outcomes are handled on
            // the main thread.
            compositeDisposable.add(
                    trainerRepository.getTrainerSocialImages(workout.trainer.id, workout.template.channel.id)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(::onGetTrainerSocialImageSuccessResponse, ::onErrorResponse)
            )
        } else {
            updateData()
        }
    }

    internal fun onGetTrainerSocialImageSuccessResponse(dataResponse: WrappedResponse<List<Image>>) {
        // Null data only hides the loader and publishes no cards. An empty list still builds
        // cards, but trainerImage stays unchanged.
        dataResponse.data?.run {
            if (isNotEmpty()) {
                // Picks the image at SOCIAL_SHARE_IMAGE_INDEX, which is the first one, 0.
                trainerImage = this[SOCIAL_SHARE_IMAGE_INDEX]
            }
            updateData()
        } ?: kotlin.run {
            loaderStateInternal.value = LoaderState.Visibility(false)
        }
    }

    /**
     * Serves both the image request and updateProfile failures: it hides the loader and publishes
     * a generic error message.
     */
    internal fun onErrorResponse(throwable: Throwable) {
        loaderStateInternal.value = LoaderState.Visibility(false)
        Timber.e(throwable)
        viewStateInternal.value = ShareViewState.ErrorState(resources.getString(R.string.share_screen_error))
    }

    internal fun updateData() {
        loaderStateInternal.value = LoaderState.Visibility(false)
        cards = getCardsWithoutSelfie()
        // Runs after cards is replaced, because it only acts on the presenters in the current
        // list.
        setupScoresVisibility()
        viewStateInternal.value = ShareViewState.SessionPresentersUpdatedState(cards)
    }

    /**
     * The lambda passed to the factory becomes the add-picture action, which sends the view into
     * AddingPicture.
     */
    internal fun getCardsWithoutSelfie(): List<BaseHolderPresenter<out RecyclerView.ViewHolder>> {
        return when (val session = session) {
            is Workout -> cardFactory.createWorkoutCardsWithoutSelfie(session, averageHeartRate, trainerImage) {
                onAddPictureButtonClick()
            }
            is Training -> cardFactory.createTrainingCardsWithoutSelfie(session, averageHeartRate, userRepository.user?.image) {
                onAddPictureButtonClick()
            }

            else -> emptyList()
        }
    }

    fun updateSelfiePresenter(photoUri: Uri) {
        // Stored so that start can rebuild the selfie cards, and cleared again by
        // onRemoveSelfieClick.
        this.photoUri = photoUri
        loaderStateInternal.value = LoaderState.Visibility(false)
        cards = getCardsWithSelfie(photoUri)
        setupScoresVisibility()
        viewStateInternal.value = ShareViewState.SessionPresentersUpdatedState(cards)
    }

    internal fun getCardsWithSelfie(photoUri: Uri): List<BaseHolderPresenter<out RecyclerView.ViewHolder>> {
        return when (val session = session) {
            is Workout -> cardFactory.createWorkoutWithCompleteSelfie(session, averageHeartRate, trainerImage, photoUri)
            is Training -> cardFactory.createTrainingWithCompleteSelfie(session, averageHeartRate, userRepository.user?.image, photoUri)
            else -> emptyList()
        }
    }

    internal fun onAddPictureButtonClick() {
        viewStateInternal.value = ShareViewState.AddingPicture
    }

    fun onShareButtonClick() {
        (currentPresenter as? ShareCardHolderPresenter)?.run {
            shareFullView(contentType, generateTextToShare())
        }
    }

    fun onTooltipClick() {
        viewStateInternal.value = ShareViewState.ShowTooltip
    }

    fun onRemoveSelfieClick() {
        photoUri = null
        // Clearing photoUri first means the rebuilt list has no selfie card.
        updateData()
    }

    fun onSaveButtonClick() {
        // Sets Saved(true) even when the cast below fails and nothing is saved;
        // setCurrentPresenter resets it to false.
        gallerySavedStateInternal.value = GallerySavedState.Saved(true)
        (currentPresenter as? ShareCardHolderPresenter)?.run { saveToGallery(contentType) }
    }

    fun setCurrentPresenter(selectedPresenter: BaseHolderPresenter<out RecyclerView.ViewHolder>, currentIndex: Int) {
        gallerySavedStateInternal.value = GallerySavedState.Saved(false)
        currentPresenter = selectedPresenter

        // Logs an incomplete-flow event only on a real page change. For example, moving from 0 to
        // 2 logs one event, and reselecting 2 logs none.
        if (index != currentIndex) {
            analyticsManager.track(
                    SocialFlow.createSocialFlowEvent(settingsRepository, session, completed = false),
                    session,
                    fitnessState
            )
        }
        index = currentIndex

        // Any other presenter type leaves the button and selfie-view states as they were.
        when (selectedPresenter) {
            is ShareCardHolderPresenter -> setupCurrentShareCardHolderPresenter(selectedPresenter)
            is AddPhotoHolderPresenter -> setupCurrentAddPhotoHolderPresenter()
        }
    }

    fun onNextClick() {
        compositeDisposable.add(
                userInteractionRepository.hasShownSelfieShareTooltip()
                        .observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe { hasShownTooltip ->
                            if (hasShownTooltip) {
                                uploadSelfie()
                            } else {
                                viewStateInternal.value = ShareViewState.ShowTooltip
                            }
                            analyticsManager.track(
                                    SocialFlow.createSocialFlowEvent(settingsRepository, session, settingsRepository.isShareWithCommunityEnabled, true),
                                    session,
                                    fitnessState
                            )
                        }
        )
    }

    /**
     * Both the consent answer and the switch go through setupShareWithCommunity, so each one
     * persists the choice and updates the view.
     */
    fun onShareAgree(agreed: Boolean) {
        setupShareWithCommunity(agreed)
    }

    fun onShareSwitcherChange(isChecked: Boolean) {
        setupShareWithCommunity(isChecked)
    }

    internal fun uploadSelfie() {
        // The profile update runs on its own and is not awaited. Its failure goes to
        // onErrorResponse and does not stop the branch below.
        updateProfile(settingsRepository.isShareWithCommunityEnabled)
        if (settingsRepository.isShareWithCommunityEnabled) {
            shareSelfie(getTemplateId(session))
        } else {
            // Without community sharing, the proto request still goes out with an empty selfie id
            // before the screen finishes.
            sendShareSelfieProtoRequest("")
            viewStateInternal.value = ShareViewState.Finish
        }
    }

    internal fun setupShareWithCommunity(on: Boolean) {
        settingsRepository.isShareWithCommunityEnabled = on
        shareWithCommunityStateInternal.value = ShareWithCommunityState.UpdatedVisibility(on)
    }

    internal fun setupCurrentShareCardHolderPresenter(presenter: ShareCardHolderPresenter) {
        buttonsAvailableStateInternal.value = ButtonsAvailableState.Enabled(true)

        if (presenter.isSelfie()) {
            selfieSupportViewsStateInternal.value = SelfieSupportViewsState.Visibility(true)
        } else {
            selfieSupportViewsStateInternal.value = SelfieSupportViewsState.Visibility(false)
        }
    }

    internal fun setupCurrentAddPhotoHolderPresenter() {
        buttonsAvailableStateInternal.value = ButtonsAvailableState.Enabled(false)
        selfieSupportViewsStateInternal.value = SelfieSupportViewsState.Visibility(false)
    }

    internal fun generateTextToShare(): String {
        val session = session

        // Only workouts get share text, built from the channel and trainer names; any other
        // session shares an empty string.
        return when (session) {
            is Workout -> resources.getString(R.string.share_text,
                    session.template.channel.name,
                    session.template.trainer.name)
            else -> ""
        }
    }

    fun onProgressDetailsClick() {
        switchProgressState()
        setupScoresVisibility()
    }

    fun setupScoresVisibility() {
        // Switches every share card whose isScoreHidden flag equals the view model's flag. For
        // example, once switchProgressState has set it to true, only cards whose own flag is true
        // are switched.
        cards
                .filterIsInstance<ShareCardHolderPresenter>()
                .filter { it.isScoreHidden == isScoreHidden }
                .forEach { it.switchScoreVisibility() }
    }

    internal fun switchProgressState() {
        isScoreHidden = !isScoreHidden

        // The progress view is visible exactly when scores are not hidden.
        if (isScoreHidden) {
            progressStateInternal.value = ProcessImageState.Visibility(false)
        } else {
            progressStateInternal.value = ProcessImageState.Visibility(true)
        }
    }

    /**
     * Only hides the loader; the activity result itself is not read here.
     */
    fun onActivityResult() {
        loaderStateInternal.value = LoaderState.Visibility(false)
    }

    internal fun shareSelfie(templateId: String) {
        loaderStateInternal.value = LoaderState.Visibility(true)
        // The bitmap comes from the first selfie card in cards. If there is none, the fallback
        // below finishes without uploading.
        val selfie = getSelfiePresenter()?.getImageBitmap()
        // The file name is generated before the null check, even though only the upload uses it.
        val fileName = fileUtil.generateMirrorPictureFile(contentType)

        if (selfie != null) {
            uploadSelfieToServer(selfie, fileName, templateId)
        } else {
            sendShareSelfieProtoRequest("")
            viewStateInternal.value = ShareViewState.Finish
        }
    }

    internal fun uploadSelfieToServer(selfie: Bitmap, fileName: String, templateId: String) {
        compositeDisposable.add(
                userRepository.shareSelfie(selfie, fileName, templateId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(::onShareSelfieSuccess, ::onShareSelfieErrorResponse)
        )
    }

    /**
     * Returns null when no share card reports isSelfie, for example after onRemoveSelfieClick.
     */
    internal fun getSelfiePresenter(): ShareCardHolderPresenter? {
        return cards
                .filterIsInstance<ShareCardHolderPresenter>()
                .firstOrNull { it.isSelfie() }
    }

    fun getSelfieRawResponse(dataResponse: WrappedResponse<Selfie>): String {
        return try {
            // Serializes with the raw WrappedResponse class and not a parameterized type. An I/O
            // failure is logged and yields an empty string.
            Gson().toJsonTree(dataResponse, WrappedResponse::class.java)
                    .toString()
        } catch (e: JsonIOException) {
            Timber.e(e)
            ""
        }
    }

    internal fun onShareSelfieSuccess(dataResponse: WrappedResponse<Selfie>) {
        dataResponse.apply {
            // A response with no data still sends the request, using an empty selfie id.
            val selfieId = data?.id ?: ""
            // The message is overwritten before serialization, so the raw response sent on carries
            // it.
            message = "ok"
            sendShareSelfieProtoRequest(selfieId, getSelfieRawResponse(dataResponse))
            viewStateInternal.value = ShareViewState.Finish
        }
    }

    /**
     * A failed upload still sends the request with an empty id and finishes the screen, so the
     * user is never held on it.
     */
    internal fun onShareSelfieErrorResponse(throwable: Throwable) {
        loaderStateInternal.value = LoaderState.Visibility(false)
        Timber.e(throwable)
        sendShareSelfieProtoRequest("")
        viewStateInternal.value = ShareViewState.Finish
    }

    internal fun sendShareSelfieProtoRequest(
            selfieId: String,
            selfieRawResponse: String = DEFAULT_SELFIE_RAW_RESPONSE
    ) {
        // The template id is read again from session instead of reusing the id given to
        // shareSelfie; both come from getTemplateId.
        val templateId = getTemplateId(session)
        protoServiceManager.sendRequest(
                ProtoRequest.SendShareSelfieRequest(selfieId, templateId, selfieRawResponse)
        )
    }

    internal fun getTemplateId(session: FitnessSession): String {
        // Workouts use their template's id while trainings use their own id; any other type falls
        // back to DEFAULT_TEMPLATE_ID.
        return when (session) {
            is Workout -> session.template.id
            is Training -> session.id
            else -> DEFAULT_TEMPLATE_ID
        }
    }

    internal fun updateProfile(isShareWithCommunityEnabled: Boolean) {
        compositeDisposable.add(
                userRepository.updateShareWithCommunity(isShareWithCommunityEnabled)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Action { }, Consumer { onErrorResponse(it) })

        )
    }

    /**
     * Made public to allow direct calls; it adds nothing beyond the superclass.
     */
    public override fun onCleared() {
        super.onCleared()
    }

    companion object {
        const val DEFAULT_PAYLOAD = ""
        const val DEFAULT_SHARED_TEXT = ""
        const val DEFAULT_SELFIE_ID = ""
        const val DEFAULT_SELFIE_RAW_RESPONSE = ""
        const val DEFAULT_TEMPLATE_ID = ""
        const val SOCIAL_SHARE_IMAGE_INDEX = 0
    }
}
