/*
 * Shows the scanned mirrors plus a fixed "set up a new mirror" row, lets the user pick one, and
 * passes the choice to the activity-wide OobeViewModel. Data flows from
 * flowViewModel.availableMirrors into localViewModel.updateItems, and then from
 * localViewModel.items into the adapter and the validate button. The adapter is given
 * localViewModel so that its rows can work with the same list state. The validate button sends
 * either a mirror service or the set-up choice, and a close tap forwards to
 * flowViewModel.onBackPressed. After the scan period, the progress bar gives way to a "don't see
 * it" option.
 */
package co.solrodor.android.oobe.fragments.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.analytics.events.datacollection.OobeStep
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.oobe.activity.OobeViewModel
import timber.log.Timber
import javax.inject.Inject

/**
 * 30000 ms is 30 seconds of visible progress before the fallback option appears.
 */
private const val PROGRESS_PERIOD_MILLISECONDS = 30000

internal class ScanMirrorsFragment : MirrorFragment() {
    companion object {
        fun newInstance() = ScanMirrorsFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This model is scoped to this fragment, while flowViewModel is shared with the activity; both
     * are built lazily from viewModelFactory, so it must be injected before either is first read.
     */
    private val localViewModel by viewModels<ScanMirrorsViewModel> { viewModelFactory }

    internal val flowViewModel by activityViewModels<OobeViewModel> { viewModelFactory }

    private lateinit var mirrorScanAdapter: ScanMirrorsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_mirror_scan, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mirrorScanAdapter = ScanMirrorsAdapter(localViewModel)

        requireView().findViewById<RecyclerView>(R.id.mirrorList).also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.adapter = mirrorScanAdapter
        }

        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            flowViewModel.onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.dontSeeText).setOnClickListener {
            flowViewModel.onMirrorNotSeenClicked()
            analyticsManager.track(OobeStep(OobeStep.Companion.Steps.DONT_SEE_MIRROR))
        }

        // A null emission is skipped; each non-null list is merged into the local items rather
        // than replacing them.
        flowViewModel.availableMirrors.observe(viewLifecycleOwner, Observer {

            localViewModel.updateItems(it ?: return@Observer)
        })

        localViewModel.items.observe(viewLifecycleOwner, Observer { services ->
            mirrorScanAdapter.submitList(services)

            // At most one row is expected to be selected, and only the first one found counts.
            val selected = services.firstOrNull { it.isSelected }

            // The listener is re-registered on every emission, so a tap always acts on the
            // selection captured from the latest list.
            requireView().findViewById<Button>(R.id.validateButton).setOnClickListener {
                val item = selected?.item
                when {
                    item == ScanMirrorItem.SetUpNewMirror -> {
                        flowViewModel.onSetUpNewMirrorSelected()
                    }
                    item is ScanMirrorItem.Mirror -> {
                        flowViewModel.onMirrorSelected(item.service)
                    }
                    else -> {
                        Timber.e(IllegalStateException("Could not get selected mirror from list"))
                    }
                }
            }
            // With no selected row the button stays disabled, so the error branch above is reached
            // only for a selected item that is neither a mirror nor the set-up entry.
            requireView().findViewById<Button>(R.id.validateButton).isEnabled = selected != null
        })

        // After the scan period, show the "don't see it" option and hide the progress bar
        postDelayed(PROGRESS_PERIOD_MILLISECONDS) {
            requireView().findViewById<TextView>(R.id.dontSeeText)?.isVisible = true
            requireView().findViewById<ProgressBar>(R.id.progressBar)?.isVisible = false
        }
    }
}
