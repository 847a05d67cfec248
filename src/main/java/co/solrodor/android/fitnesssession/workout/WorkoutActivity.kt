/*
 * Runs a workout session screen on top of FitnessSessionActivity and adds seek, play/pause and
 * mirror-camera controls. onCreate unpacks the Workout and initial state from the intent and
 * creates WorkoutViewModel. Only when a workout was decoded does it hand it to the view model, set
 * up observers and start the Bluetooth service. Two inputs drive the camera UI: the view model's
 * camera state and whether the live community camera is enabled, and renderCamera combines them.
 * Camera modals arrive on an Rx stream held in cameraDisposables until onDestroy.
 */
package co.solrodor.android.fitnesssession.workout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import co.solrodor.android.R
import co.solrodor.android.fitnesssession.FitnessSessionActivity
import co.solrodor.android.fitnesssession.WorkoutCameraModal
import co.solrodor.android.fitnesssession.WorkoutCameraState
import co.solrodor.android.fitnesssession.WorkoutInitialState
import co.solrodor.android.fitnesssession.modals.audio.AllowedMusicOptions
import co.solrodor.android.model.Workout
import co.solrodor.android.util.timberSubscribe
import co.solrodor.android.util.toByteArray

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.activity_workout.*

private const val TAG_CAMERA_MODAL = "cameraModal"

/**
 * A workout (on-demand, live or encore) running on the mirror. Adds seeking, play/pause and the
 * mirror camera to the in-session screen of [FitnessSessionActivity].
 */
class WorkoutActivity : FitnessSessionActivity<WorkoutViewModel>() {

    private val cameraDisposables = CompositeDisposable()
    /**
     * Playback state as tracked by this screen, starting as not paused; it is flipped on each tap
     * of the play icon and not read back from the view model.
     */
    private var isPaused = false
    private var isCameraEnabledRemotely = false
    /**
     * Previous state passed to renderCamera, kept so a transition out of Error can be detected.
     */
    private var lastCameraState: WorkoutCameraState? = null

