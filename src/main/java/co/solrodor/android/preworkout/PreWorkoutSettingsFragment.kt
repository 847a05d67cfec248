/*
 * Adds pre-workout controls to the shared audio settings sheet and drives how a session starts.
 * newInstance packs the options into the arguments bundle. onViewCreated builds a
 * StartButtonPresenter and observes the activity-scoped PreWorkoutViewModel: ctaViewState rebinds
 * the start button, and navEvents open the phone player or WorkoutActivity and then close this
 * fragment. Child bottom sheets supply resume and device choices, and their Rx subscriptions are
 * kept in fields and disposed in onDestroy.
 */
package co.solrodor.android.preworkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import co.solrodor.android.MessageHelper
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.modals.audio.AllowedMusicOptions
import co.solrodor.android.fitnesssession.modals.audio.BaseAudioSettingsFragment
import co.solrodor.android.fitnesssession.workout.WorkoutActivity
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.model.Workout
import co.solrodor.android.oobe.activity.OobeActivity
import co.solrodor.android.player.WorkoutPlayerActivity
import co.solrodor.android.player.WorkoutPlayerModel
import co.solrodor.android.preworkout.models.PreFitnessSessionCallToActionState
import co.solrodor.android.preworkout.models.PreWorkoutNav
import co.solrodor.android.preworkout.playerlist.WorkoutPlayerDevice
import co.solrodor.android.preworkout.playerlist.WorkoutPlayerListFragment
import co.solrodor.android.shared.KeyValueRow
import co.solrodor.android.ui.ActionBottomSheet
import co.solrodor.android.ui.ScreenSource
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

private const val TAG_RESUME_ACTIONS = "resumeActions"

private const val WORKOUT_REQUEST_CODE = 101

class PreWorkoutSettingsFragment @Inject constructor() : BaseAudioSettingsFragment() {

    companion object {
        fun newInstance(
            isWorkout: Boolean = true,
            isConnected: Boolean = true,
            isMusicEnabled: Boolean = true,
            isVolumeEnabled: Boolean = true,
            isHRMEnabled: Boolean = false,
            isWorkoutPlayer: Boolean = false,
            isPreWorkout: Boolean = false,
            usesCamera: Boolean = false,
            isCompetitive: Boolean = false,
            screenSource: ScreenSource,
            allowedMusicOptions: AllowedMusicOptions = AllowedMusicOptions.Default,
            workout: Workout? = null,
            workoutPlayerDevice: WorkoutPlayerDevice? = null,
            sessionContentType: SessionContentType = SessionContentType.WORKOUT
        ): BaseAudioSettingsFragment = PreWorkoutSettingsFragment()
            .apply {
                // These keys are a contract with the readers below: getWorkout reads "WORKOUT" and
                // getStreamDevice reads "streamMode", so renaming a key here means changing it
                // there too. Note that the music options go under "allowedMusicSources", which
                // does not match the parameter name.
                arguments = bundleOf(
                    "isWorkout" to isWorkout,
                    "isConnected" to isConnected,
                    "isMusicEnabled" to isMusicEnabled,
                    "isVolumeEnabled" to isVolumeEnabled,
                    "isHRMEnabled" to isHRMEnabled,
                    "isWorkoutPlayer" to isWorkoutPlayer,
                    "isPreWorkout" to isPreWorkout,
                    "allowedMusicSources" to allowedMusicOptions,
                    "screenSource" to screenSource,
                    "WORKOUT" to workout,
                    "streamMode" to workoutPlayerDevice,
                    "sessionContentType" to sessionContentType,
                    "usesCamera" to usesCamera,
                    "isCompetitive" to isCompetitive
                )
            }
    }

    private val preWorkoutViewModel by activityViewModels<PreWorkoutViewModel> {
        viewModelFactory
    }

    /**
     * This field is assigned in setControlsForPreworkout during onViewCreated. The ctaViewState
     * observer is registered after that assignment, because an earlier emission would reach
     * updateCallToAction and throw UninitializedPropertyAccessException.
     */
    private lateinit var startButtonPresenter: StartButtonPresenter

    /**
     * It starts out already disposed, so offerResumeOptions and onDestroy can call dispose()
     * unconditionally, even before any subscription exists.
     */
    private var resumeDisposable: Disposable = Disposables.disposed()

    private var deviceListDisposable: Disposable? = null

    private fun getWorkout(): Workout? {
        return arguments?.getParcelable("WORKOUT")
    }

    private fun getStreamDevice(): WorkoutPlayerDevice? {
        // The safe cast returns null both when the key is missing and when it holds something
        // other than a WorkoutPlayerDevice.
        return arguments?.get("streamMode") as? WorkoutPlayerDevice
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setControlsForPreworkout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops sheet results from calling back into a destroyed fragment, where
        // requireView() would throw IllegalStateException.
        resumeDisposable.dispose()
        deviceListDisposable?.dispose()
    }

