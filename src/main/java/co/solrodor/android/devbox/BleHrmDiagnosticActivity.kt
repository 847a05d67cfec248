/*
 * Runs a BLE diagnostic screen that first makes sure location permission is granted and Bluetooth
 * is available, then starts the view model's full scan. prepBleConnection acts as a gate: the
 * permission result and the Bluetooth-enable result both call it again, so the chain moves forward
 * one step per result, and any refusal finishes the activity. The view state drives which of
 * progress, list and error is visible. The report stream, observed separately, reveals a share
 * button that sends the report file through a FileProvider URI.
 */
package co.solrodor.android.devbox

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.solrodor.android.MainActivity.MainActivityRequest
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.util.PERMISSION_CODE_FINE_LOCATION
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_ble_hrm.*

class BleHrmDiagnosticActivity : MirrorActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    // Created lazily on first access, so viewModelFactory must already be set when onCreate first
    // touches viewModel, or the lateinit read throws.
    private val viewModel by viewModels<BleHrmDiagnosticViewModel> {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ble_hrm)

        list.layoutManager = LinearLayoutManager(applicationContext)
        val adapter = BleAdapter(layoutInflater, getString(R.string.mirror_unknown))
        list.adapter = adapter
        // Share stays hidden until a report arrives; the listener is replaced on each new report,
        // so a click always shares the latest file.
        viewModel.report.observe(this) { report ->
            share.visibility = View.VISIBLE
            share.setOnClickListener { shareReport(report) }
        }
        viewModel.viewStates.observe(this) { viewState ->
            when (viewState) {
                // Loading and Error hide share even if a report came earlier, while Content leaves
                // share's visibility unchanged.
                BleHrmDiagnosticViewState.Loading -> {
                    progress.visibility = View.VISIBLE
                    list.visibility = View.GONE
                    share.visibility = View.GONE
                    error.visibility = View.GONE
                }
                is BleHrmDiagnosticViewState.Content -> {
                    progress.visibility = View.GONE
                    list.visibility = View.VISIBLE
                    error.visibility = View.GONE
                    // Submits a copy sorted by name, so row order does not depend on scan order;
                    // for example, names B, A are shown as A, B.
                    adapter.submitList(viewState.items.sortedBy { it.name })
                }
                BleHrmDiagnosticViewState.Error -> {
                    progress.visibility = View.GONE
                    list.visibility = View.GONE
                    share.visibility = View.GONE
                    error.visibility = View.VISIBLE
                }
            }
        }
        // Runs the permission and Bluetooth checks on every creation of the activity.
        prepBleConnection()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // On RESULT_OK the gate runs again to re-check everything; any other result, such as
            // the user cancelling the prompt, closes the screen.
            MainActivityRequest.BLUETOOTH.id -> {
                if (resultCode == Activity.RESULT_OK) {
                    prepBleConnection()
                } else {
                    finish()
                }
            }
        }
    }

    fun shareReport(report: File) {
        // The file must lie in a path configured for this provider authority, otherwise
        // getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(this, AUTHORITY, report)
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            type = MIME_TYPE_HTML
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, getString(R.string.hrm_scan_email_body))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.hrm_scan_email_subject))
            putExtra(Intent.EXTRA_EMAIL, REPORT_RECIPIENTS)
        }
        // A null chooser title leaves the system's default title in place.
        startActivity(Intent.createChooser(intent, null))
    }

    // Order matters: location permission is checked before Bluetooth availability, and the full
    // scan starts only when both pass.
    private fun prepBleConnection() {
        when {
            isLocationPermissionGiven().not() -> requestLocationPermission()
            viewModel.isAvailable().not() -> requestBluetooth()
            else -> {
                viewModel.fullScan()
            }
        }
    }

    private fun requestBluetooth() {
        startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), MainActivityRequest.BLUETOOTH.id)
    }

    private fun isLocationPermissionGiven() = ContextCompat
        .checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // request code of the location permission request
            PERMISSION_CODE_FINE_LOCATION -> {
                // Re-checks the real permission state instead of reading grantResults, so an empty
                // result array from an interrupted request also ends in finish().
                if (isLocationPermissionGiven()) {
                    prepBleConnection()
                } else {
                    finish()
                }
            }
        }
    }
}
