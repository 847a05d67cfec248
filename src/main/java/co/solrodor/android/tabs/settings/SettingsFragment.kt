/*
 * Drives the settings screen: each card is drawn from a view-model stream, and tapping it opens a
 * dialog or launches setup. onViewCreated first wires the click listeners, then subscribes the
 * render methods to the streams, and only then calls loadContent so the first results land on
 * observers already in place. When a connected mirror is rendered, the audio device list is
 * requested, and the answer comes back through the music output view states to the audio card. A
 * household tap goes through the view model, whose one-shot event picks which household dialog
 * opens.
 */
package co.solrodor.android.tabs.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.AppHelper
import co.solrodor.android.MainActivity
import co.solrodor.android.R
import co.solrodor.android.databinding.FragmentSettingsBinding
import co.solrodor.android.fitnesssession.modals.audio.AllowedMusicOptions
import co.solrodor.android.fragments.DismissIcon
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.hr.HRConnectionState
import co.solrodor.android.music.MusicOutputFragment
import co.solrodor.android.music.MusicOutputViewModel
import co.solrodor.android.music.MusicOutputViewState
import co.solrodor.android.onboarding.HouseholdPopUpFragment
import co.solrodor.android.oobe.activity.OobeActivity
import co.solrodor.android.shared.KeyRowIcon
import co.solrodor.android.shared.KeyValueRow
import co.solrodor.android.tabs.settings.advanced.AdvancedFragment
import co.solrodor.android.tabs.settings.camera.CameraSettingsFragment
import co.solrodor.android.tabs.settings.core.CoreSettingsFragment
import co.solrodor.android.tabs.settings.help.HelpBottomSheetFragment
import co.solrodor.android.tabs.settings.household.HouseholdFragment
import co.solrodor.android.ui.ScreenSource
import co.solrodor.android.util.Event
import co.solrodor.android.util.EventObserver
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Settings section of Mirror app.
 */
class SettingsFragment : MirrorFragment("Settings") {

