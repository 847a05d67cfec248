/*
 * Shows the Wi-Fi networks found during setup and passes the chosen one to the activity-scoped
 * OobeViewModel. Its scanResults LiveData fills the adapter. Rescan asks for a new scan and
 * restarts a spinner that stops after SPINNER_DELAY, showing an empty message if no rows exist by
 * then. Networks the view model flags as guest must be confirmed in a dialog before selection.
 */
package co.solrodor.android.oobe.fragments.wifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.isUnsafe
import co.solrodor.android.oobe.activity.OobeViewModel
import co.solrodor.android.oobe.activity.OobeWifiDataRecorder
import co.solrodor.android.util.MirrorAlertDialogFragment
import co.solrodor.android.util.timberSubscribe
import com.solrodor.proto.network.ScanResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_mirror_wifi.*

private const val TAG_CONFIRM = "guestConfirm"

/**
 * Delay passed to postDelayed before the spinner stops and the empty-list check runs.
 */
private const val SPINNER_DELAY = 10000

class WifiScanFragment : MirrorFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through the injected factory, so the factory must be set before first use.
     */
    private val flowViewModel by activityViewModels<OobeViewModel> { viewModelFactory }
    /**
     * Starts already disposed, so the first dispose() call is harmless before any dialog exists.
     */
    private var confirmDisposable: Disposable = Disposables.disposed()
    private lateinit var adapter: WifiScanAdapter

    companion object {
        fun newInstance(): WifiScanFragment {
            return WifiScanFragment().also {
                OobeWifiDataRecorder.log("fragment created $it")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OobeWifiDataRecorder.log("WifiScanFragment created: $this")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_mirror_wifi, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays disabled until the first spinner timeout calls resetScanState.
        rescan.isEnabled = false
        mirrorScanList.layoutManager = LinearLayoutManager(context)

        adapter = WifiScanAdapter {
            if (flowViewModel.isGuestNetwork(it)) {
                confirmGuestNetwork(it)
            } else {
                flowViewModel.onWiFiNetworkSelected(it)
            }
        }

        mirrorScanList.adapter = adapter

        rescan.setOnClickListener {
            enableScanState()
            flowViewModel.onWiFiRescanRequested()
        }

        OobeWifiDataRecorder.log("observing ${flowViewModel.scanResults} from $flowViewModel into $this")
        flowViewModel.scanResults.observe(viewLifecycleOwner, Observer {
            OobeWifiDataRecorder.log("received ${(it ?: listOf()).size} from ${flowViewModel.scanResults} from $flowViewModel into $this")

            // Drops lists shorter than the one shown. With 5 rows, a list of 3 is ignored, while 5
            // or 7 replaces it. Null counts as empty, so it only applies while no rows exist.
            if ((it ?: listOf()).size >= adapter.scanResults.size) {
                showContent(it ?: listOf())
            }
        })

        enableScanState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        OobeWifiDataRecorder.log("WifiScanFragment view destroyed: $this (adapter.itemCount: ${adapter.itemCount})")
    }

    override fun onDestroy() {
        super.onDestroy()
        OobeWifiDataRecorder.log("WifiScanFragment destroyed: $this")
        // Stops a late dialog click from reaching the view model after the fragment is gone.
        confirmDisposable.dispose()
    }

    private fun showContent(scanResults: List<ScanResult>) {
        adapter.scanResults = scanResults
        emptyMessage.visibility = View.GONE
    }

    private fun enableScanState() {
        rescan.startAnimating(getString(R.string.scanning))
        emptyMessage.visibility = View.GONE

        // Stop the spinner after the timeout and show the empty message if nothing arrived
        postDelayed(SPINNER_DELAY) {
            // A null activity also makes this comparison false, so the UI is then left alone.
            if (activity?.isUnsafe() == false) {
                resetScanState()
                // Rows kept from an earlier scan suppress both the report and the empty message.
                if (adapter.itemCount == 0) {
                    OobeWifiDataRecorder.send("OOBE WiFi scan returned no results in timeout period")
                    emptyMessage.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun resetScanState() {
        rescan.isEnabled = true
        rescan.stopAnimating()
    }

    private fun confirmGuestNetwork(scanResult: ScanResult) {
        val alertDialogFragment = MirrorAlertDialogFragment.newInstance(
            getString(R.string.confirmation_required),
            getString(R.string.wifi_confirmation_message),
            getString(R.string.continue_text),
            getString(android.R.string.cancel)
        )

        // Drops the previous dialog's subscription, so only the newest dialog can select a
        // network.
        confirmDisposable.dispose()
        // Disposes itself on the first click, and only Positive selects the network.
        confirmDisposable = alertDialogFragment.dialogClick.observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { result ->
                confirmDisposable.dispose()
                if (result == MirrorAlertDialogFragment.Result.Positive) {
                    flowViewModel.onWiFiNetworkSelected(scanResult)
                }
            }

        alertDialogFragment.show(childFragmentManager, TAG_CONFIRM)
    }
}
