/*
 * Shows a bottom sheet that asks the user to add a profile photo, gets one from the camera or
 * gallery, uploads it and shows upload progress. Tapping the add button opens a separate chooser
 * sheet. Its choice arrives through an activity-scoped view model, which starts an activity with
 * request code 1003 or 1004. The result is resized by ChoosePhotoUtil and handed to the add-photo
 * view model, whose view states drive the buttons and the upload view. The remind-later, close and
 * don't-ask actions report to the reminder view model before dismissing, and a dismissal emits on
 * onDismiss.
 */
package co.solrodor.android.accountcreation

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import co.solrodor.android.R
import co.solrodor.android.accountcreation.AddPhotoViewState.Content
import co.solrodor.android.accountcreation.AddPhotoViewState.ErrorState
import co.solrodor.android.accountcreation.AddPhotoViewState.UploadingState
import co.solrodor.android.fragments.BaseBottomSheetFragment
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.util.ChoosePhotoBottomSheet
import co.solrodor.android.util.ChoosePhotoUtil
import co.solrodor.android.util.ChoosePhotoViewModel
import co.solrodor.android.util.ChoosePhotoViewModel.Action.ChoosePhoto
import co.solrodor.android.util.ChoosePhotoViewModel.Action.TakePhoto
import co.solrodor.android.util.GlideApp
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.timberSubscribe

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlinx.android.synthetic.main.photo_reminder_bottom_sheet.*
import kotlinx.android.synthetic.main.photo_reminder_bottom_sheet.add_photo_btn as addPhotoBtn
import kotlinx.android.synthetic.main.photo_reminder_bottom_sheet.close_btn as closeBtn
import kotlinx.android.synthetic.main.photo_reminder_bottom_sheet.dont_ask_txt as dontAskTxt
import kotlinx.android.synthetic.main.photo_reminder_bottom_sheet.photo_upload_view as photoUploadView
import kotlinx.android.synthetic.main.photo_reminder_bottom_sheet.remind_later_btn as remindLaterBtn

import timber.log.Timber

class PhotoReminderBottomSheet : BaseBottomSheetFragment() {
  /**
   * Both view models are scoped to this fragment and built by the injected factory, so they can
   * only be touched after onAttach has run injection.
   */
  private val addPhotoViewModel: AddAPhotoViewModel by viewModels { viewModelFactory }
  private val reminderViewModel: PhotoReminderViewModel by viewModels { viewModelFactory }

  override val contentLayout = R.layout.photo_reminder_bottom_sheet
  override val titleResource = 0
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  private val photoUtil = ChoosePhotoUtil()
  /**
   * Keeps the button's layout text so setInitialUI can restore it after an upload state has
   * replaced it with the done label.
   */
  private var addPhotoText: CharSequence? = null
  /**
   * A PublishSubject reaches only subscribers present when the sheet is dismissed; earlier
   * emissions are not replayed.
   */
  private val onDismissSubject = PublishSubject.create<Unit>()
  val onDismiss: Observable<Unit> = onDismissSubject

  /**
   * Activity scope lets the chooser sheet, shown through the activity's fragment manager, share
   * this instance and its onAction stream.
   */
  private val choosePhotoViewModel by activityViewModels<ChoosePhotoViewModel> { viewModelFactory }
  /**
   * Starts out already disposed so onDestroyView can dispose it even when setObservers never ran.
   */
  private var choosePhotoDisposable: Disposable = Disposables.disposed()

  companion object {
    const val TAG = "PhotoReminderBottomSheet"
    fun newInstance() = PhotoReminderBottomSheet()
  }

  override fun onAttach(context: Context) {
    // Injection comes before super.onAttach and before any view model access, because the view
    // model delegates read viewModelFactory.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Read before setInitialUI or any view state changes the button text.
    addPhotoText = addPhotoBtn.text
    setInitialUI()
    setObservers()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    choosePhotoDisposable.dispose()
  }