    /**
     * Bound to the view from onCreateView, so every render method must only run while that view
     * exists; the observers tied to viewLifecycleOwner keep to this.
     */
    private val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)

    @Inject
    lateinit var appHelper: AppHelper

    /**
     * Read lazily by both viewModels delegates, so it must be injected before either view model is
     * first touched, or lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The owner lambda returns this fragment, so the view model lives as long as the fragment and
     * is not shared with the activity or sibling fragments.
     */
    internal val settingsViewModel: SettingsViewModel by viewModels(
        { this },
        { viewModelFactory }
    )

    private val musicOutputViewModel: MusicOutputViewModel by viewModels({ this }, { viewModelFactory })

    /**
     * Composite disposable to collect RxJava subscriptions and dispose on destroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hrmCard.hrmDisconnectedButton.apply {
            setOnClickListener {
                showHrmDevices()
            }
        }
        binding.hrmCard.root.setOnClickListener {
            showHrmDevices()
        }
        binding.musicCard.root.setOnClickListener {
            showMusicSourceFragment()
        }
        binding.audioCard.root.setOnClickListener {
            showMusicOutput()
        }
        binding.householdCard.root.setOnClickListener {
            settingsViewModel.showHouseholdMembers()
        }
        binding.advancedCard.root.setOnClickListener {
            showAdvancedSettings()
        }
        binding.cameraOnCard.root.setOnClickListener {
            showCameraOnSettings()
        }

        binding.contactRow.help.setOnClickListener {
            showHelp()
        }

        // The spinner is stopped right after loadContent is called, so it never waits for the
        // reload to finish; new data shows up through the observers below.
        binding.refreshLayout.setOnRefreshListener {
            // Force the settings to refresh.
            settingsViewModel.loadContent()
            binding.refreshLayout.isRefreshing = false
        }

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // get the latest value again when a new view is made.
        settingsViewModel.mirrorState.observe(viewLifecycleOwner) {
            renderForMirrorState(it)
        }
        settingsViewModel.hrmState.observe(viewLifecycleOwner) {
            renderHrmCard(it.hrConnectionState)
        }
        settingsViewModel.musicState.observe(viewLifecycleOwner) {
            renderMusicCard(it)
        }
        musicOutputViewModel.viewStates.observe(viewLifecycleOwner) {
            // Any view state other than Content becomes null here, which makes the audio row fall
            // back to the default speakers label.
            renderAudioCardOutput(it as? MusicOutputViewState.Content)
        }
        settingsViewModel.householdState.observe(viewLifecycleOwner) {
            renderHouseholdCard(it)
        }
        // This stream carries Event<Boolean> wrappers and is handled by householdModalObserver
        // instead of a plain lambda.
        settingsViewModel.firstTimeHouseholdModal.observe(viewLifecycleOwner,
            householdModalObserver)
        settingsViewModel.cameraOnState.observe(viewLifecycleOwner) {
            renderCameraOnCard(it)
        }
        settingsViewModel.appVersionState.observe(viewLifecycleOwner) {
            showAppVersion(it)
        }

        // Called after every subscription so that no emission from the load goes unobserved.
        settingsViewModel.loadContent()
    }

    /**
     * After dispose, any subscription later added to a CompositeDisposable is disposed at once.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    internal fun renderForMirrorState(viewState: SettingsMirrorState) {
        val card = binding.mirrorCard

        // setOnClickListener replaces any earlier listener, so each render swaps the card's tap
        // between core settings and the setup activity.
        if (viewState.isMirrorConnected) {
            card.root.setOnClickListener {
                showCoreSettings()
            }

            // A null mirror or Wi-Fi name is shown as an empty value rather than hiding the row.
            showValue(card.mirrorNameRow, viewState.mirrorName ?: "")

            // Set directly instead of through showValue, so this value is not applied again after
            // layout.
            card.wifiNameRow.valueText = viewState.wifiName ?: ""
            card.wifiNameRow.visibility = View.VISIBLE

            card.mirrorDisconnectedButton.visibility = View.GONE
            card.mirrorDisconnectedText.visibility = View.GONE

            // Make sure audio card is visible
            binding.audioCard.root.visibility = View.VISIBLE

            // Requested on every connected render; the result reaches renderAudioCardOutput
            // through musicOutputViewModel.viewStates.
            musicOutputViewModel.getAudioDevices()

        } else {
            // Disconnected
            val readyToConnectListener = View.OnClickListener {
                OobeActivity.launch(requireActivity())
            }
            card.mirrorDisconnectedButton.setOnClickListener(readyToConnectListener)
            card.root.setOnClickListener(readyToConnectListener)

            card.mirrorNameRow.visibility = View.GONE
            card.wifiNameRow.visibility = View.GONE

            card.mirrorDisconnectedButton.visibility = View.VISIBLE
            card.mirrorDisconnectedText.visibility = View.VISIBLE

            // Hide audio card
            binding.audioCard.root.visibility = View.GONE
        }
    }

    internal fun renderHrmCard(viewState: HRConnectionState) {
        val card = binding.hrmCard
        // Any state other than ConnectedState is drawn as disconnected.
        if (viewState is HRConnectionState.ConnectedState) {
            card.hrmDisconnectedButton.visibility = View.GONE // button to scan
            card.hrmInfo.visibility = View.GONE // disconnected info

            // A device with no name is labelled with the generic heart-rate monitor string.
            showValue(card.hrmNameRow, viewState.device.name ?: getString(R.string.mirror_hr_monitor))

        } else {
            // Disconnected
            card.hrmDisconnectedButton.visibility = View.VISIBLE // button to scan
            card.hrmInfo.visibility = View.VISIBLE // disconnected info

            card.hrmNameRow.visibility = View.GONE
        }
    }

    internal fun renderMusicCard(settingsMusicViewState: SettingsMusicState) {
        // The source id gives both the label and, through value, the drawable resource for the
        // icon.
        binding.musicCard.sourceRow.valueTextView.text = settingsMusicViewState.sourceId.sourceName
        binding.musicCard.sourceRow.sourceIcon.setImageResource(
            settingsMusicViewState.sourceId.value
        )
    }

    internal fun renderAudioCardOutput(connectedDeviceState: MusicOutputViewState.Content? = null) {
        val card = binding.audioCard
        // forceVisible is false, so the row's visibility is left as it is and only the text
        // changes; a null state or a missing device name shows the speakers string.
        showValue(card.outputRow, connectedDeviceState?.connectedDevice()?.audioDevice?.name
            ?: getString(R.string.mirror_speakers), false)
    }

    /**
     * Render the household card.
     */
    internal fun renderHouseholdCard(householdState: SettingsHouseholdState) {
        // For example, a memberCount of 3 and a limit of 6 fill the two placeholders of
        // household_progress in that order.
        binding.householdCard.householdMembersRow.valueText = String.format(
                resources.getString(R.string.household_progress),
                householdState.memberCount,
                householdState.limit
            )
    }

    /**
     * Renders the Camera - On section.
     */
    private fun renderCameraOnCard(cameraOnState: SettingsCameraOnState) {
        val card = binding.cameraOnCard

        // Both flags must be true: a connected mirror with the feature turned off still hides the
        // whole card.
        if (cameraOnState.isConnected && cameraOnState.isFeatureEnabled) {
            card.root.visibility = View.VISIBLE
            // Camera enabled shows the enabled text with a green status, and disabled shows the
            // disabled text with a red one.
            card.cameraOnRow.valueText = if (cameraOnState.isWorkoutCameraEnabled) getString(R.string.enabled)
                else getString(R.string.disabled)
            card.cameraOnRow.status = if (cameraOnState.isWorkoutCameraEnabled) KeyRowIcon.GREEN
                else KeyRowIcon.RED
        } else {
            card.root.visibility = View.GONE
        }
    }

    private fun showHrmDevices() {
        (activity as MainActivity).apply {
            // Without fine location the device list is not opened; only the permission request is
            // made, and this method does not open the list once permission is granted.
            if (checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                showHRDevices()
            } else {
                requestLocationPermission()
            }
        }
    }

    private fun showCoreSettings() {
        // With no activity attached nothing is shown. The dialog goes on the activity's fragment
        // manager, not this fragment's children.
        activity?.supportFragmentManager?.let {
            CoreSettingsFragment.newInstance().show(it, "AdvancedSettingsFragment")
        }
    }

    /**
     * Only reached from householdModalObserver when the event's value is false.
     */
    private fun showHouseholdMembers() {
        activity?.supportFragmentManager?.let {
            HouseholdFragment.newInstance().show(it, "HouseholdFragment")
        }
    }

    private fun showFirstTimeHouseholdModal() {
        activity?.supportFragmentManager?.let {
            HouseholdPopUpFragment.newInstance().show(it, "HouseholdPopUpFragment")
        }
    }

    private fun showAdvancedSettings() {
        activity?.supportFragmentManager?.let {
            // The dev-box flag is read at the moment of the tap, from the user currently held by
            // the view model.
            AdvancedFragment.newInstance(shouldShowDevBox())
                .show(it, "AdvancedFragment")
        }
    }

    private fun showCameraOnSettings() {
        activity?.supportFragmentManager?.let {
            CameraSettingsFragment.newInstance().show(it, "CameraSettingsFragment")
        }
    }

    private fun showHelp() {
        // Takes a snapshot of the current value; before the first emission it is null, so the OS
        // version and serial are passed as null.
        val viewState = settingsViewModel.mirrorState.value
        activity?.supportFragmentManager?.let {
            HelpBottomSheetFragment.newInstance(
                settingsViewModel.user?.name,
                settingsViewModel.user?.email,
                viewState?.osVersion,
                viewState?.serial
            ).show(it, "HelpBottomSheetFragment")
        }
    }

    private fun showAppVersion(viewState: SettingsAppVersionState) {
        binding.contactRow.versionNumber.text =
            getString(R.string.settings_app_version, viewState.version)
    }

    /**
     * Returns true only for a known user whose isChild is false; a null user gives false.
     */
    internal fun shouldShowHouseholdCard(): Boolean {
        return settingsViewModel.user?.isChild == false
    }

    private fun shouldShowDevBox(): Boolean {
        // A missing user or a null flag counts as false.
        return settingsViewModel.user?.isUsingDevbox ?: false
    }

    private fun showMusicOutput() {
        val musicOutputFragment = MusicOutputFragment.newInstance(DismissIcon.CLOSE)
        // Unlike the other dialogs, the music dialogs are shown on this fragment's child fragment
        // manager.
        musicOutputFragment.show(childFragmentManager, "MusicOutputFragment")
    }

    private fun showMusicSourceFragment() {
        val allowedOptions = AllowedMusicOptions.Default
        val musicSourceFragment = MusicSourceFragment.newInstance(ScreenSource.SETTINGS, allowedOptions)
        musicSourceFragment.show(childFragmentManager, "MusicSourceFragment")
    }

    /**
     * Show a particular value in a value row.
     *
     * @param row
     * @param text
     * @param forceVisible
     */
    private fun showValue(row: KeyValueRow, text: String, forceVisible: Boolean = true) {
        // Visibility is only ever raised here, never lowered; callers hide rows themselves.
        if (forceVisible) {
            row.visibility = View.VISIBLE
        }

        row.valueText = text

        // Re-apply the text once the row has been laid out
        row.doOnNextLayout {
            row.valueText = text
        }
    }

    /**
     * Observer for the [firstTimeHouseholdModal] of [SettingsViewModel].
     */
    private val householdModalObserver: Observer<Event<Boolean>> = EventObserver {
        // True opens the first-time household pop-up; false goes straight to the members list.
        if (it) {
            showFirstTimeHouseholdModal()
        } else {
            showHouseholdMembers()
        }
    }
}
