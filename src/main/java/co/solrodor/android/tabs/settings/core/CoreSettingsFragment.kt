/*
 * Bottom sheet that shows a connected mirror's name, Wi-Fi network, device ID, software version,
 * brightness and sleep time, and offers rename, forget-networks, reset, disconnect and
 * update-check actions. Dependencies are injected in onAttach, before the lazily built view models
 * read the injected factory. onViewCreated then subscribes to the view model's LiveData, creates
 * the update-check presenter and binds each row and button to a view-model call. Mirror info
 * reaches the rows through viewModelObserver and updateUI, while a separate supported flag shows
 * or hides the sleep-mode row.
 */
package co.solrodor.android.tabs.settings.core

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.fragments.BaseBottomSheetFragment
import co.solrodor.android.oobe.activity.OobeActivity
import co.solrodor.android.shared.KeyRowIcon
import co.solrodor.android.shared.KeyValueRow
import co.solrodor.android.tabs.settings.MirrorUpdateCheckPresenter
import co.solrodor.android.tabs.settings.MirrorUpdateCheckViewModel
import co.solrodor.android.tabs.settings.core.model.MirrorDetailInfo
import co.solrodor.android.tabs.settings.core.renameMirror.RenameMirrorFragment
import co.solrodor.android.tabs.settings.core.sleepMode.SleepModeFragment
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.MirrorAlertDialogFragment
import co.solrodor.android.util.getQuantityStringWithZero
import co.solrodor.android.util.timberSubscribe
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_core_settings.view.*
import timber.log.Timber

class CoreSettingsFragment : BaseBottomSheetFragment() {

    override val contentLayout = R.layout.fragment_core_settings
    override val titleResource = R.string.mirror

    /**
     * Holds the subscription for the open confirmation dialog. The forget and reset dialogs both
     * write here, so only the latest one is kept for disposal in onDestroy.
     */
    var dialogDisposable: Disposable? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, which must come after onAttach has injected
     * viewModelFactory; otherwise reading the lateinit factory throws.
     */
    internal val viewModel: CoreSettingsViewModel by viewModels { viewModelFactory }
    private val checkViewModel: MirrorUpdateCheckViewModel by viewModels { viewModelFactory }
    private lateinit var checkPresenter: MirrorUpdateCheckPresenter

