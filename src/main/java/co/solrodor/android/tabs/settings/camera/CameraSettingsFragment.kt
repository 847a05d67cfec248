/*
 * Bottom sheet that shows whether the mirror's camera is on and lets the user toggle it through a
 * confirmation dialog. State flows from CameraSettingsViewModel's viewStates into the cameraOnRow,
 * and taps on that row call back into the view model. Its events stream delivers CameraEvent
 * values, which this fragment turns into MirrorDialogFragment dialogs. Only a positive click in
 * the toggle dialog calls updateCameraPermission. The single dialogDisposable holds the click
 * subscription of the newest dialog; it is replaced for each new dialog and disposed with the
 * view.
 */
package co.solrodor.android.tabs.settings.camera

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.fragments.BaseBottomSheetFragment
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.fragments.safeDismiss
import co.solrodor.android.shared.KeyRowIcon
import co.solrodor.android.shared.KeyValueButtonRow
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.timberSubscribe
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Both the toggle dialog and the info dialog are shown under this one tag.
 */
private const val TAG_UPDATE_CAMERA_PERMISSIONS = "updateCameraPermissions"

class CameraSettingsFragment : BaseBottomSheetFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * This delegate reads viewModelFactory the first time viewModel is accessed, so injection must
   * already have run by then.
   */
  private val viewModel: CameraSettingsViewModel by viewModels {
    viewModelFactory
  }

  override val contentLayout: Int = R.layout.fragment_camera

  override val titleResource: Int = R.string.settings_camera_on_title

  /**
   * It starts as an already-disposed Disposable, so dispose() can be called before the first
   * dialog exists without a null check.
   */
  private var dialogDisposable: Disposable = Disposables.disposed()

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so that the lateinit viewModelFactory is set before
    // onViewCreated first reads viewModel.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observing with viewLifecycleOwner ties the observer to the view, so requireView() has a view
    // to return whenever this runs.
    viewModel.viewStates.observe(viewLifecycleOwner, Observer {
      if (it is CameraViewState.Content) {
        requireView().findViewById<KeyValueButtonRow>(R.id.cameraOnRow).buttonTitle = if (it.isEnabled) {
            getString(R.string.enabled)
          } else {
            getString(R.string.disabled)
          }

        requireView().findViewById<KeyValueButtonRow>(R.id.cameraOnRow)
          .status = if (it.isEnabled) KeyRowIcon.GREEN else KeyRowIcon.RED
        requireView().findViewById<KeyValueButtonRow>(R.id.cameraOnRow)
          .onActionTapListener = null
        // The listener captures the isEnabled of the state that set it, and each new Content
        // replaces it with the latest value.
        requireView().findViewById<KeyValueButtonRow>(R.id.cameraOnRow)
          .onActionTapListener = {
            viewModel.handleModal(it.isEnabled)
          }
        requireView().findViewById<KeyValueButtonRow>(R.id.cameraOnRow)
          .onInfoTapListener = {
            viewModel.handleInfoModal()
          }
      } else if (it is CameraViewState.Error) {

      }
    })

    // ShowModal(true), for example, leads to showModal(true), which builds the disable-camera
    // dialog.
    viewModel.events.observe(viewLifecycleOwner, EventObserver { event ->
      when (event) {
        is CameraEvent.ShowModal -> {
          showModal(event.isEnabled)
        }
        is CameraEvent.OpenInfoModal -> {
          showInfoModal()
        }
      }
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Disposing with the view stops clicks from a dialog that is still open from reaching the view
    // model afterwards.
    dialogDisposable.dispose()
  }

  /**
   * Show modal for warning user before enabling or disabling mirror's camera.
   */
  private fun showModal(isEnabled: Boolean) {
    // isEnabled is the current state, so the dialog offers the opposite: true picks
    // disable_mirror_camera_title, disable_camera and the other disable texts, and false picks the
    // enable texts.
    with(
      MirrorDialogFragment.newInstance(
        when (isEnabled) {
          true -> R.string.disable_mirror_camera_title
          false -> R.string.enable_mirror_camera_title
        },
        when (isEnabled) {
          true -> R.string.disable_mirror_camera_description
          false -> R.string.enable_mirror_camera_description
        },
        when (isEnabled) {
          true -> R.string.disable_camera
          false -> R.string.enable_camera
        },
        when (isEnabled) {
          true -> R.string.disable_mirror_negative
          false -> R.string.enable_mirror_negative
        },
      )
    ) {
      // The previous dialog's subscription is dropped first, so only the newest dialog's clicks
      // are handled.
      dialogDisposable.dispose()
      dialogDisposable = selectClick
        .observeOn(AndroidSchedulers.mainThread())
        .timberSubscribe { action ->
          safeDismiss()
          // Every action dismisses the dialog, but only PosBtnClick applies the change, passing
          // the same isEnabled the dialog was built with.
          if (action == MirrorDialogFragment.DialogAction.PosBtnClick) viewModel.updateCameraPermission(isEnabled)
        }

      show(this@CameraSettingsFragment.childFragmentManager, TAG_UPDATE_CAMERA_PERMISSIONS)
    }
  }

  /**
   * Show modal with information about the mirror's camera.
   */
  private fun showInfoModal() {
    // Passes null where showModal passes the negative button text, and any click only dismisses.
    with(
      MirrorDialogFragment.newInstance(
        R.string.mirror_camera,
        R.string.mirror_camera_info_description,
        R.string.got_it,
        null
      )
    ) {
      dialogDisposable.dispose()
      dialogDisposable = selectClick
        .observeOn(AndroidSchedulers.mainThread())
        .timberSubscribe { safeDismiss() }

      show(this@CameraSettingsFragment.childFragmentManager, TAG_UPDATE_CAMERA_PERMISSIONS)
    }
  }

  companion object {

    const val TAG = "CameraSettingsFragment"

    /**
     * Takes no arguments, because all state comes from the injected view model.
     */
    fun newInstance(): CameraSettingsFragment {
      return CameraSettingsFragment()
    }
  }
}
