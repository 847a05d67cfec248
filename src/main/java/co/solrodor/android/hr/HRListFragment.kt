/*
 * Shows a bottom sheet that scans for Bluetooth LE heart-rate monitors, lists them and lets the
 * user connect or disconnect one. The view model drives the scan and pushes found devices,
 * connection states, scan progress and errors through LiveData, which the fragment forwards to the
 * list adapter or to the layout. Taps on the list come back as an Rx stream and are sent to the
 * view model, or first to a confirmation sheet when they ask for a disconnect. The request code
 * for enabling Bluetooth comes in through the arguments set by newInstance.
 */
package co.solrodor.android.hr

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.solrodor.android.R
import co.solrodor.android.fragments.AnalyticsBottomSheetFragment
import co.solrodor.android.fragments.DismissIcon
import co.solrodor.android.shared.RecoverableErrorState
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.ui.ActionBottomSheet
import co.solrodor.android.util.timberSubscribe
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import kotlinx.android.synthetic.main.hr_device_list.*
import timber.log.Timber

private const val TAG_CONFIRMATION_ACTIONS = "confirmationActions"

/**
 * Handles UI associated with listing HR devices to the user
 */
class HRListFragment : AnalyticsBottomSheetFragment("Heart Rate Monitor Sheet") {

    private lateinit var hrListAdapter: HRListAdapter
    /**
     * Both subscriptions start out already disposed, so calling dispose in onDestroyView or
     * offerDisconnect is harmless before anything has been subscribed.
     */
    private var adapterDisposable: Disposable = Disposables.disposed()
    private var confirmationDisposable: Disposable = Disposables.disposed()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val dismissIcon: DismissIcon
        get() = DismissIcon.CHEVRON

    override val contentLayout
        get() = R.layout.hr_device_list

    override val titleResource
        get() = R.string.heart_rate_monitor

