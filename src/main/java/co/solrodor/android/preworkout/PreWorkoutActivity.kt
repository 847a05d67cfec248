/*
 * Hosts the pre-session screen. The static builders put an id, an optional raw response and the
 * session type into the intent. onCreate reads that type to get the matching view model, then
 * wires the list adapter, the start button presenter, click listeners and LiveData observers. View
 * state, header, call-to-action and navigation changes flow from the view model into render, the
 * adapter and the presenter, while user actions go back to the view model. Every confirmation
 * dialog passes through showPreworkoutDialog, which routes the chosen answer to onDialogAnswer,
 * and activity results either close the screen or reload its content.
 */
package co.solrodor.android.preworkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.util.DisplayMetrics
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import co.solrodor.android.MessageHelper
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.databinding.ActivityPreWorkoutBinding
import co.solrodor.android.fitnesssession.TrainingInitialState
import co.solrodor.android.fitnesssession.modals.audio.AllowedMusicOptions
import co.solrodor.android.fitnesssession.training.TrainingActivity
import co.solrodor.android.fitnesssession.workout.WorkoutActivity
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.hr.HRListFragment
import co.solrodor.android.model.SessionId
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.oobe.activity.OobeActivity
import co.solrodor.android.player.WorkoutPlayerActivity
import co.solrodor.android.preworkout.PreFitnessViewModelFactory.FitnessSessionType
import co.solrodor.android.preworkout.list.PreWorkoutAdapter
import co.solrodor.android.preworkout.list.PreWorkoutAdapterData
import co.solrodor.android.preworkout.models.PreFitnessSessionCallToActionState
import co.solrodor.android.preworkout.models.PreWorkoutNav
import co.solrodor.android.preworkout.models.PreWorkoutViewState
import co.solrodor.android.training.booking.BookingActivity
import co.solrodor.android.ui.ScreenSource
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.timberSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Used both to show the controls sheet and to look it up. This keeps a second sheet from opening
 * and lets a navigation event dismiss the open one.
 */
private const val TAG_CONTROLS_SHEET = "controlsSheet"
private const val TAG_RESUME_ACTIONS = "resumeActions"
/**
 * Boolean extra read from the workout screen's result to tell whether the workout finished.
 */
private const val WORKOUT_IS_COMPLETE = "workoutIsComplete"

/**
 * Share of the screen width given to the channel title. For example, a display 1080 px wide gives
 * 1026.0.
 */
private const val SCREEN_WIDTH_PERCENTAGE = 0.95
/**
 * Request codes sent with the workout screen launch and with the heart-rate device list.
 * onActivityResult tells the two results apart by these codes.
 */
private const val WORKOUT_REQUEST_CODE = 101
private const val BLE_ENABLE_REQUEST_CODE = 111

/**
 * Details of a class (workout) or of a booked 1:1 training before it starts: header, trainer,
 * equipment and exercises, bookmark, preload to the mirror, and the start/join call-to-action.
 * The extra "type" (FitnessSessionType.value) picks PreWorkoutViewModel or PreTrainingViewModel.
 */
class PreWorkoutActivity : MirrorActivity("Pre Workout") {

    @Inject
    lateinit var preFitnessViewModelFactory: PreFitnessViewModelFactory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ActivityPreWorkoutBinding
    private lateinit var viewModel: PreFitnessSessionViewModel
    private lateinit var adapter: PreWorkoutAdapter
    private lateinit var startButtonPresenter: StartButtonPresenter
    private lateinit var type: FitnessSessionType

    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so that showing a new dialog can drop only the previous
     * dialog's click subscription.
     */
    private val dialogDisposable = CompositeDisposable()

