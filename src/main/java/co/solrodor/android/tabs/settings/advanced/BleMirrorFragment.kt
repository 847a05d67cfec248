/*
 * Shows a bottom sheet of Bluetooth actions for the single mirror passed in its arguments, and
 * draws whatever the view model reports. newInstance stores the mirror in the arguments.
 * onViewCreated reads it back, sets the header and starts viewModel.connect; the error retry
 * button calls connect again. Two LiveData observers switch the loading, content, speed-test and
 * error widgets. The reset buttons open a confirmation dialog, and the answer comes back through
 * the subscription held in dialogDisposable: a yes runs the reset and closes the sheet, and a no
 * enables the buttons again.
 */
package co.solrodor.android.tabs.settings.advanced

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.ble.MirrorBleInfo
import co.solrodor.android.devbox.model.MirrorResetConfirmFragment
import co.solrodor.android.fragments.BaseBottomSheetFragment
import co.solrodor.android.util.timberSubscribe
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_ble_mirror.view.*
import kotlinx.android.synthetic.main.fragment_error.view.error_retry_button as errorRetryButton
import kotlinx.android.synthetic.main.fragment_base_bottom_sheet.view.headerContainer
import timber.log.Timber

/**
 * Bundle key that newInstance writes the MirrorBleInfo under and that onViewCreated reads it from.
 */
private const val ARG_MIRROR = "mirror"

class BleMirrorFragment : BaseBottomSheetFragment() {

    override val titleResource = R.string.mirror_ble_actions
    override val contentLayout = R.layout.fragment_ble_mirror

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built lazily by the injected factory, so viewModelFactory must be set before the first
     * access; onAttach does this.
     */
    private val viewModel: BleMirrorViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is already present by the time any
        // later lifecycle step touches viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Holds the subscription to the open confirmation dialog. It starts out disposed, so the
     * dispose calls in showResetConfirmDialog and onDestroy are no-ops when no dialog was ever
     * shown.
     */
    private var dialogDisposable: Disposable = Disposables.disposed()

