/*
 * Shows a bottom sheet of audio and device controls whose rows are shown or hidden by flags read
 * from the fragment arguments. After the view is created it wires row clicks to other modals, then
 * observes three view models: heart-rate state, audio output devices and stored audio settings.
 * Stored-settings emissions drive the now-playing row, both seek bars and the Apple Music volume
 * switch. User moves on the seek bars and the switch flow back to BaseAudioSettingsViewModel,
 * which stores them. Injection in onAttach must run before any view model is touched, and onStop
 * signals onClose.
 */
package co.solrodor.android.fitnesssession.modals.audio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.MessageHelper
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.modals.options.WorkoutOptionsFragment
import co.solrodor.android.fragments.AnalyticsBottomSheetFragment
import co.solrodor.android.hr.HRConnectionState
import co.solrodor.android.hr.HRListFragment
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.music.MusicOutputFragment
import co.solrodor.android.music.MusicOutputViewModel
import co.solrodor.android.music.MusicOutputViewState
import co.solrodor.android.shared.KeyRowIcon
import co.solrodor.android.shared.KeyValueRow
import co.solrodor.android.tabs.settings.MusicSourceFragment
import co.solrodor.android.tabs.settings.SettingsHrmState
import co.solrodor.android.tabs.settings.SettingsViewModel
import co.solrodor.android.ui.ScreenSource
import co.solrodor.android.util.PERMISSION_CODE_FINE_LOCATION
import co.solrodor.android.util.ViewUtil
import dagger.android.support.AndroidSupportInjection
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Passed to HRListFragment when the heart-rate device list is opened.
 */
private const val BLE_ENABLE_REQUEST_CODE = 111