    /**
     * Sends each mirror-info state to updateUI. The when is a statement, so any other state
     * subtype is ignored.
     */
    private val viewModelObserver = Observer<CoreSettingsViewState> { viewState ->
        when (viewState) {
            is CoreSettingsViewState.MirrorInfoState -> {
                updateUI(viewState.mirrorInfo)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before anything
        // touches the view models.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val disconnectButton = view.findViewById<Button>(R.id.disconnectButton)
        val checkForUpdateButton = view.findViewById<Button>(R.id.checkForUpdateButton)

        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // registered again each time the view is recreated.
        setUpObservers()
        // Built once per view, using childFragmentManager for its own UI. The check button and
        // onDestroy both rely on this assignment having run.
        checkPresenter = MirrorUpdateCheckPresenter(
            this,
            checkViewModel,
            childFragmentManager,
            requireContext(),
            true
        )

        requireView().mirrorNameRow.setOnClickListener {
            showRenameMirrorDialog()
        }

        requireView().wifiNetworkRow.setOnClickListener {
            val dialog = MirrorAlertDialogFragment.newInstance(
                getString(R.string.forget_networks_title),
                getString(R.string.forget_networks_message),
                getString(R.string.forget),
                getString(R.string.cancel)
            )
            // The subscription disposes itself on the first result, so each dialog acts at most
            // once. A Positive result triggers the action, and any other result only logs.
            dialogDisposable = dialog.dialogClick.observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { result ->
                    dialogDisposable?.dispose()
                    dialog.dismiss()
                    if (result == MirrorAlertDialogFragment.Result.Positive) {
                        viewModel.forgetNetworks()
                    } else {
                        Timber.i("user canceled forget networks")
                    }
                }
            dialog.show(childFragmentManager, "mirrorAlertDialog")
        }

        disconnectButton.setOnClickListener {
            // Disconnect is requested before the sheet closes itself.
            viewModel.disconnectFromMirror()
            dismiss()
        }

        checkForUpdateButton.setOnClickListener {
            checkPresenter.checkForUpdates()
        }

        requireView().resetMirrorButton.setOnClickListener {
            val dialog = MirrorAlertDialogFragment.newInstance(
                getString(R.string.reset_mirror_title),
                getString(R.string.reset_mirror_message),
                getString(R.string.reset),
                getString(R.string.cancel)
            )
            dialogDisposable = dialog.dialogClick.observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { result ->
                    dialogDisposable?.dispose()
                    dialog.dismiss()
                    if (result == MirrorAlertDialogFragment.Result.Positive) {
                        // Reset closes this sheet immediately. Forget networks leaves it open
                        // until forgetCompleted fires.
                        viewModel.resetMirror()
                        dismiss()
                    } else {
                        Timber.i("user canceled forget networks")
                    }
                }
            dialog.show(childFragmentManager, "mirrorAlertDialog")
        }

        requireView().brightnessSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // not needed
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                //not needed
            }

            // Brightness is sent only when the touch ends, not on every step, so a drag from 20 to
            // 80 sends a single update of 80. A null seekBar sends nothing.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val value = seekBar?.progress
                value?.let {
                    viewModel.updateBrightness(value)
                }
            }
        })

        // Forget cycle completes by relaunching onboarding to reconnect the mirror to Wi-Fi
        val forgetCompleted = viewModel.forgetCompleted
        // When the forget cycle ends, the sheet closes and onboarding opens from the host
        // activity.
        forgetCompleted.observe(
            viewLifecycleOwner,
            EventObserver {
                dismiss()
                OobeActivity.launchReconnectWifi(requireActivity())
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a dialog that is still open from delivering results to this fragment's view model.
        dialogDisposable?.dispose()
        // checkPresenter is assigned in onViewCreated, so this relies on the view having been
        // created.
        checkPresenter.onDestroy()
    }

    private fun setUpObservers() {
        viewModel.mirrorInfoState.observe(viewLifecycleOwner, viewModelObserver)
        viewModel.sleepModeSupported.observe(viewLifecycleOwner, Observer<Boolean> {
            setSleepPicker(it)
        })
        Timber.d("settings setup observers")
    }

    private fun setSleepPicker(isSupported: Boolean) {
        // Unsupported hides the row. Supported attaches the listener and shows the row only when
        // it is not already visible, so repeated true values do not rebind it.
        if (!isSupported) {
            requireView().sleepMode.visibility = View.GONE
        } else if (requireView().sleepMode.visibility != View.VISIBLE) {
            requireView().sleepMode.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Uses the activity's fragment manager, not childFragmentManager, so the
                    // dialog is not a child of this sheet. If activity is null, nothing is shown.
                    val fragmentManager = activity?.supportFragmentManager
                    fragmentManager?.run {
                        SleepModeFragment.newInstance().show(this, "SleepModeFragment")
                    }
                }
            })
            requireView().sleepMode.visibility = View.VISIBLE
        }
    }

    private fun updateUI(mirrorInfo: MirrorDetailInfo?) {
        // A null info leaves every row as it was.
        mirrorInfo?.let {
            requireView().mirrorNameRow.valueText = mirrorInfo.name
            requireView().mirrorNameRow.status = KeyRowIcon.GREEN
            // The network name is wrapped in literal double quotes, so Home is shown as "Home".
            requireView().wifiNetworkRow.valueText = "\"${mirrorInfo.wifiName}\""
            requireView().wifiNetworkRow.status = KeyRowIcon.GREEN
            requireView().deviceIdRow.valueText = mirrorInfo.deviceID
            requireView().softwareVersionRow.valueText = mirrorInfo.softwareVersion
            // Setting progress here does not send brightness back, because only
            // onStopTrackingTouch calls updateBrightness.
            requireView().brightnessSeekBar.progress = mirrorInfo.brightness

            // sleepTime is passed twice, as the quantity that selects the plural form and as the
            // format argument, together with R.string.never for the helper's zero case.
            val sleepStringResId = requireContext().getQuantityStringWithZero(
                R.plurals.sleep_mode_minutes,
                R.string.never,
                mirrorInfo.sleepTime,
                mirrorInfo.sleepTime
            )
            requireView().sleepMode.valueText = sleepStringResId
        }
    }

    private fun showRenameMirrorDialog() {
        // Like the sleep picker, the rename dialog goes on the activity's fragment manager and is
        // skipped when activity is null.
        val fragmentManager = activity?.supportFragmentManager
        fragmentManager?.run {
            RenameMirrorFragment.newInstance().show(this, "RenameMirrorFragment")
        }
    }

    companion object {
        const val TAG = "AdvancedSettingsFragment"
        /**
         * Takes no arguments. The sheet gets all its data from the view models after creation.
         */
        fun newInstance(): CoreSettingsFragment {
            return CoreSettingsFragment()
        }
    }
}