    companion object {
        // The raw response is added only when one is given. The type extra is always Workout, so
        // onCreate picks PreWorkoutViewModel.
        fun buildPreWorkoutIntent(context: Context, workoutId: SessionId.WorkoutId, rawResponse: String? = null): Intent =
            Intent(context, PreWorkoutActivity::class.java).apply {
                putExtra("workoutId", workoutId)
                rawResponse?.let { putExtra(PreFitnessSessionViewModel.WORKOUT_RESPONSE, it) }
                putExtra(PreFitnessSessionViewModel.TYPE, FitnessSessionType.Workout.value)
            }

        fun buildPreTrainingIntent(context: Context, trainingId: String, rawResponse: String? = null): Intent =
            Intent(context, PreWorkoutActivity::class.java).apply {
                putExtra("trainingId", trainingId)
                rawResponse?.let { putExtra(PreFitnessSessionViewModel.TRAINING_RESPONSE, it) }
                putExtra(PreFitnessSessionViewModel.TYPE, FitnessSessionType.Training.value)
            }

        // Carries a listing id instead of a workout id. The type is still Workout.
        fun launchPreWorkoutListing(context: Context, listingId: Int, source: String? = null) {
            context.startActivity(
                Intent(context, PreWorkoutActivity::class.java)
                    .putExtra("listingId", listingId)
                    .putExtra("workoutSource", source)
                    .putExtra(PreFitnessSessionViewModel.TYPE, FitnessSessionType.Workout.value)
            )
        }

        fun launchPreWorkout(context: Context, workout: Workout, source: String) {
            context.startActivity(
                buildPreWorkoutIntent(context, SessionId.WorkoutId(workout.uuid, workout.rawId))
                    .putExtra("workoutSource", source)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreWorkoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing type extra defaults to Workout. Unknown values fall to Training in
        // typeForValue.
        type = FitnessSessionType.typeForValue(
            intent.getIntExtra(PreFitnessSessionViewModel.TYPE, FitnessSessionType.Workout.value))
        viewModel = preFitnessViewModelFactory.getPreWorkoutViewModel(type, this)
        // Set from the intent on every create. It is null when the extra is absent, which replaces
        // the view model's initial empty string.
        viewModel.workoutSource = intent.getStringExtra("workoutSource")

        // Only a workout view model supplies a user to the adapter.
        adapter = PreWorkoutAdapter(analyticsManager)
        (viewModel as? PreWorkoutViewModel)?.let { adapter.setUser(it.getUser()) }
        binding.preWorkoutMainList.layoutManager = LinearLayoutManager(this)
        binding.preWorkoutMainList.adapter = adapter

        with(binding.ctaContainer) {
            startButtonPresenter = StartButtonPresenter(ctaGroup, connectButton, startButton,
                calendarButton, progressBar, startPlayerButton, playerContainer, deviceListButton)
        }

        // Both rely on adapter and startButtonPresenter, so they must run after those are created.
        setUpListeners()
        setUpObservers()

        // A recreated activity keeps the content its view model already loaded.
        if (savedInstanceState == null || viewModel.viewStates.value == PreWorkoutViewState.Loading) {
            viewModel.fetchFitnessContent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Puts this class back on the mirror, e.g. after returning from a workout that was left.
        viewModel.sendPreviewScreenRequest()
    }

    /**
     * Disposes the activity's own subscriptions and clears the adapter. The view model's
     * subscriptions outlive a recreation and end in its onCleared.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        dialogDisposable.dispose()
        adapter.clear()
        super.onDestroy()
    }

    private fun setUpListeners() {
        binding.preWorkoutBack.setOnClickListener { finish() }
        // The button flips its selected state before the view model hears of it. A later Content
        // render sets isSelected from isBookmarked again.
        binding.preWorkoutBookmark.setOnClickListener {
            val isBookmarked = !binding.preWorkoutBookmark.isSelected
            binding.preWorkoutBookmark.isSelected = isBookmarked
            viewModel.preWorkoutBookmarkClick(isBookmarked)
        }

        with(binding.ctaContainer) {
            connectButton.setOnClickListener { OobeActivity.launch(this@PreWorkoutActivity) }
            calendarButton.setOnClickListener { addToCalendar() }
            deviceListButton.setOnClickListener { showControlsSheet() }
            // The player button always starts on the phone. The main start button's listener is
            // set for each call-to-action in renderCallToAction.
            startPlayerButton.setOnClickListener { startSession(shouldStartOnPhone = true) }
        }

        // Adapter clicks are moved to the main thread before they show fragments or call into the
        // view model.
        compositeDisposable.add(adapter.onControlsClick
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { showControlsSheet() })
        compositeDisposable.add(adapter.onPreloadClick
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { viewModel.onPreloadClicked() })
        // When the view model is not a PreTrainingViewModel, the cancel dialog assumes a charge
        // applies.
        compositeDisposable.add(adapter.onTrainerCancel
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { training ->
                val hasCharge = (viewModel as? PreTrainingViewModel)?.hasCancelCharge() ?: true
                showPreworkoutDialog(PreWorkoutDialogMode.CancelFitnessSessionMode(hasCharge, training))
            })
    }

    private fun setUpObservers() {
        viewModel.viewStates.observe(this, Observer { render(it) })

        // Replaces the adapter's header item in place. If the list has no header yet, for example
        // before content loads, the update is dropped.
        viewModel.headerViewState.observe(this, Observer { header ->
            val index = adapter.preWorkoutDataList.indexOfFirst { it is PreWorkoutAdapterData.Header }
            if (index >= 0) {
                adapter.preWorkoutDataList[index] = header
                // Only the training header applies a payload in place; others rebind.
                if (header is PreWorkoutAdapterData.Header.PreTrainingHeader) adapter.notifyItemChanged(index, header)
                else adapter.notifyItemChanged(index)
            }
        })

        viewModel.ctaViewState.observe(this, Observer { renderCallToAction(it) })

        // Any navigation first closes an open controls sheet, so the sheet is gone when this
        // screen comes back.
        viewModel.navEvents.observe(this, EventObserver { nav ->
            (supportFragmentManager.findFragmentByTag(TAG_CONTROLS_SHEET) as? DialogFragment)?.dismiss()
            when (nav) {
                is PreWorkoutNav.WorkoutCreated -> startActivityForResult(
                    WorkoutActivity.buildIntent(this, nav.workout, nav.state, viewModel.workoutSource),
                    WORKOUT_REQUEST_CODE
                )
                is PreWorkoutNav.WorkoutCreatedForPhone ->
                    WorkoutPlayerActivity.startActivity(this, nav.playerModel, viewModel.workoutSource)
                is PreWorkoutNav.TrainingCreated -> startTraining(nav.training)
                // A null destination does nothing.
                null -> Unit
            }
        })

        (viewModel as? PreWorkoutViewModel)?.let { workoutViewModel ->
            workoutViewModel.getModalEvents().observe(this, EventObserver { mode ->
                mode?.let { showPreworkoutDialog(it) }
            })
            // Only a workout view model has modal events and preload state. The preload's
            // effective status is handed to the adapter.
            workoutViewModel.getPreloadViewState().observe(this, Observer { preload ->
                adapter.updatePreloadState(preload.effectiveStatus)
            })
        }
    }

    private fun render(state: PreWorkoutViewState) {
        when (state) {
            // Loading keeps the content INVISIBLE rather than GONE, so the layout keeps its size
            // under the spinner.
            PreWorkoutViewState.Loading -> {
                binding.preWorkoutProgressBar.visibility = View.VISIBLE
                binding.preWorkoutContent.visibility = View.INVISIBLE
            }
            is PreWorkoutViewState.Error -> {
                binding.preWorkoutProgressBar.visibility = View.GONE
                // The spinner is hidden and the error shown, but the content's visibility is left
                // as it was.
                showError(subtitle = state.errorMessage)
            }
            is PreWorkoutViewState.Content -> {
                binding.preWorkoutBookmark.visibility =
                    if (state.bookmarkVisibility) View.VISIBLE else View.GONE
                binding.preWorkoutBookmark.isSelected = state.isBookmarked

                // Without sessionData, the spinner and the hidden content stay as they were and
                // only the bookmark and heart-rate section update. This is the case when a
                // connection update arrives before the content loads.
                state.sessionData?.let { data ->
                    binding.preWorkoutProgressBar.visibility = View.GONE
                    binding.preWorkoutContent.visibility = View.VISIBLE
                    binding.preWorkoutChannelText.setText(data.title, getWidthForChannelText())
                    binding.preWorkoutTrainerText.text = data.trainerName
                    binding.preWorkoutLevelText.text = data.subTitle
                    binding.preWorkoutCompetitiveImg.visibility =
                        if (data.isCompetitive) View.VISIBLE else View.GONE
                    // Shown only for a known network that is not the mirror's own.
                    binding.networkTagline.visibility =
                        if (data.network != null && !data.network.isMirror) View.VISIBLE else View.GONE
                    binding.networkTagline.text = data.network?.title

                    // Compared by reference. The list is swapped and fully rebound only when the
                    // state carries a new list object. Re-renders with the same list keep in-place
                    // header updates and avoid a full refresh.
                    if (adapter.preWorkoutDataList !== data.adapterData) {
                        adapter.preWorkoutDataList = data.adapterData
                        adapter.notifyDataSetChanged()
                    }
                }
                // Runs for every Content state that has a heart-rate state, passing the connection
                // flag along.
                state.hrConnectionState?.let { adapter.updateHRMSection(it, state.isConnected) }
            }
        }
    }

    private fun renderCallToAction(callToAction: PreFitnessSessionCallToActionState) {
        startButtonPresenter.updateCallToAction(callToAction)
        binding.infoLabel.text = callToAction.liveStatusCopy
        binding.infoLabel.visibility =
            if (callToAction.liveStatusCopy.isEmpty()) View.GONE else View.VISIBLE

        // Trainings start right away; a workout that can be resumed lets the controls sheet offer
        // resume or start over.
        binding.ctaContainer.startButton.setOnClickListener {
            if (!callToAction.isTraining && callToAction.isResumable) showControlsSheet()
            else startSession(shouldStartOnPhone = false)
        }
    }

    /**
     * Opens the calendar insert screen, prefilled from the view model's calendarData. When no
     * installed app resolves the intent, a toast is shown instead.
     */
    private fun addToCalendar() {
        val calendarData = viewModel.calendarData
        val intent = Intent(Intent.ACTION_INSERT).apply {
            data = CalendarContract.Events.CONTENT_URI
            putExtra(CalendarContract.Events.TITLE, calendarData.calendarTitle)
            putExtra(CalendarContract.Events.DESCRIPTION, calendarData.calendarDesc)
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarData.startTime)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarData.endTime)
        }
        if (intent.resolveActivity(packageManager) == null) {
            MessageHelper.showToast(this, getString(R.string.calendar_not_supported))
        } else {
            startActivity(intent)
        }
    }

    /**
     * The button shows its loading state before the request is made. isResume is always false from
     * here.
     */
    private fun startSession(shouldStartOnPhone: Boolean) {
        startButtonPresenter.switchToLoadingMode()
        viewModel.startFitnessSession(false, shouldStartOnPhone)
    }

    /**
     * The first join on the mirror explains how a training looks there; both answers continue
     * to the training.
     */
    private fun startTraining(training: Training) {
        val trainingViewModel = viewModel as? PreTrainingViewModel
        // Only a training view model can ask for the explanation. Any other view model goes
        // straight to the training screen.
        if (trainingViewModel != null && trainingViewModel.isUserNeedMirrorInfo()) {
            showPreworkoutDialog(PreWorkoutDialogMode.TrainingInfoMode(training))
        } else {
            startActivity(TrainingActivity.buildIntent(this, training, TrainingInitialState.NORMAL))
        }
    }

    /**
     * Returns early while a sheet is already showing. Missing data fall back to not connected,
     * music enabled and not competitive. The content type is taken from the state, then the
     * template, then WORKOUT. The heart-rate and pre-workout flags are always true here.
     */
    private fun showControlsSheet() {
        if (supportFragmentManager.findFragmentByTag(TAG_CONTROLS_SHEET) != null) return
        val content = viewModel.viewStates.value as? PreWorkoutViewState.Content
        val workoutViewModel = viewModel as? PreWorkoutViewModel
        val template = content?.sessionData?.template
        PreWorkoutSettingsFragment.newInstance(
            isWorkout = type == FitnessSessionType.Workout,
            isConnected = content?.isConnected ?: false,
            isMusicEnabled = template?.isMusicEnabled ?: true,
            isHRMEnabled = true,
            isPreWorkout = true,
            isCompetitive = content?.sessionData?.isCompetitive ?: false,
            screenSource = ScreenSource.WORKOUT_PREVIEW,
            allowedMusicOptions = if (type == FitnessSessionType.Workout) AllowedMusicOptions.ForWorkout
            else AllowedMusicOptions.ForTraining,
            workout = workoutViewModel?.workout,
            workoutPlayerDevice = workoutViewModel?.getStreamingDevice(),
            sessionContentType = content?.sessionContentType ?: template?.sessionContentType
                ?: co.solrodor.android.model.SessionContentType.WORKOUT
        ).show(supportFragmentManager, TAG_CONTROLS_SHEET)
    }

    /**
     * Shows [mode] and carries out its positive answer; a negative answer only closes the dialog
     * unless noted.
     */
    fun showPreworkoutDialog(mode: PreWorkoutDialogMode) {
        // Only the two preload modes format their message with hoursRemaining. Every other mode
        // uses its plain string resource.
        val message = when (mode) {
            is PreWorkoutDialogMode.PreloadFirstTimeMode -> getString(mode.message, mode.hoursRemaining)
            is PreWorkoutDialogMode.PreloadRemoveMode -> getString(mode.message, mode.hoursRemaining)
            else -> getString(mode.message)
        }
        val dialog = MirrorDialogFragment.newInstance(
            title = mode.title,
            messageText = message,
            posBtnTxt = mode.postBtnTxt,
            negBtnTxt = mode.negBtnTxt,
            img = mode.imgResource
        )
        // Drops the previous dialog's subscription, so only the newest dialog's answer is acted
        // on.
        dialogDisposable.clear()
        dialogDisposable.add(dialog.selectClick
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { action ->
                dialogDisposable.clear()
                dialog.dismissAllowingStateLoss()
                val positive = action == MirrorDialogFragment.DialogAction.PosBtnClick
                // Any action other than the two buttons gives positive and negative both false.
                // Every mode except ConfirmCancelFitnessMode treats that as no answer.
                onDialogAnswer(mode, positive, action == MirrorDialogFragment.DialogAction.NegBtnClick)
            })
        dialog.show(supportFragmentManager, mode.javaClass.simpleName)
    }

    private fun onDialogAnswer(mode: PreWorkoutDialogMode, positive: Boolean, negative: Boolean) {
        when (mode) {
            is PreWorkoutDialogMode.CompetitiveMode ->
                if (positive && !mode.isHrConnected) {
                    // The result for this request code comes back through onActivityResult, which
                    // forwards it to this list fragment.
                    HRListFragment.newInstance(BLE_ENABLE_REQUEST_CODE).show(supportFragmentManager, "HRListFragment")
                }
            is PreWorkoutDialogMode.TrainingInfoMode -> if (positive || negative) {
                if (positive) (viewModel as? PreTrainingViewModel)?.setUserNeedMirrorInfo()
                startActivity(TrainingActivity.buildIntent(this, mode.training, TrainingInitialState.NORMAL))
            }
            is PreWorkoutDialogMode.CancelFitnessSessionMode -> if (positive) {
                // Cancels first, then chains the confirm dialog with the same charge flag and
                // training.
                viewModel.cancelFitnessSession(mode.training.id)
                showPreworkoutDialog(PreWorkoutDialogMode.ConfirmCancelFitnessMode(mode.hasCharge, mode.training))
            }
            // The training is cancelled either way; the positive answer books another one.
            is PreWorkoutDialogMode.ConfirmCancelFitnessMode -> {
                if (positive) BookingActivity.startActivity(this)
                setResult(Activity.RESULT_OK)
                finish()
            }
            is PreWorkoutDialogMode.InAppContentMode ->
                if (positive) WorkoutPlayerActivity.startActivity(this, mode.playerModel, viewModel.workoutSource)
                else if (negative) OobeActivity.launch(this)
            is PreWorkoutDialogMode.PreloadConnectMode -> if (positive) OobeActivity.launch(this)
            // The first answer has marked the explanation as shown, so this click downloads.
            is PreWorkoutDialogMode.PreloadFirstTimeMode -> if (positive) viewModel.onPreloadClicked()
            is PreWorkoutDialogMode.PreloadCancelMode -> if (positive) viewModel.onPreloadCancelRequested()
            is PreWorkoutDialogMode.PreloadRemoveMode -> if (positive) viewModel.onPreloadRemoveRequested()
            else -> Unit
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A finished workout leaves nothing to show here; a dropped one returns to the details.
            WORKOUT_REQUEST_CODE ->
                if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra(WORKOUT_IS_COMPLETE, false) == true) {
                    finish()
                } else {
                    // Any other result, including a cancelled launch, reloads the content from the
                    // original intent.
                    viewModel.fetchFitnessContent(intent)
                }
            BLE_ENABLE_REQUEST_CODE -> {
                val fragment = supportFragmentManager.findFragmentByTag("HRListFragment")
                // Forwarded only when the request succeeded and the heart-rate list is still
                // visible.
                if (resultCode == Activity.RESULT_OK && fragment?.isVisible == true) {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    private fun getWidthForChannelText(): Double {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // For example, 1080 × 0.95 gives 1026.0 pixels.
        return displayMetrics.widthPixels * SCREEN_WIDTH_PERCENTAGE
    }
}
