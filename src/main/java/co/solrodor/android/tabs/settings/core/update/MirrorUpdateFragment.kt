/*
 * Full-screen dialog that checks for a mirror update, shows its progress and reports errors. On
 * create it reads the out-of-OOBE flag from its arguments, gets the view model and starts the
 * Bluetooth service; onDestroy stops that service and disposes the three Rx subscriptions. Once
 * the view exists, it observes view states and error events, then asks the view model to check for
 * updates. While loading or in progress the dialog cannot be cancelled. On completion it either
 * waits for a button tap (out of OOBE) or closes itself after a delay, and both paths emit true on
 * dismissUpdateObservable before dismissing.
 */
package co.solrodor.android.tabs.settings.core.update

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import co.solrodor.android.R
import co.solrodor.android.fragments.ErrorFragment
import co.solrodor.android.proto.service.BluetoothService
import co.solrodor.android.proto.service.model.BluetoothServiceModel
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.rxPostDelayed
import co.solrodor.android.util.timberSubscribe

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

private const val ERROR_FRAGMENT = "errorFragment"
/**
 * Argument key for the out-of-OOBE flag, written by newInstance and read in onCreate.
 */
const val IS_OUT_OF_OOBE = "isOutOfOOBE"

class MirrorUpdateFragment : DialogFragment() {

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

  private var isOutOfOOBE = false

  private lateinit var viewModel: MirrorUpdateViewModel

  /**
   * Emits true only when a completed update closes the dialog; the error, retry and cancel paths
   * never emit.
   */
  private val dismissUpdateSubject: PublishSubject<Boolean> = PublishSubject.create()
  val dismissUpdateObservable: Observable<Boolean> = dismissUpdateSubject

  /**
   * These start already disposed, so the dispose calls in onDestroy and the error handlers do
   * nothing harmful before any subscription exists.
   */
  private var errorDisposable: Disposable = Disposables.disposed()
  private var cancelDisposable: Disposable = Disposables.disposed()
  private var postDelayedDisposable: Disposable = Disposables.disposed()

  override fun onAttach(context: Context) {
    // Injection comes before super.onAttach so viewModelFactory is set before onCreate uses it.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing arguments bundle or a missing key both give false.
    isOutOfOOBE = arguments?.getBoolean(IS_OUT_OF_OOBE) ?: false
    setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(MirrorUpdateViewModel::class.java)
    // Started once per fragment creation and paired with the stop in onDestroy.
    startBluetoothService(viewModel.getBluetoothServiceModel())
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_mirror_update,
      container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.viewStates.observe(viewLifecycleOwner, Observer {
        when (it) {
          MirrorUpdateViewState.Loading -> renderLoading()
          MirrorUpdateViewState.InProgress -> renderInProgress()
          is MirrorUpdateViewState.Complete -> renderComplete(it.updated)
        }
      })
    viewModel.errorEvents.observe(viewLifecycleOwner, EventObserver {
      showError(it)
    })
    // Runs on every view creation, so a recreated view starts a fresh check.
    viewModel.checkForUpdates(isOutOfOOBE)
  }

  override fun onDestroy() {
    super.onDestroy()
    errorDisposable.dispose()
    cancelDisposable.dispose()
    postDelayedDisposable.dispose()
    stopBluetoothService()
  }

  private fun startBluetoothService(bluetoothServiceModel: BluetoothServiceModel) {
    activity?.let {
      BluetoothService.startService(it, bluetoothServiceModel)
    }
  }

  private fun stopBluetoothService() {
    activity?.let {
      BluetoothService.stopService(it)
    }
  }

  private fun renderLoading() {
    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
    requireView().findViewById<ImageView>(R.id.success).visibility = View.GONE
    requireView().findViewById<TextView>(R.id.message).setText(R.string.update_loading)
    // Back and outside taps cannot close the dialog while the update runs.
    isCancelable = false
  }

  private fun renderInProgress() {
    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
    requireView().findViewById<ImageView>(R.id.success).visibility = View.GONE
    requireView().findViewById<TextView>(R.id.message).setText(R.string.update_in_progress)
    isCancelable = false
  }

  private fun renderComplete(updated: Boolean) {
    // The updated flag wins over the OOBE flag. For example, updated=false with isOutOfOOBE=true
    // selects update_out_of_sync, and updated=false with isOutOfOOBE=false selects
    // mirror_is_up_to_date.
    val messageId = if (updated) {
      R.string.update_complete
    } else if (isOutOfOOBE) {
      R.string.update_out_of_sync
    } else {
      R.string.mirror_is_up_to_date
    }
    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
    requireView().findViewById<ImageView>(R.id.success).visibility = View.VISIBLE
    requireView().findViewById<ImageView>(R.id.success).contentDescription = getString(messageId)
    requireView().findViewById<TextView>(R.id.message).setText(messageId)
    isCancelable = true
    // Out of OOBE, navigation starts at once, and dismissal waits for the button tap.
    if (isOutOfOOBE) {
      viewModel.navigateToDashboard()
      requireView().findViewById<TextView>(R.id.posButton).visibility = View.VISIBLE
      requireView().findViewById<TextView>(R.id.posButton).setOnClickListener {
          dismissUpdateSubject.onNext(true)
          dismiss()
      }
    } else {
      // The closing action runs after 3000 ms; the handle is kept so onDestroy can dispose a
      // pending close.
      postDelayedDisposable = rxPostDelayed(3000) {
          dismissUpdateSubject.onNext(true)
          viewModel.navigateToDashboard()
          dismiss()
      }
    }
  }

  private fun showError(type: MirrorUpdateErrorType) {
    // The last argument is true only for RETRY.
    val errorFragment = ErrorFragment.newInstance(null, null, null, false,
        type == MirrorUpdateErrorType.RETRY)
    errorFragment.retryClick.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
        // Each subscription disposes itself on first use, so it fires once per shown error.
        errorDisposable.dispose()
        errorFragment.dismiss()
        // RETRY reruns the check with the same flag; NO_RETRY closes the whole update dialog as
        // well.
        if (type == MirrorUpdateErrorType.RETRY) {
          viewModel.checkForUpdates(isOutOfOOBE)
        } else {
          dismiss()
        }
      }.let {
      errorDisposable = it
    }
    errorFragment.cancelEvent.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
        // Cancel closes both dialogs without emitting on dismissUpdateObservable.
        cancelDisposable.dispose()
        errorFragment.dismiss()
        dismiss()
    }.let { cancelDisposable = it }
    // With no fragment manager the error dialog is never shown, though its subscriptions are still
    // made.
    fragmentManager?.let {
      errorFragment.show(it, ERROR_FRAGMENT)
    }
  }

  companion object {
    const val TAG_UPDATE = "MirrorUpdateFragment"

    /**
     * Stores the flag in arguments so onCreate can read it again after recreation.
     */
    fun newInstance(
        isOutOfOOBE: Boolean) = MirrorUpdateFragment().apply {
      arguments = Bundle(1).apply {
        putBoolean(IS_OUT_OF_OOBE, isOutOfOOBE)
      }
    }
  }
}