    private fun startSession(isResumable: Boolean, shouldStartOnPhone: Boolean = false) {
        // Only the request is made here. The resulting navigation arrives later through navEvents,
        // which launches the next screen and dismisses this fragment. Meanwhile the presenter
        // shows loading straight away.
        preWorkoutViewModel.startFitnessSession(isResumable, shouldStartOnPhone)
        switchToLoadingMode()
    }

    private fun setControlsForPreworkout() {
        startButtonPresenter = StartButtonPresenter(
            ctaGroup = requireView().findViewById(R.id.ctaGroup),
            connectButton = requireView().findViewById(R.id.connectButton),
            startButton = requireView().findViewById(R.id.startButton),
            calendarButton = requireView().findViewById(R.id.calendarButton),
            progressBar = requireView().findViewById(R.id.progressBar),
            startPlayerButton = requireView().findViewById(R.id.startPlayerButton),
            playerContainer = requireView().findViewById(R.id.playerContainer),
            deviceListButton = requireView().findViewById(R.id.deviceListButton)
        )

        requireView().findViewById<ConstraintLayout>(R.id.ctaGroup).visibility = View.VISIBLE
        requireView().findViewById<Space>(R.id.startShim).visibility = View.VISIBLE

        // Each emission runs updateCallToAction, which also replaces the start button's click
        // listener with one bound to that state.
        preWorkoutViewModel.ctaViewState.observe(this) { callToAction ->
            updateCallToAction(callToAction)
        }

        // Only these two navigation types are handled; any other PreWorkoutNav is ignored. Both
        // branches close this fragment after launching the next screen.
        preWorkoutViewModel.navEvents.observe(this, EventObserver {
            if (it is PreWorkoutNav.WorkoutCreatedForPhone) {
                playOnPhone(it.playerModel)
                dismiss()
            } else if (it is PreWorkoutNav.WorkoutCreated) {
                // The cast requires the host to be PreWorkoutActivity. Its "workoutSource" intent
                // extra is forwarded to WorkoutActivity.
                startActivityForResult(
                    WorkoutActivity.buildIntent(
                        requireActivity() as Context,
                        it.workout, it.state,
                        (requireActivity() as PreWorkoutActivity).intent.getStringExtra("workoutSource")
                    ), WORKOUT_REQUEST_CODE
                )
                dismiss()
            }
        })

        // With a workout argument, the view model is asked to compute the call-to-action for it.
        // Without one, nothing is requested and ctaViewState keeps whatever it already holds.
        getWorkout()?.let {
            preWorkoutViewModel.getButtonForBottomSheet(
                preWorkout = it
            )
        }

        requireView().findViewById<Button>(R.id.connectButton).setOnClickListener {
            OobeActivity.launch(requireActivity())
            dismiss()
        }

        // The sheet closes even when no calendar app exists and only a toast is shown.
        requireView().findViewById<ConstraintLayout>(R.id.calendarButton).setOnClickListener {
            addToCalendar()
            dismiss()
        }

        // Playing on the phone always starts fresh with shouldStartOnPhone set, even when the
        // session is resumable.
        requireView().findViewById<Button>(R.id.startPlayerButton).setOnClickListener {
            startSession(isResumable = false, shouldStartOnPhone = true)
        }

        requireView().findViewById<Button>(R.id.deviceListButton).setOnClickListener {
            showWorkoutPlayerList()
        }

        // This runs only when a stream device was passed in: the device becomes the audio
        // settings' streaming device and the "play workout on" row is shown. The label is picked
        // from isConnected alone, with true showing the mirror text and false the phone text. Each
        // uses the user's first name, or the generic member string when there is no user or no
        // name.
        getStreamDevice()?.let {
            audioSettingsViewModel.streamingDevice = it
            requireView().findViewById<KeyValueRow>(R.id.playWorkoutOnRow).visibility = View.VISIBLE
            requireView().findViewById<KeyValueRow>(R.id.playWorkoutOnRow).valueText = (
                when (isConnected) {
                    true -> resources.getString(
                        R.string.workout_player_mirror,
                        preWorkoutViewModel.getUser()?.firstName
                            ?: resources.getString(R.string.member)
                    )
                    false -> resources.getString(
                        R.string.workout_player_phone,
                        preWorkoutViewModel.getUser()?.firstName
                            ?: resources.getString(R.string.member)
                    )
                }
            )
            // When not connected, the arrow is shown and tapping the row opens the device list.
            // When connected, the arrow is INVISIBLE, keeping its layout space, and no click
            // listener is attached here.
            if (!isConnected) {
                requireView().findViewById<KeyValueRow>(R.id.playWorkoutOnRow)
                    .findViewById<ImageView>(R.id.arrowImageView)
                    .visibility = View.VISIBLE
                requireView().findViewById<KeyValueRow>(R.id.playWorkoutOnRow)
                    .setOnClickListener {
                        showWorkoutPlayerList()
                    }
            } else {
                requireView().findViewById<KeyValueRow>(R.id.playWorkoutOnRow)
                    .findViewById<ImageView>(R.id.arrowImageView)
                    .visibility = View.INVISIBLE
            }
        }
    }

