/*
 * Shows a bottom sheet that lists audio output devices and lets the user connect, disconnect or
 * forget them, using a view model shared with the parent fragment. Device data comes from the view
 * model's viewStates LiveData into the adapter through the observer, which also picks one of three
 * screen states: scanning, empty or results. User actions go the other way as Rx streams from the
 * adapter, observed on the main thread from onViewCreated and cleared in onDestroyView.
 * Disconnecting a listed device first goes through a confirmation sheet, whose result subscription
 * is kept apart so that only the latest one acts.
 */
package co.solrodor.android.music

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.MessageHelper
import co.solrodor.android.R
import co.solrodor.android.fragments.AnalyticsBottomSheetFragment
import co.solrodor.android.fragments.DismissIcon
import co.solrodor.android.ui.ActionBottomSheet
import co.solrodor.android.util.timberSubscribe

import com.solrodor.proto.audio.AudioDeviceState

import dagger.android.support.AndroidSupportInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

import kotlinx.android.synthetic.main.fragment_music_output.view.*

import timber.log.Timber

private const val TAG_CONFIRMATION_ACTIONS = "confirmationActions"

class MusicOutputFragment : AnalyticsBottomSheetFragment("Audio Devices Sheet") {
    override val contentLayout = R.layout.fragment_music_output
    override val titleResource: Int = R.string.audio_output

    /**
     * The view model is scoped to the parent fragment, so its state outlives this sheet and is
     * shared with the parent. requireParentFragment throws if the sheet has no parent fragment.
     */
    private val musicOutputViewModel by viewModels<MusicOutputViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Holds the adapter subscriptions made in onViewCreated. clear() in onDestroyView, unlike
     * dispose(), leaves the container usable if the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var musicOutputAdapter: MusicOutputAdapter

    /**
     * Starts already disposed so that offerDisconnect can call dispose() on its first use without
     * a null check.
     */
    private var confirmationDisposable = Disposables.disposed()

    /**
     * Each Content state replaces the whole item list and redraws it. Scanning takes priority;
     * otherwise a list of one item or none shows the empty state. For example, a MirrorSpeakers
     * item plus two ExternalDevice items gives showResults(2), because only ExternalDevice items
     * are counted.
     */
    private val musicOutputObserver = Observer<MusicOutputViewState> { musicOutputViewState ->
        Timber.d("musicOutputObserver() $musicOutputViewState")
        when (musicOutputViewState) {
            is MusicOutputViewState.Content -> {
                musicOutputAdapter.items = musicOutputViewState.items
                musicOutputAdapter.notifyDataSetChanged()
                when {
                    musicOutputViewState.isScanning -> showScanning()
                    musicOutputViewState.items.size <= 1 -> showEmptyState()
                    else -> showResults(musicOutputViewState.items.filterIsInstance<MusicOutputAdapterItem.ExternalDevice>().size)
                }
            }
            is MusicOutputViewState.Error -> MessageHelper.showToast(requireContext(), getString(R.string.update_error_title))
        }
    }

    /**
     * Starts as CHEVRON and is overwritten from the arguments in onCreateView. It is exposed
     * through the dismissIcon override.
     */
    private var dismissIconType = DismissIcon.CHEVRON

    companion object {
        private const val ARG_DISMISS_ICON = "dismiss_icon_arg"
        /**
         * Stores the enum in the arguments bundle as a Serializable, so it survives fragment
         * recreation.
         */
        fun newInstance(dismissIcon: DismissIcon = DismissIcon.CHEVRON) =
                MusicOutputFragment().apply {
                    arguments = bundleOf(ARG_DISMISS_ICON to dismissIcon)
                }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, which is the order dagger-android expects for
        // support fragments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reads back the value stored by newInstance. The cast expects the sheet to have been
        // built through newInstance.
        dismissIconType = arguments?.getSerializable(ARG_DISMISS_ICON) as DismissIcon
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made for each view, so the subscriptions below bind only to this view's
        // adapter.
        musicOutputAdapter = MusicOutputAdapter()

        requireView().outputList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = musicOutputAdapter
        }