  /**
   * Also resets the sheet after an upload error, so it re-registers the add button listener that
   * the Content state had replaced with a plain dismiss.
   */
  internal fun setInitialUI() {
    addPhotoBtn.isEnabled = true
    addPhotoText?.let { addPhotoBtn.text = it }
    remindLaterBtn.visibility = View.VISIBLE
    webpImg.visibility = View.VISIBLE
    GlideApp
        .with(webpImg.context)
        .load(Uri.parse("file:///android_asset/accountonboarding/user_avatar.webp"))
        .into(webpImg)

    addPhotoBtn.setOnClickListener { showPhotoBottomSheet() }
    remindLaterBtn.setOnClickListener {
      reminderViewModel.onRemindMeLaterClick()
      dismiss()
    }
    dontAskTxt.apply {
      paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }.setOnClickListener {
      reminderViewModel.ignoreFutureReminders()
      dismiss()
    }
    // Reads the current value once, so a null value hides the link; the observer in setObservers
    // updates it on later changes.
    dontAskTxt.visibility = if (reminderViewModel.showDontAskAgain.value == true) View.VISIBLE else View.GONE
    closeBtn.setOnClickListener {
      reminderViewModel.onRemindMeLaterClick()
      dismiss()
    }
  }

  private fun setObservers() {
    reminderViewModel.showDontAskAgain.observe(viewLifecycleOwner, Observer { showDontAskAgain ->
      dontAskTxt.visibility = if (showDontAskAgain) View.VISIBLE else View.GONE
    })

    addPhotoViewModel.viewStates.observe(viewLifecycleOwner, Observer {
      when (it) {
        is Content -> {
          // After a successful upload the button only closes the sheet.
          addPhotoBtn.apply {
            text = getString(R.string.done)
            isEnabled = true
          }.setOnClickListener { dismiss() }

          photoUploadView.onImageUploaded(it.photo)
        }
        is ErrorState -> {
          // The initial buttons come back and the upload view is hidden, so the user can pick a
          // photo again.
          setInitialUI()
          photoUploadView.visibility = View.GONE
          showErrorSnackbar(IllegalStateException(it.errorMessage))
        }
        is UploadingState -> {
          addPhotoBtn.apply {
            text = getString(R.string.done)
            isEnabled = false
          }
          remindLaterBtn.visibility = View.GONE
          dontAskTxt.visibility = View.GONE
          webpImg.visibility = View.GONE
          photoUploadView.visibility = View.VISIBLE
          photoUploadView.uploadingImage()
        }
      }
    })

    // Observed on the main thread because the handlers start activities. The subscription is kept
    // so onDestroyView can end it and a recreated view does not handle each action twice.
    choosePhotoDisposable = choosePhotoViewModel.onAction
        .observeOn(AndroidSchedulers.mainThread())
        .timberSubscribe {
          when (it) {
            TakePhoto -> takePhoto()
            ChoosePhoto -> choosePhoto()
          }
        }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only RESULT_OK with request code 1003 or 1004 leads to an upload. A null result from
    // handleActivityResult is reported as a resize error, and any result code other than OK or
    // canceled is logged as an error.
    when (resultCode) {
      Activity.RESULT_OK -> {
        // 1003: camera capture, 1004: gallery pick
        if (requestCode == 1004 || requestCode == 1003) {
          val context = requireContext()
          photoUtil.handleActivityResult(context, requestCode, data?.data)
              ?.run {
                addPhotoViewModel.uploadImage(this)
              }
              ?: showErrorSnackbar(IllegalStateException("Account creation error with bitmap resize"))
        }
      }

      // A cancelled camera or gallery activity leaves the sheet unchanged and shows no error.
      Activity.RESULT_CANCELED -> return

      else -> showErrorSnackbar(IllegalArgumentException("AddAPhotoFragment onActivityResult is $resultCode"))
    }
  }

  private fun showPhotoBottomSheet() {
    // When the fragment has no activity, nothing is shown.
    activity?.run {
      val photoBottomSheetFragment = ChoosePhotoBottomSheet.newInstance()
      photoBottomSheetFragment.show(supportFragmentManager, photoBottomSheetFragment.tag)
    }
  }

  private fun takePhoto() {
    // The request codes here must match the ones onActivityResult accepts.
    startActivityForResult(photoUtil.createTakePhotoIntent(requireActivity()), 1003)
  }

  private fun choosePhoto() {
    startActivityForResult(
        photoUtil.createChoosePhotoIntent(StringResourceResolver(resources)), 1004
    )
  }

  /**
   * The snackbar is anchored to webpImg; the exception's message goes only to the Timber log.
   */
  internal fun showErrorSnackbar(exc: Exception) {
    webpImg.showErrorSnackbar()
    Timber.e(exc)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Emitted after the base class has handled the dismissal.
    onDismissSubject.onNext(Unit)
  }
}
