/*
 * Shows a full-screen dialog of display toggles for a workout session, where every switch takes
 * its starting value from WorkoutOptionsViewModel and writes changes straight back to it.
 * newInstance packs the arguments, and onCreate reads them and watches the view model's face-off
 * support to show or hide that switch. onViewCreated fills the switches, attaches their listeners,
 * then hides rows based on screen source, competitiveness and content type. The instructor video
 * size is chosen in a child bottom sheet, and the subscription to its result is kept in
 * videoDisposable until it is replaced or the fragment is destroyed.
 */
package co.solrodor.android.fitnesssession.modals.options

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.analytics.events.usernavigation.ScreenEvent
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.shared.SwitchRow
import co.solrodor.android.ui.ScreenSource
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.timberSubscribe
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_workout_options.*
import timber.log.Timber

class WorkoutOptionsFragment : DialogFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * These four values are read from the arguments in onCreate, so they are ready before any view
     * code uses them.
     */
    private var isCameraUsing: Boolean = false
    private var isCompetitive: Boolean = false
    private lateinit var sessionContentType: SessionContentType
    private lateinit var screenSource: ScreenSource

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    internal val viewModel: WorkoutOptionsViewModel by viewModels { viewModelFactory }

    /**
     * Starts already disposed, so the first dispose() in the size button handler and the one in
     * onDestroy do nothing harmful.
     */
    internal var videoDisposable: Disposable = Disposables.disposed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        isCameraUsing = requireArguments().getBoolean(IS_CAMERA_USING)
        isCompetitive = requireArguments().getBoolean(IS_COMPETITIVE)
        // This is a hard cast, so a bundle missing this key or holding another type throws here.
        sessionContentType = requireArguments().getSerializable(SESSION_CONTENT_TYPE) as SessionContentType
        // A missing or mistyped screen source falls back to IN_WORKOUT and does not throw.
        screenSource = (requireArguments().getSerializable(SCREEN_SOURCE) as? ScreenSource) ?: ScreenSource.IN_WORKOUT
        // The observer is tied to the fragment's lifecycle, and LiveData delivers values only once
        // the fragment is started, which is after onViewCreated has built faceOffSwitch.
        viewModel.faceOffState.observe(this@WorkoutOptionsFragment) { supportsFaceOffState ->
            Timber.i("WorkoutOptions: isCompetitive=$isCompetitive, SupportsFaceOffState=$supportsFaceOffState, screenSource=$screenSource")
            when (supportsFaceOffState) {
                // Support alone is not enough: the row also needs a competitive session that is
                // not DIGITAL, so a non-competitive session stays hidden even when Supported
                // arrives.
                SupportsFaceOffState.Supported ->
                    faceOffSwitch.visibility = if (shouldShowFaceOff()) View.VISIBLE else View.GONE
                SupportsFaceOffState.NotSupported, SupportsFaceOffState.Unknown, null ->
                    faceOffSwitch.visibility = View.GONE
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before the lazy
        // viewModel is first touched in onCreate.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_workout_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored values are applied before setUpObservers assigns the onSwitchChange handlers,
        // so the initial setChecked calls happen while no handler is attached.
        restoreValues()
        setUpObservers()
        // DIGITAL hides its own fixed list of rows and skips every rule in the else branch.
        if (screenSource == ScreenSource.DIGITAL) DIGITAL_WIDGET_EXCLUSIONS.forEach { view.findViewById<View>(it).visibility = View.GONE }
        else {
            if(!isCompetitive) hideNonCompetitiveUI()
            // Meditation and training both drop the personalization rows. Training also loses
            // three more rows in the next block, so a TRAINING session hides seven rows in all.
            if (sessionContentType == SessionContentType.MEDITATION || sessionContentType == SessionContentType.TRAINING) {
                requireView().findViewById<SwitchRow>(R.id.caloriesSwitch).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.personalizationTextView).visibility = View.GONE
                requireView().findViewById<SwitchRow>(R.id.customExercisesSwitch).visibility = View.GONE
                requireView().findViewById<SwitchRow>(R.id.tipsAndEncouragementSwitch).visibility = View.GONE
            }
            if (sessionContentType == SessionContentType.TRAINING) {
                requireView().findViewById<SwitchRow>(R.id.communitySwitch).visibility = View.GONE
                requireView().findViewById<SwitchRow>(R.id.exerciseNamesSwitch).visibility = View.GONE
                requireView().findViewById<SwitchRow>(R.id.captioningSwitch).visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        videoDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Also hides faceOffSwitch, and the faceOffState observer cannot show it again, because
     * shouldShowFaceOff is false when isCompetitive is false.
     */
    private fun hideNonCompetitiveUI() {
        requireView().findViewById<SwitchRow>(R.id.pointsSwitch).visibility = View.GONE
        requireView().findViewById<SwitchRow>(R.id.faceOffSwitch).visibility = View.GONE
    }

    private fun setUpObservers() {

        workoutOptionsSheetHeader.onCloseListener = {
            dismiss()
        }

        faceOffSwitch.onSwitchChange = { viewModel.faceOff = it }
        communitySwitch.onSwitchChange = { viewModel.showCommunity = it }
        heartRateSwitch.onSwitchChange = { viewModel.showHeartRate = it }
        caloriesSwitch.onSwitchChange = { viewModel.showCalories = it }
        pointsSwitch.onSwitchChange = { viewModel.showPoints = it }
        customExercisesSwitch.onSwitchChange = { viewModel.showCustomExercises = it }
        tipsAndEncouragementSwitch.onSwitchChange = { viewModel.showTips = it }
        exerciseNamesSwitch.onSwitchChange = { viewModel.showExerciseNames = it }
        timersSwitch.onSwitchChange = { viewModel.showTimers = it }
        musicInfoSwitch.onSwitchChange = { viewModel.showMusicInfo = it }
        captioningSwitch.onSwitchChange = { viewModel.closedCaptioning = it }
        if (isCameraUsing) {
            // The switch is phrased as "camera on", so a checked switch stores disableCamera =
            // false. restoreValues applies the same inversion.
            mirrorCameraSwitch.onSwitchChange = { viewModel.disableCamera = !it }
        } else {
            mirrorCameraSwitch.visibility = View.GONE
        }
        instructorVideoSizeButton.setOnClickListener {
            val videoBottomSheetFragment = InstructorVideoBottomSheet.newInstance(viewModel.instructorVideoSize)
            // Drops the subscription to any earlier sheet, so only the newest sheet's result
            // changes the view model and the button label.
            videoDisposable.dispose()
            videoDisposable = videoBottomSheetFragment.result.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
                viewModel.instructorVideoSize = it
                updateVideoSizeButton()
            }

            videoBottomSheetFragment.show(childFragmentManager, "videoSheet")
        }

    }


    private fun restoreValues() {
        faceOffSwitch.setChecked(viewModel.faceOff)
        communitySwitch.setChecked(viewModel.showCommunity)
        heartRateSwitch.setChecked(viewModel.showHeartRate)
        caloriesSwitch.setChecked(viewModel.showCalories)
        pointsSwitch.setChecked(viewModel.showPoints)
        captioningSwitch.setChecked(viewModel.closedCaptioning)
        customExercisesSwitch.setChecked(viewModel.showCustomExercises)
        tipsAndEncouragementSwitch.setChecked(viewModel.showTips)
        exerciseNamesSwitch.setChecked(viewModel.showExerciseNames)
        timersSwitch.setChecked(viewModel.showTimers)
        musicInfoSwitch.setChecked(viewModel.showMusicInfo)
        mirrorCameraSwitch.setChecked(!viewModel.disableCamera)
        updateVideoSizeButton()


    }

    /**
     * Maps the stored size to a label: 0 gives dynamic and 1 gives large. Any other value, such as
     * 2 or -1, gives small.
     */
    internal fun updateVideoSizeButton() {
        val buttonTitle = when (viewModel.instructorVideoSize) {
            0 -> R.string.workout_options_dynamic
            1 -> R.string.workout_options_large
            else -> R.string.workout_options_small
        }
        instructorVideoSizeButton.setText(buttonTitle)
    }


    private fun shouldShowFaceOff(): Boolean = screenSource != ScreenSource.DIGITAL && isCompetitive



    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the sheet records the screen event again.
        analyticsManager.track(ScreenEvent("Display Settings Sheet"))
    }

    companion object {
        const val IS_CAMERA_USING = "isCameraUsing"
        const val IS_COMPETITIVE = "isCompetitive"
        private const val SESSION_CONTENT_TYPE = "sessionContentType"
        private const val SCREEN_SOURCE = "screenSource"

        /**
         * Camera use and competitiveness both default to false. With those defaults the mirror
         * camera, points and face-off rows are hidden.
         */
        fun newInstance(
            sessionContentType: SessionContentType,
            screenSource: ScreenSource,
            useCamera: Boolean = false,
            isCompetitive: Boolean = false,
        ): WorkoutOptionsFragment {
            return WorkoutOptionsFragment().apply {
                // The serializable enums go into the bundle under the private keys that onCreate
                // reads back.
                arguments = bundleOf(
                    IS_CAMERA_USING to useCamera,
                    IS_COMPETITIVE to isCompetitive,
                    SCREEN_SOURCE to screenSource,
                    SESSION_CONTENT_TYPE to sessionContentType
                )
            }
        }
    }

}