        // Tapping a device connects it. Tapping the MirrorSpeakers entry instead disconnects
        // whichever external device is currently connected.
        compositeDisposable.add(musicOutputAdapter.musicOutputSelect.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
            when (it) {
                is MusicOutputAdapterItem.ExternalDevice -> musicOutputViewModel.connectAudioDevice(it.audioDevice)
                is MusicOutputAdapterItem.MirrorSpeakers -> disconnectExternalDevice()
            }
        })

        // The list is requested again after forgetting a device, so that the forgotten device
        // drops out of the shown items.
        compositeDisposable.add(musicOutputAdapter.forgetDeviceClicked.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
            musicOutputViewModel.forgetAudioDevice(it.audioDevice)
            musicOutputViewModel.getAudioDevices()
        })

        compositeDisposable.add(musicOutputAdapter.disconnectRequested.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
            offerDisconnect(it)
        })

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and never
        // reaches requireView on a dead view.
        musicOutputViewModel.viewStates.observe(viewLifecycleOwner, musicOutputObserver)

        with(requireView().resultRescan) {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

            setOnClickListener { rescan() }
        }

        requireView().retryButton.apply {
            setOnClickListener { rescan() }
        }

        with(requireView().help) {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // If no activity can open the help page, the exception is logged and a toast is shown
            // instead of a crash.
            setOnClickListener {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://support.example/pair-bluetooth-speakers-or-headphones"))
                    )
                } catch (exception: Exception) {
                    Timber.e(exception)
                    Toast.makeText(requireContext(), R.string.update_error_title, Toast.LENGTH_LONG).show()
                }
            }
        }

        // A scan runs each time the view is created, and the scanning state shows at once.
        rescan()
    }

    override val dismissIcon: DismissIcon
        get() = dismissIconType

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }

    /**
     * The scanning state shows first; the observer then switches to empty or results when a
     * non-scanning Content state arrives.
     */
    private fun rescan() {
        showScanning()
        musicOutputViewModel.getAudioDevices()
    }

    private fun disconnectExternalDevice() {
        // Only the first connected ExternalDevice is acted on. If no device is connected, nothing
        // happens.
        val connectedExternalDevice = musicOutputAdapter.items.filterIsInstance<MusicOutputAdapterItem.ExternalDevice>().firstOrNull { it.audioDevice.state == AudioDeviceState.CONNECTED }
        Timber.d("disconnectExternalDevice() $connectedExternalDevice")
        connectedExternalDevice?.audioDevice?.let { musicOutputViewModel.disconnectAudioDevice(it) }
    }

    /**
     * This method, showEmptyState and showResults each set the same six views, so each call fully
     * defines the screen and the three states never mix.
     */
    private fun showScanning() {
        requireView().scanProgressBar.visibility = View.VISIBLE
        requireView().scanResults.apply {
            visibility = View.VISIBLE
            setText(R.string.scanning)
        }
        requireView().resultRescan.visibility = View.GONE
        requireView().topRowSeparator.visibility = View.VISIBLE
        requireView().noDevicesContainer.visibility = View.GONE

        requireView().outputList.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        requireView().scanProgressBar.visibility = View.GONE
        requireView().scanResults.visibility = View.GONE
        requireView().resultRescan.visibility = View.GONE
        requireView().topRowSeparator.visibility = View.GONE
        requireView().noDevicesContainer.visibility = View.VISIBLE

        requireView().outputList.visibility = View.GONE
    }

    private fun showResults(size: Int) {
        requireView().scanProgressBar.visibility = View.GONE
        requireView().scanResults.apply {
            visibility = View.VISIBLE
            text = getString(R.string.devices_found, size)
        }
        requireView().resultRescan.visibility = View.VISIBLE
        requireView().topRowSeparator.visibility = View.VISIBLE
        requireView().noDevicesContainer.visibility = View.GONE

        requireView().outputList.visibility = View.VISIBLE
    }

    private fun offerDisconnect(item: MusicOutputAdapterItem.ExternalDevice) {
        val actionsSheet = ActionBottomSheet.newInstance(listOf(AudioConfirmationActions.Disconnect, AudioConfirmationActions.Cancel))
        // Disposing the earlier subscription means an older sheet still on screen can no longer
        // disconnect its device; only the latest offer acts.
        confirmationDisposable.dispose()
        confirmationDisposable = actionsSheet.result.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
            // Only Disconnect acts. Cancel, or any other result, leaves the device untouched.
            if (it == AudioConfirmationActions.Disconnect) {
                // This acts on the item passed in.
                musicOutputViewModel.disconnectAudioDevice(item.audioDevice)
            }
        }
        actionsSheet.show(childFragmentManager, TAG_CONFIRMATION_ACTIONS)
    }
}