    /**
     * This is created lazily on first access, so viewModelFactory must be injected before anything
     * reads it.
     */
    private val viewModel: HRListViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is set before any later lifecycle
        // step can touch the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL, false
        )
        // A new adapter is built for each view, so the observers set up below must be attached
        // after this assignment.
        hrListAdapter = HRListAdapter(
                layoutInflater,
                getString(R.string.mirror_hr_monitor_full)
        )
        deviceList.layoutManager = layoutManager
        deviceList.adapter = hrListAdapter

        setUpObservers()

        // With no BLE adapter, the layout switches to the error state that offers no retry.
        if (!viewModel.isBleAdapterAvailable) {
            showNoBleError()
        }

        if (!viewModel.bluetoothEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // The enable prompt is launched from the host activity with the code from the
            // arguments, and the sheet then dismisses itself. requireArguments throws if the
            // fragment was not built through newInstance.
            activity?.startActivityForResult(enableBtIntent, requireArguments().getInt(ARGS_BLE_ENABLE_REQUEST))
            dismiss()
        } else {
            viewModel.scanHRMonitors()
        }

        retryButton.setOnClickListener { rescan() }

        resultRescan.paintFlags = resultRescan.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        resultRescan.setOnClickListener { rescan() }

        help.paintFlags = help.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // If no app can open the help page, the exception is logged and a toast is shown instead
        // of crashing.
        help.setOnClickListener {
            try {
                startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://support.example/en_us/pair-heart-rate-monitor")
                        )
                )
            } catch (e: Exception) {
                Timber.e(e)
                Toast.makeText(requireContext(), R.string.update_error_title, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Bluetooth state is checked again even after RESULT_OK. Scanning starts only if it is
        // really on; otherwise a snackbar without retry explains it.
        if (requestCode == requireArguments().getInt(ARGS_BLE_ENABLE_REQUEST)) {
            if (resultCode == Activity.RESULT_OK) {
                if (viewModel.bluetoothEnabled) {
                    viewModel.scanHRMonitors()
                } else {
                    bottom_sheet.showErrorSnackbar(
                            message = getString(R.string.bluetooth_disabled),
                            duration = Snackbar.LENGTH_SHORT,
                            offerRetry = false
                    )
                }
            }
        }
    }

    /**
     * observe adapter selections and HRListViewModel states
     */
    private fun setUpObservers() {
        // Selections are handled on the main thread because a disconnect request opens a dialog
        // sheet. Any other selection goes straight to the view model.
        adapterDisposable = hrListAdapter.hrSelect
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { hrSelect ->
                    if (hrSelect.isDisconnect) {
                        offerDisconnect(hrSelect.device)
                    } else {
                        viewModel.manageHRConnection(hrSelect)
                    }
                }

        // Each LiveData observer is bound to viewLifecycleOwner, so it stops when the view is
        // destroyed, unlike the Rx subscriptions.
        viewModel.hrState.observe(viewLifecycleOwner, Observer { state: HRConnectionState ->
            hrListAdapter.handleHRConnectionState(state)
        })

        viewModel.hrItem.observe(viewLifecycleOwner, Observer { device: HRDeviceItem ->
            hrListAdapter.addDevice(device)
        })

        // The layout changes only when a scan ends. For example, 0 adapter items shows the empty
        // state, while 3 items shows the count 3 in the devices-found text.
        viewModel.scanProgression.observe(viewLifecycleOwner, Observer { scanning: Boolean ->
            if (!scanning) {
                if (hrListAdapter.itemCount == 0) {
                    showNoResults()
                } else {
                    showResults(hrListAdapter.itemCount)
                }
            }
        })

        viewModel.errorStates.observe(viewLifecycleOwner, Observer { errorState: RecoverableErrorState ->
            bottom_sheet.showErrorSnackbar(state = errorState)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The Rx subscriptions are not tied to the lifecycle, so they are disposed here to stop
        // callbacks into a destroyed view.
        adapterDisposable.dispose()
        confirmationDisposable.dispose()
    }

    /**
     * Puts the layout back into the scanning state before a new scan starts. The rescan link is
     * made INVISIBLE rather than GONE, so the top row keeps its size.
     */
    private fun rescan() {
        scanProgressBar.visibility = View.VISIBLE
        scanResults.visibility = View.VISIBLE
        scanResults.setText(R.string.scanning)
        resultRescan.visibility = View.INVISIBLE
        topRowSeparator.visibility = View.VISIBLE

        noDevicesContainer.visibility = View.GONE
        deviceList.visibility = View.VISIBLE
        viewModel.scanHRMonitors()
    }

    /**
     * List devices found
     */
    private fun showResults(deviceCount: Int) {
        scanProgressBar.visibility = View.GONE
        scanResults.visibility = View.VISIBLE
        scanResults.text = getString(R.string.devices_found, deviceCount)
        resultRescan.visibility = View.VISIBLE
        topRowSeparator.visibility = View.VISIBLE
        deviceList.visibility = View.VISIBLE
        noDevicesContainer.visibility = View.GONE
    }

    /**
     * Hides the whole results row and the list, leaving only the empty-state container.
     */
    private fun showNoResults() {
        scanProgressBar.visibility = View.GONE
        scanResults.visibility = View.GONE
        resultRescan.visibility = View.GONE
        topRowSeparator.visibility = View.GONE
        deviceList.visibility = View.GONE
        noDevicesContainer.visibility = View.VISIBLE
    }

    /**
     * Show that no BLE adapter is available
     */
    private fun showNoBleError() {
        // Reuses the empty layout but swaps in the error text and hides the description and retry
        // button, because rescanning cannot help without an adapter.
        showNoResults()
        sorryTxt.text = getString(R.string.error_msg_short)
        noDeviceDesc.visibility = View.GONE
        retryButton.visibility = View.GONE
    }

    /**
     * give the user a chance to disconnect
     */
    private fun offerDisconnect(device: HRDeviceItem) {
        val actionBottomSheet: ActionBottomSheet<HRConfirmationActions> = ActionBottomSheet.newInstance(
                listOf(
                        HRConfirmationActions.Disconnect(device),
                        HRConfirmationActions.Cancel
                )
        )
        // Any earlier confirmation subscription is dropped, so only the result from the newest
        // sheet is acted on.
        confirmationDisposable.dispose()
        confirmationDisposable = actionBottomSheet.result
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { action ->
                    if (action is HRConfirmationActions.Disconnect) {
                        // Only the Disconnect action does anything. It builds an
                        // HRConnectionRequest for that device with the second argument set to
                        // true, while Cancel is ignored.
                        viewModel.manageHRConnection(HRConnectionRequest(action.device, true))
                    }
                }
        // The sheet is shown through the child fragment manager, so it belongs to this sheet.
        actionBottomSheet.show(childFragmentManager, TAG_CONFIRMATION_ACTIONS)
    }

    companion object {

        /**
         * Key for the Bluetooth enable request code, which is read both when starting the prompt
         * and when matching the result.
         */
        private const val ARGS_BLE_ENABLE_REQUEST = "bleEnable"
        const val TAG = "HRListFragment"

        /**
         * @return new instance of HRListFragment
         */
        fun newInstance(bleEnableCode: Int): HRListFragment {
            // The request code is kept in the arguments Bundle, so it is still there when the
            // system recreates the fragment.
            val fragment = HRListFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_BLE_ENABLE_REQUEST, bleEnableCode)
            fragment.arguments = bundle
            return fragment
        }
    }
}