    companion object {
        /**
         * workoutSource is optional; when it is null the extra is stored as null, and onCreate
         * passes null on to handleSession.
         */
        fun buildIntent(
            context: Context,
            workout: Workout,
            state: WorkoutInitialState,
            workoutSource: String? = null
        ): Intent =
            Intent(context, WorkoutActivity::class.java)
                .putExtras(buildExtras(workout, state))
                .putExtra("workoutSource", workoutSource)

        fun buildExtras(workout: Workout, state: WorkoutInitialState): Bundle =
            bundleOf(
                SESSION to workout.toByteArray(),
                STATE to state
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The session is passed as a marshalled bundle keyed by the class name.
        val session = intent.getByteArrayExtra(SESSION)?.let { bytes ->
            val parcel = Parcel.obtain()
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before readBundle; without the reset, readBundle would start past the data.
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            val workout = parcel.readBundle(Workout::class.java.classLoader)
                ?.getParcelable<Workout>(Workout::class.java.name)
            parcel.recycle()
            workout
        }
        // as? yields null when the extra is missing or of another type, and handleSession receives
        // that null.
        val state = intent.getSerializableExtra(STATE) as? WorkoutInitialState

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(WorkoutViewModel::class.java)

        // When the session extra is absent or does not decode into a Workout, none of the workout
        // setup runs and the screen gets no observers or Bluetooth service.
        session?.let {
            viewModel.handleSession(state, it, intent.getStringExtra("workoutSource"))
            setUpObservers(AllowedMusicOptions.ForWorkout)
            startBluetoothService(viewModel.getBluetoothServiceModel(it))
        }
    }

    override fun onDestroy() {
        // The camera modal subscription is disposed before the base class tears down, so no modal
        // is shown on a destroyed activity.
        cameraDisposables.dispose()
        super.onDestroy()
        stopBluetoothService()
    }

    override fun setUpAdditionalListeners() {
        super.setUpAdditionalListeners()

        workoutForwardIcon.setOnClickListener { viewModel.moveForward() }
        workoutBackwardsIcon.setOnClickListener { viewModel.goBackward() }
        workoutPlayIcon.setOnClickListener {
            // The view model call uses the state from before the flip: a tap while isPaused is
            // false calls pause, then sets isPaused to true.
            if (isPaused) viewModel.resume() else viewModel.pause()
            isPaused = !isPaused
            // The icon's selector shows "play" while selected (paused) and "pause" otherwise.
            workoutPlayIcon.isSelected = isPaused
        }

        workoutCameraIcon.setOnClickListener { onCameraClicked() }
        viewModel.workoutCameraState.observe(this, Observer { renderCamera(it) })
        // Re-renders with the current camera state so the icon reacts to the remote flag even when
        // the camera state has not changed; a null value from the LiveData counts as disabled.
        viewModel.isLiveCommunityCameraEnabled().observe(this, Observer {
            isCameraEnabledRemotely = it == true
            renderCamera(viewModel.workoutCameraState.value)
        })
        cameraDisposables.add(
            viewModel.workoutCameraModals
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { showCameraModal(it) }
        )
    }

    private fun renderCamera(state: WorkoutCameraState?) {
        // Example: with the remote flag on and state Loading, the icon is visible but disabled and
        // the progress spinner shows; with the flag off, the icon is hidden for every state, and
        // null, Unavailable or Unknown also hide it.
        workoutCameraIcon.visibility =
            if (isCameraEnabledRemotely && state != null && state != WorkoutCameraState.Unavailable
                && state != WorkoutCameraState.Unknown) View.VISIBLE else View.GONE
        cameraProgress.visibility = if (state == WorkoutCameraState.Loading) View.VISIBLE else View.GONE
        workoutCameraIcon.isActivated = state == WorkoutCameraState.On
        workoutCameraIcon.isEnabled = state != WorkoutCameraState.Loading
        // Leaving the error state takes the error modal off the mirror.
        if (lastCameraState == WorkoutCameraState.Error && state != WorkoutCameraState.Error) {
            viewModel.dismissMirrorErrorModal()
        }
        lastCameraState = state
    }

    private fun onCameraClicked() {
        // Any state other than On and Disabled, including null, goes to cameraRequested.
        when (viewModel.workoutCameraState.value) {
            WorkoutCameraState.On ->
                AlertDialog.Builder(this)
                    .setTitle(R.string.disable_mirror_camera_title)
                    .setMessage(R.string.disable_mirror_camera_description)
                    .setPositiveButton(R.string.disable_camera) { _, _ -> viewModel.stopWorkoutCamera() }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            WorkoutCameraState.Disabled ->
                AlertDialog.Builder(this)
                    .setTitle(R.string.mirror_camera)
                    .setMessage(R.string.mirror_camera_info_description)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            else -> viewModel.cameraRequested()
        }
    }

    private fun showCameraModal(modal: WorkoutCameraModal) {
        when (modal) {
            WorkoutCameraModal.Popover ->
                if (supportFragmentManager.findFragmentByTag(TAG_CAMERA_MODAL) == null) {
                    WorkoutCameraPopoverFragment.newInstance().show(supportFragmentManager, TAG_CAMERA_MODAL)
                }
            // The mirror shows its camera preview; recording starts only once the user agrees.
            WorkoutCameraModal.Confirmation ->
                AlertDialog.Builder(this)
                    .setTitle(R.string.enable_mirror_camera_title)
                    .setMessage(R.string.enable_mirror_camera_description)
                    .setPositiveButton(R.string.enable_camera) { _, _ -> viewModel.startWorkoutCamera() }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> viewModel.stopWorkoutCameraPreview() }
                    .setCancelable(false)
                    .show()
            // Both error kinds use the same generic title and text, sent first to the mirror as an
            // error modal and then shown on the phone; renderCamera later dismisses the mirror
            // modal once the camera state leaves Error.
            WorkoutCameraModal.GeneralError, WorkoutCameraModal.NoSpaceError -> {
                val title = getString(R.string.general_error)
                val body = getString(R.string.generic_error_occurred)
                viewModel.showMirrorErrorModal(title, body)
                showError(title = title, subtitle = body, finishOnDismiss = false)
            }
        }
    }
}