open class BaseAudioSettingsFragment : AnalyticsBottomSheetFragment(
    "Workout Controls Sheet"
) {

    /**
     * Read once and cached, unlike the other argument properties, which re-read the arguments on
     * every access; a missing key gives false, which disables both seek bars.
     */
    private val isVolumeEnabled: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_VOLUME_ENABLED) ?: false
    }
    /**
     * All three view models come from the injected factory, so they can be resolved only after
     * onAttach has run injection.
     */
    private val musicOutputViewModel: MusicOutputViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected val audioSettingsViewModel: BaseAudioSettingsViewModel by viewModels { viewModelFactory }
    protected val settingsViewModel: SettingsViewModel by viewModels { viewModelFactory }

    override val contentLayout: Int = R.layout.fragment_workout_music
    override val titleResource: Int = R.string.workout_controls

    /**
     * Precondition: the screenSource argument must be present, since the non-null cast fails on a
     * missing entry. The value drives handleLastRow, the display row and every volume update.
     */
    internal val screenSource: ScreenSource
        get() = arguments?.getSerializable(ARG_SCREEN_SOURCE) as ScreenSource

    protected val isConnected: Boolean
        get() = arguments?.getBoolean(ARG_IS_CONNECTED) ?: false

    /**
     * Falls back to AllowedMusicOptions.Default when the entry is absent, and is passed on to both
     * music pickers.
     */
    private val allowedMusicOptions: AllowedMusicOptions
        get() = arguments?.getParcelable(ARG_ALLOWED_MUSIC_SOURCES) ?: AllowedMusicOptions.Default

    internal val isMusicEnabled: Boolean
        get() = arguments?.getBoolean(ARG_IS_MUSIC_ENABLED) ?: false

    private val isHRMEnabled: Boolean
        get() = arguments?.getBoolean(ARG_IS_HRM_ENABLED) ?: false

    private val isCompetitive: Boolean
        get() = arguments?.getBoolean(ARG_IS_COMPETITIVE) ?: false

    private val usesCamera: Boolean
        get() = arguments?.getBoolean(ARG_USES_CAMERA) ?: false

    protected val isWorkoutPlayer: Boolean
        get() = arguments?.getBoolean(ARG_IS_WORKOUT_PLAYER) ?: false

    /**
     * Like screenSource, this cast expects the entry to be set; it is read only when the workout
     * options sheet opens.
     */
    protected val sessionContentType: SessionContentType
        get() = arguments?.get(ARG_SESSION_CONTENT_TYPE) as SessionContentType

    /**
     * Injection runs before super.onAttach so viewModelFactory is set before any view-model
     * delegate is resolved.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Each stop emits true to whoever is subscribed to onClose at that moment; a PublishSubject
     * keeps nothing for later subscribers.
     */
    override fun onStop() {
        super.onStop()
        onCloseInternal.onNext(true)
    }

    /**
     * Shown with the child fragment manager, unlike the other modals, which go on the activity's
     * manager.
     */
    private fun scanMusicOutput() {
        MusicOutputFragment.newInstance().show(childFragmentManager, "MusicOutputFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In a workout the row keeps its title and opens the workout music picker; elsewhere it is
        // retitled and opens the general music source picker.
        if (arguments?.getBoolean(ARG_IS_WORKOUT) == true) {
            requireView().findViewById<KeyValueRow>(R.id.nowPlayingRow).setOnClickListener {
                showMusicChangeFragment()
            }
        } else {
            requireView().findViewById<KeyValueRow>(R.id.nowPlayingRow).title =
                getString(R.string.music_source)
            requireView().findViewById<KeyValueRow>(R.id.nowPlayingRow).setOnClickListener {
                showMusicSourceFragment()
            }
        }

        // This first pass uses only isMusicEnabled; the stored-settings observer later recomputes
        // the group against the Apple Music volume row.
        requireView().findViewById<Group>(R.id.musicGroup).setVisibility(
            if (isMusicEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        requireView().findViewById<KeyValueRow>(R.id.nowPlayingRow)
            .setVisibility(if (isMusicEnabled) View.VISIBLE else View.GONE)

        requireView().findViewById<KeyValueRow>(R.id.audioOutput)
            .setVisibility(if (isConnected) View.VISIBLE else View.GONE)
        requireView().findViewById<KeyValueRow>(R.id.heartRateRow)
            .setVisibility(if (isHRMEnabled) View.VISIBLE else View.GONE)
        // The display row is hidden when opened from settings
        requireView().findViewById<KeyValueRow>(R.id.displayRow)
            .setVisibility(if (screenSource != ScreenSource.SETTINGS) View.VISIBLE else View.GONE)
        // Visibility comes from showChromecastRow, which subclasses may override; the base version
        // follows the isWorkoutPlayer argument.
        requireView().findViewById<KeyValueRow>(R.id.chromecastRow)
            .setVisibility(
                if (showChromecastRow()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )

        // The row is already hidden when not connected; the check keeps the scan from starting
        // without a connection.
        requireView().findViewById<KeyValueRow>(R.id.audioOutput).setOnClickListener {
            if (isConnected) {
                scanMusicOutput()
            }
        }
        requireView().findViewById<KeyValueRow>(R.id.heartRateRow).setOnClickListener {
            // Heart-rate devices need fine location. Without it the permission is requested, and
            // onRequestPermissionsResult opens the list once it is granted.
            if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                showHRDevices()
            } else {
                requestLocationPermission()
            }
        }
        requireView().findViewById<KeyValueRow>(R.id.displayRow).setOnClickListener {
            showWorkoutOptions()
        }

        // Separators depend only on screenSource and isConnected, so they are set once here and
        // not on later emissions.
        handleLastRow()

        // Both observers are property initializers built at construction, so they exist before
        // these calls. Observing with viewLifecycleOwner stops updates once the view is destroyed.
        settingsViewModel.hrmState.observe(viewLifecycleOwner, connectionObserver)
        musicOutputViewModel.viewStates.observe(viewLifecycleOwner, musicOutputObserver)
        // Starts the device lookup whose result reaches musicOutputObserver.
        musicOutputViewModel.getAudioDevices()

        audioSettingsViewModel.viewStates.observe(
            viewLifecycleOwner,
            {
                // In a workout with a non-empty station the value is the station name. With an
                // empty station, or outside a workout, it is the Apple Music string for Apple
                // Music and the Mirror music string for any other source.
                requireView().findViewById<KeyValueRow>(R.id.nowPlayingRow).valueText = (
                    if (arguments?.getBoolean(ARG_IS_WORKOUT) == true &&
                        it.musicStation.isNotEmpty()
                    ) {
                        it.musicStation
                    } else {
                        if (it.musicSource == MusicSource.AppleMusic) {
                            getString(R.string.apple_music)
                        } else {
                            getString(R.string.mirror_music)
                        }
                    }
                )
                requireView().findViewById<KeyValueRow>(R.id.nowPlayingRow)
                    .setMusicSource(
                        when (it.musicSource) {
                            MusicSource.MirrorMusic -> R.drawable.ic_mirror_music
                            MusicSource.AppleMusic -> R.drawable.ic_apple_music_icon_blk
                        }
                    )
                // Values are on the same 0 to 100 scale as the seek bars' max.
                requireView().findViewById<SeekBar>(R.id.volume_seek_bar).progress =
                    it.musicVolume
                requireView().findViewById<SeekBar>(R.id.instructor_volume_seek_bar).progress =
                    it.instructorVolume

                // Checked means the stored music volume is above zero, as computed in
                // buildViewState.
                requireView().findViewById<SwitchCompat>(R.id.appleSoundSwitch).isChecked =
                    it.musicVolumeEnabled
                // Must be set before musicGroup below, which reads this row's isGone. Example: not
                // connected, Apple Music and music enabled make this row visible and the group
                // gone; once connected, the row is gone and the group shows, so the two never show
                // together while music is enabled.
                requireView().findViewById<ConstraintLayout>(R.id.appleMusicVolumeRow)
                    .setVisibility(
                        ViewUtil.getVisibility(
                            !isConnected &&
                                it.musicSource == MusicSource.AppleMusic &&
                                isMusicEnabled
                        )
                    )
                requireView().findViewById<Group>(R.id.musicGroup)
                    .setVisibility(
                        ViewUtil.getVisibility(
                            if (isMusicEnabled) {
                                requireView().findViewById<ConstraintLayout>(
                                    R.id.appleMusicVolumeRow
                                ).isGone
                            } else {
                                false
                            }
                        )
                    )

                // The listener is replaced on every emission. With Apple Music and no connection,
                // turning the switch on sets the music volume to 50 and turning it off sets it to
                // 0; while connected, the toggle is ignored.
                if (it.musicSource == MusicSource.AppleMusic) {
                    requireView().findViewById<SwitchCompat>(R.id.appleSoundSwitch)
                        .setOnCheckedChangeListener { _, isChecked ->
                            if (isConnected) return@setOnCheckedChangeListener

                            if (isChecked) {
                                audioSettingsViewModel.updateMusicVolume(
                                    FIFTY_PERCENT,
                                    screenSource
                                )
                            } else {
                                audioSettingsViewModel.updateMusicVolume(NO_VOLUME, screenSource)
                            }
                        }
                } else {
                    requireView().findViewById<SwitchCompat>(R.id.appleSoundSwitch)
                        .setOnClickListener {
                            /* Do not allow */
                        }
                }
            }
        )

        // Both bars are enabled only when the isVolumeEnabled argument is true. The max of 100
        // matches the 0 to 100 range the view model clamps to in incrementVolumes and
        // decrementVolumes.
        requireView().findViewById<SeekBar>(R.id.volume_seek_bar).apply {
            isEnabled = isVolumeEnabled
            max = 100
            setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    // Only user changes call updateMusicVolume. Progress set from the view state
                    // in the observer is not sent back.
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        if (fromUser) {
                            audioSettingsViewModel.updateMusicVolume(progress, screenSource)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                }
            )
        }
        requireView().findViewById<SeekBar>(R.id.instructor_volume_seek_bar).apply {
            isEnabled = isVolumeEnabled
            max = 100
            setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Same rule as the music bar: only user drags reach
                        // updateInstructorVolume, which the view model debounces.
                        if (fromUser) {
                            audioSettingsViewModel.updateInstructorVolume(progress, screenSource)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                }
            )
        }

        // Requests the heart-rate state after its observer is attached; the result reaches
        // connectionObserver.
        settingsViewModel.loadHrmState()
    }

    /**
     * Hook for subclasses; the base returns the isWorkoutPlayer argument, which is false when
     * unset.
     */
    protected open fun showChromecastRow(): Boolean {
        return isWorkoutPlayer
    }

    /**
     * Connected shows a green status and the device name, or an empty value when the name is null.
     * Disconnected hides the status icon and clears the value.
     */
    private val connectionObserver = Observer<SettingsHrmState> { settingsHrmState ->
        when (settingsHrmState.hrConnectionState) {
            is HRConnectionState.ConnectedState -> {
                requireView().findViewById<KeyValueRow>(R.id.heartRateRow)
                    .status = KeyRowIcon.GREEN
                requireView().findViewById<KeyValueRow>(R.id.heartRateRow).valueText =
                    settingsHrmState.hrConnectionState
                        .device.name ?: ""
            }

            is HRConnectionState.DisconnectedState -> {
                requireView().findViewById<KeyValueRow>(R.id.heartRateRow)
                    .status = KeyRowIcon.HIDDEN
                requireView().findViewById<KeyValueRow>(R.id.heartRateRow).valueText = ""
            }
        }
    }

    /**
     * Content shows the connected device's name, falling back to the mirror speakers string when
     * there is no connected device or it has no name. Error only shows a toast with the error
     * message and leaves the row as it was.
     */
    private val musicOutputObserver =
        Observer<MusicOutputViewState> {
            when (it) {
                is MusicOutputViewState.Content -> {
                    val connectedDevice = it.connectedDevice()
                    requireView().findViewById<KeyValueRow>(R.id.audioOutput)
                        .findViewById<TextView>(R.id.valueTextView)
                        .text = connectedDevice?.audioDevice?.name
                        ?: getString(R.string.mirror_speakers)
                }

                is MusicOutputViewState.Error -> {
                    MessageHelper.showToast(
                        requireContext(),
                        it.throwable.localizedMessage
                    )
                }
            }
        }

    /**
     * Sets row separators by screenSource. Example: IN_WORKOUT while connected hides the display
     * separator and shows the heart-rate one; when not connected, both are hidden. Sources not
     * listed keep the layout defaults.
     */
    private fun handleLastRow() {
        when (screenSource) {
            ScreenSource.WORKOUT_PREVIEW -> {
                requireView().findViewById<KeyValueRow>(R.id.displayRow).showSeparator()
                requireView().findViewById<KeyValueRow>(R.id.heartRateRow).showSeparator()
            }

            ScreenSource.IN_WORKOUT -> {
                requireView().findViewById<KeyValueRow>(R.id.displayRow).hideSeparator()
                if (isConnected) {
                    requireView().findViewById<KeyValueRow>(R.id.heartRateRow).showSeparator()
                } else {
                    requireView().findViewById<KeyValueRow>(R.id.heartRateRow).hideSeparator()
                }
            }

            ScreenSource.DIGITAL, ScreenSource.SETTINGS -> {
                requireView().findViewById<KeyValueRow>(R.id.displayRow).hideSeparator()
            }

            else -> { /* DO NOTHING */
            }
        }
    }

    /**
     * Shown on the activity's fragment manager under TAG_MODAL, as are the two music pickers; when
     * the fragment has no activity, nothing opens.
     */
    private fun showHRDevices() {
        activity?.supportFragmentManager?.let {
            HRListFragment.newInstance(BLE_ENABLE_REQUEST_CODE)
                .show(it, TAG_MODAL)
        }
    }

    /**
     * Workout picker; it takes the options before the screen source, the reverse order of
     * MusicSourceFragment.newInstance.
     */
    private fun showMusicChangeFragment() {
        activity?.supportFragmentManager?.let {
            WorkoutMusicSourceFragment.newInstance(allowedMusicOptions, screenSource)
                .show(it, TAG_MODAL)
        }
    }

    private fun showMusicSourceFragment() {
        activity?.supportFragmentManager?.let {
            MusicSourceFragment.newInstance(screenSource, allowedMusicOptions)
                .show(it, TAG_MODAL)
        }
    }

    /**
     * Passes the session type, source, and camera and competitive flags straight from the
     * arguments; its tag differs from TAG_MODAL.
     */
    private fun showWorkoutOptions() {
        activity?.supportFragmentManager?.let {
            WorkoutOptionsFragment.newInstance(
                sessionContentType,
                screenSource,
                usesCamera,
                isCompetitive
            ).show(it, "TAG_OPTIONS")
        }
    }

    /**
     * True only when the permission is currently granted to the app.
     */
    private fun checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), permission) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Uses the fragment's requestPermissions, so the answer arrives in this fragment's
     * onRequestPermissionsResult.
     */
    private fun requestLocationPermission() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_CODE_FINE_LOCATION)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // requestLocationPermission asks with the same code. grantResults is empty when the request
        // is cancelled, so it is checked before indexing.
        if (requestCode == PERMISSION_CODE_FINE_LOCATION && grantResults.isNotEmpty() && grantResults[0] ==
            PackageManager.PERMISSION_GRANTED
        ) {
            showHRDevices()
        }
    }

    /**
     * onClose is the same subject instance, so emissions from onStop reach outside subscribers
     * through it.
     */
    private var onCloseInternal: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    val onClose: PublishSubject<Boolean> = onCloseInternal

    companion object {

        /**
         * Argument keys; the literal keys written by AudioSettingsFragment.newInstance must stay
         * equal to these.
         */
        const val ARG_IS_CONNECTED = "isConnected"
        const val ARG_STREAM_MODE = "streamMode"
        const val ARG_WORKOUT = "WORKOUT"
        const val ARG_IS_WORKOUT = "isWorkout"
        const val ARG_SCREEN_SOURCE = "screenSource"
        const val ARG_IS_PREWORKOUT = "isPreWorkout"
        const val ARG_ALLOWED_MUSIC_SOURCES = "allowedMusicSources"
        const val ARG_IS_MUSIC_ENABLED = "isMusicEnabled"
        const val ARG_IS_VOLUME_ENABLED = "isVolumeEnabled"
        const val ARG_IS_HRM_ENABLED = "isHRMEnabled"
        const val ARG_IS_COMPETITIVE = "isCompetitive"
        const val ARG_USES_CAMERA = "usesCamera"
        const val ARG_IS_WORKOUT_PLAYER = "isWorkoutPlayer"
        const val ARG_SESSION_CONTENT_TYPE = "sessionContentType"
        /**
         * Shared tag for the heart-rate list and both music pickers.
         */
        private const val TAG_MODAL = "AudioSettingsFragment"
        /**
         * Music volumes the Apple Music switch sets when it is turned on and off.
         */
        private const val FIFTY_PERCENT = 50
        private const val NO_VOLUME = 0
    }
}