    override fun onDestroy() {
        super.onDestroy()

        // Ends any pending dialog subscription, so an answer that arrives later cannot reach
        // viewModel or call dismiss on a destroyed fragment.
        dialogDisposable.dispose()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().speedTestRow.onActionTapListener = {
            viewModel.doSpeedTest()
        }

        requireView().resetButton.setOnClickListener {
            showResetConfirmDialog(ConfirmationDialog.BLE_RESET)
        }
        requireView().factoryResetButton.setOnClickListener {
            showResetConfirmDialog(ConfirmationDialog.FACTORY_RESET)
        }

        // Loading and failure states hide widgets with INVISIBLE, which keeps their layout space.
        // Only the loading and error views are switched with GONE.
        viewModel.viewStates.observe(viewLifecycleOwner) { state ->
            when (state) {
                BleMirrorViewModel.ViewState.Loading -> {
                    requireView().loading.visibility = View.VISIBLE
                    requireView().contentWidgets.visibility = View.INVISIBLE
                    requireView().speedTestRow.visibility = View.INVISIBLE
                    requireView().factoryResetButton.visibility = View.INVISIBLE
                    requireView().errorContainer.visibility = View.GONE
                }

                is BleMirrorViewModel.ViewState.Content -> {
                    requireView().loading.visibility = View.GONE
                    requireView().contentWidgets.visibility = View.VISIBLE
                    with(requireView().speedTestRow) {
                        // The view model sets offerSpeedRow only when the app's active socket
                        // mirror is this BLE device.
                        visibility = if (state.offerSpeedRow) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                    }
                    requireView().errorContainer.visibility = View.GONE
                    requireView().networkRow.valueText = state.ssid
                    // The view model sends an empty MAC when the version is not Actual or the
                    // query gave null, and the placeholder string is shown instead.
                    requireView().macAddressRow.valueText = if (state.macAddress.isEmpty()) {
                            getString(R.string.mirror_unknown)
                        } else {
                            state.macAddress
                        }
                    // The view model sets offerFactoryReset only when the mirror reports an Actual
                    // version.
                    requireView().factoryResetButton.visibility = if (state.offerFactoryReset) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                }

                // Error and Timeout look the same here. Both show errorContainer, and its retry
                // button reconnects.
                BleMirrorViewModel.ViewState.Error,
                BleMirrorViewModel.ViewState.Timeout -> {
                    requireView().loading.visibility = View.GONE
                    requireView().contentWidgets.visibility = View.INVISIBLE
                    requireView().speedTestRow.visibility = View.INVISIBLE
                    requireView().factoryResetButton.visibility = View.INVISIBLE
                    requireView().errorContainer.visibility = View.VISIBLE
                }
            }
        }

        viewModel.speedTestResults.observe(viewLifecycleOwner) { state ->
            when (state) {
                // While the test runs, the row shows a progress bar. A result is formatted through
                // R.string.mbps, so 42.5 becomes that string's text with 42.5 as its argument. A
                // failure hides the bar with retry = true.
                BleMirrorViewModel.SpeedTestResultState.Loading -> {
                    requireView().speedTestRow.showProgressBar()
                }

                is BleMirrorViewModel.SpeedTestResultState.Content -> {
                    val downloadSpeed = state.downloadSpeed
                    requireView().speedTestRow.valueText =
                        getString(R.string.mbps, downloadSpeed)
                    requireView().speedTestRow.hideProgressBar()
                }

                BleMirrorViewModel.SpeedTestResultState.Error -> {
                    requireView().speedTestRow.hideProgressBar(retry = true)
                }
            }
        }

        // Without a mirror argument the sheet logs the problem and dismisses itself, so nothing is
        // connected.
        arguments?.getParcelable<MirrorBleInfo>(ARG_MIRROR)?.let { mirror ->
            requireView().headerContainer.setTitle(getHeaderTitle(mirror))

            // Retry calls connect with the same mirror, and connect refills the view model's
            // candidate address list from the mirror.
            requireView().errorRetryButton.setOnClickListener { viewModel.connect(mirror) }
            viewModel.connect(mirror)
        } ?: run {
            Timber.e(IllegalStateException("no mirror provided!"))
            dismiss()
        }
    }

    private fun getHeaderTitle(mirror: MirrorBleInfo) =
        resources.getString(R.string.header_mirror_name, mirror.name)

    companion object {
        const val TAG: String = "BleMirrorFragment"
        const val RESET_CONFIRM_DIALOG_TAG: String = "ResetConfirmDialog"

        fun newInstance(mirror: MirrorBleInfo): BleMirrorFragment {
            return BleMirrorFragment().apply {
                arguments = bundleOf(ARG_MIRROR to mirror)
            }
        }
    }

    /**
     * Both buttons are disabled while the dialog is open, so only one dialog can be pending. The
     * old subscription is disposed before a new one replaces it.
     */
    private fun showResetConfirmDialog(type: ConfirmationDialog) {
        val dialog = MirrorResetConfirmFragment.newInstance(getString(type.id))
        requireView().resetButton.isEnabled = false
        requireView().factoryResetButton.isEnabled = false

        dialogDisposable.dispose()
        // The answer is handled on the main thread. The handler disposes its own subscription, so
        // only the first answer counts.
        dialogDisposable = dialog.mirrorReset
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { shouldReset ->
                dialogDisposable.dispose()
                if (shouldReset) {
                    when (type) {
                        ConfirmationDialog.BLE_RESET -> viewModel.doBleDeviceReset()
                        ConfirmationDialog.FACTORY_RESET -> viewModel.doBleFactoryReset()
                    }
                    dismiss()
                } else {
                    // Safe calls are used because the view may already be gone when the answer
                    // arrives, even though the fragment is still alive.
                    view?.resetButton?.isEnabled = true
                    view?.factoryResetButton?.isEnabled = true
                }
            }

        // The dialog is shown on the activity's fragment manager under RESET_CONFIRM_DIALOG_TAG.
        dialog.show(requireActivity().supportFragmentManager, RESET_CONFIRM_DIALOG_TAG)
    }
}
