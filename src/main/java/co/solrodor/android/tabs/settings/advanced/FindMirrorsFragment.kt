/*
 * Bottom sheet that scans for mirrors over Bluetooth LE and lets the user pick one. When the view
 * is created, it sets up the list, observes the view model's states and its Bluetooth-enable
 * requests, and then starts askToEnableBle. That path checks location permission and asks for it
 * when it is missing, and only calls findMirrors once the permission is granted. The permission
 * answer and the Bluetooth dialog answer both come back into the same path, and a refusal closes
 * the sheet. Tapping a mirror opens BleMirrorFragment for it and dismisses this sheet.
 */
package co.solrodor.android.tabs.settings.advanced

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MainActivity
import co.solrodor.android.R
import co.solrodor.android.fragments.BaseBottomSheetFragment
import co.solrodor.android.tabs.settings.advanced.FindMirrorsViewModel.ViewState
import co.solrodor.android.util.EventObserver
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

private const val PERMISSION_REQUEST_LOCATION = 3403

class FindMirrorsFragment : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "FindMirrorsFragment"

        fun newInstance(): FindMirrorsFragment {
            return FindMirrorsFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: FindMirrorsViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before the lazy
        // viewModels delegate is first read in onViewCreated.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override val contentLayout: Int = R.layout.fragment_find_mirrors

    override val titleResource: Int = R.string.scan_mirrors_ble

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FindMirrorsAdapter(layoutInflater) {
            // The detail sheet goes on parentFragmentManager, the same manager that holds this
            // sheet, so it stays shown after this sheet is dismissed on the next line.
            BleMirrorFragment.newInstance(it).show(parentFragmentManager, "BleMirrorFragment")
            dismiss()
        }

        requireView().findViewById<RecyclerView>(R.id.mirrors).run {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            this.adapter = adapter
            addItemDecoration(
                    DividerItemDecoration(
                            requireActivity(),
                            DividerItemDecoration.VERTICAL
                    )
            )
        }

        // The layout's own title is captured once, before any state changes it, so that Error can
        // restore it after Empty has replaced it with the empty-list text.
        val defaultErrorTitle = requireView().findViewById<TextView>(R.id.errorTitleTextView).text

        // Every branch sets all three visibilities, so whatever the previous state showed is fully
        // overwritten. The list is made INVISIBLE rather than GONE, so it keeps its layout space.
        viewModel.viewStates.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                ViewState.Loading -> {
                    requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.mirrors).visibility = View.INVISIBLE
                    requireView().findViewById<View>(R.id.errorContainer).visibility = View.GONE
                }
                is ViewState.Content -> {
                    requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.mirrors).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.errorContainer).visibility = View.GONE
                    // The adapter compares this list with the current one using RowDiffer and
                    // updates only the rows that changed.
                    adapter.submitList(viewState.mirrors)
                }
                ViewState.Empty -> {
                    requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.mirrors).visibility = View.INVISIBLE
                    requireView().findViewById<View>(R.id.errorContainer).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.errorTitleTextView).setText(R.string.find_mirrors_empty_title)
                    // The retry listener is set again on each Empty or Error state. Both states
                    // rerun the permission check and the scan instead of only retrying the scan.
                    requireView().findViewById<Button>(R.id.error_retry_button).setOnClickListener {
                        askToEnableBle()
                    }
                }
                ViewState.Error -> {
                    requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.mirrors).visibility = View.INVISIBLE
                    requireView().findViewById<View>(R.id.errorContainer).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.errorTitleTextView).text = defaultErrorTitle
                    requireView().findViewById<Button>(R.id.error_retry_button).setOnClickListener {
                        askToEnableBle()
                    }
                }
            }
        }

        viewModel.enableBluetooth.observe(viewLifecycleOwner, EventObserver {
            // The system dialog's answer comes back in onActivityResult under the BLUETOOTH
            // request id.
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), MainActivity.MainActivityRequest.BLUETOOTH.id)
        })

        // The first scan attempt starts on every view creation. If permission is missing, it
        // starts with a permission request instead.
        askToEnableBle()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes other than BLUETOOTH are ignored here. If the user turns Bluetooth on, the
        // check-and-scan path reruns; any other result closes the sheet.
        if (requestCode == MainActivity.MainActivityRequest.BLUETOOTH.id) {
            if (resultCode == Activity.RESULT_OK) {
                askToEnableBle()
            } else {
                dismiss()
            }
        }
    }

    /**
     * The default of false means a missing permission leads to a request. After the user answers,
     * the flag is true, so a refusal dismisses the sheet instead of asking again in a loop.
     */
    private fun askToEnableBle(dismissIfNoPermission: Boolean = false) {
        if (isLocationPermissionGiven()) {
            viewModel.findMirrors()
        } else if (dismissIfNoPermission) {
            dismiss()
        } else {
            requestLocationPermission()
        }
    }

    private fun isLocationPermissionGiven(): Boolean {
        return ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocationPermission() {
        // The fragment's own requestPermissions is used, so the answer comes to this fragment's
        // onRequestPermissionsResult with PERMISSION_REQUEST_LOCATION.
        requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSION_REQUEST_LOCATION
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The grant results are ignored; askToEnableBle checks the permission again
        if (requestCode == PERMISSION_REQUEST_LOCATION) {
            askToEnableBle(dismissIfNoPermission = true)
        }
    }

}