    private fun addToCalendar() {
        val calendarData = preWorkoutViewModel.calendarData
        val intent = Intent(Intent.ACTION_INSERT).apply {
            data = CalendarContract.Events.CONTENT_URI
            putExtra(CalendarContract.Events.TITLE, calendarData.calendarTitle)
            putExtra(CalendarContract.Events.DESCRIPTION, calendarData.calendarDesc)
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarData.startTime)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarData.endTime)
        }
        // resolveActivity returns null when no installed activity handles the insert intent. In
        // that case a toast is shown instead of letting startActivity throw
        // ActivityNotFoundException.
        when (intent.resolveActivity(requireActivity().packageManager) == null) {
            true -> MessageHelper.showToast(requireActivity(), getString(R.string.calendar_not_supported))
            false -> startActivity(intent)
        }
    }

    private fun playOnPhone(streamParams: WorkoutPlayerModel) {
        // This reads "workoutSource" from the host activity's intent, like the WorkoutActivity
        // path, but without casting to PreWorkoutActivity.
        WorkoutPlayerActivity.startActivity(requireActivity(), streamParams, requireActivity().intent.getStringExtra("workoutSource"))
    }

    private fun updateCallToAction(callToAction: PreFitnessSessionCallToActionState) {
        startButtonPresenter.updateCallToAction(callToAction)

        // The listener closes over this callToAction, so a tap uses the most recently observed
        // state. Training states always start fresh. Other states offer the resume sheet only when
        // isResumable is true.
        if (callToAction.isTraining) {
            requireView().findViewById<Button>(R.id.startButton).setOnClickListener {
                startSession(isResumable = false)
            }
        } else {
            requireView().findViewById<Button>(R.id.startButton).setOnClickListener {
                if (callToAction.isResumable) {
                    offerResumeOptions()
                } else {
                    startSession(isResumable = false)
                }
            }
        }
    }

    private fun switchToLoadingMode() {
        startButtonPresenter.switchToLoadingMode()
    }

    private fun offerResumeOptions() {
        val fragment = ActionBottomSheet.newInstance(listOf(
            ResumeActions.Resume,
            ResumeActions.StartFromBeginning,
            ResumeActions.Cancel
        ))
        // Disposing first means only the newest sheet's result is acted on if the options are
        // offered again.
        resumeDisposable.dispose()
        resumeDisposable = fragment.result
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { action ->
                when (action) {
                    ResumeActions.Resume -> startSession(isResumable = true)
                    ResumeActions.StartFromBeginning -> startSession(isResumable = false)
                    else -> {}
                }
            }
        fragment.show(childFragmentManager, TAG_RESUME_ACTIONS)
    }

    private fun showWorkoutPlayerList() {
        val userName = preWorkoutViewModel.getUser()?.firstName
        val fragment = WorkoutPlayerListFragment.newInstance(
            audioSettingsViewModel.streamingDevice,
            userName
        )

        // The subscription disposes itself on the first emitted choice, so each opening of the
        // list reacts to one choice.
        deviceListDisposable = fragment.deviceChoose
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { device ->
                deviceListDisposable?.dispose()
                if (device != null) {
                    when (device) {
                        WorkoutPlayerDevice.MIRROR -> {
                            // Choosing the mirror while not connected to it does not switch
                            // devices. Instead, this sheet closes and the connection setup flow
                            // launches.
                            if (audioSettingsViewModel.connectedToMirror) {
                                audioSettingsViewModel.streamingDevice = device
                                requireView().findViewById<KeyValueRow>(R.id.playWorkoutOnRow)
                                    .valueText = (
                                        resources.getString(
                                            R.string.workout_player_mirror,
                                            userName ?: resources.getString(R.string.member)
                                        )
                                    )
                            } else {
                                this.dismiss()
                                OobeActivity.launch(requireActivity())
                            }
                        }
                        WorkoutPlayerDevice.PHONE -> {
                            audioSettingsViewModel.streamingDevice = device
                            requireView().findViewById<KeyValueRow>(R.id.playWorkoutOnRow)
                                .valueText = (
                                    resources.getString(
                                        R.string.workout_player_phone,
                                        userName ?: resources.getString(R.string.member)
                                    )
                                )
                        }
                        else -> {}
                    }
                }
                // The list is dismissed after every choice, including a null one and the
                // mirror-not-connected path after this sheet's own dismiss.
                fragment.dismiss()
            }
        fragment.show(childFragmentManager, "WorkoutPlayerListFragment")
    }
}
