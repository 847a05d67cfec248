/*
 * Runs the photo step of account creation in two modes chosen by a serialized argument, STARTED
 * and ARE_YOU_SURE, which differ in texts, animation and what Skip does. Tapping Add a photo opens
 * ChoosePhotoBottomSheet, and the pick it reports through the shared ChoosePhotoViewModel starts a
 * camera or gallery activity from the host. The host hands the result back to onActivityResult,
 * which turns it into a bitmap for AddAPhotoViewModel.uploadImage. The view model's states then
 * drive the screen: a spinner while uploading, a Continue button to the survey on success, and a
 * reset with a snackbar on error.
 */
package co.solrodor.android.accountcreation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.accountcreation.AddPhotoViewState.Content
import co.solrodor.android.accountcreation.AddPhotoViewState.ErrorState
import co.solrodor.android.accountcreation.AddPhotoViewState.UploadingState
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.shared.PhotoUploadView
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.util.ChoosePhotoBottomSheet
import co.solrodor.android.util.ChoosePhotoUtil
import co.solrodor.android.util.ChoosePhotoViewModel
import co.solrodor.android.util.ChoosePhotoViewModel.Action.ChoosePhoto
import co.solrodor.android.util.ChoosePhotoViewModel.Action.TakePhoto
import co.solrodor.android.util.GlideApp
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import timber.log.Timber

private const val ARG_STEP = "addPhotoStep"
private const val ANIMATION_ARE_YOU_SURE = "file:///android_asset/accountonboarding/are_you_sure.webp"
/**
 * Not private, unlike the other constants, so other code in the module can load the same avatar
 * animation.
 */
const val ANIMATION_USER_AVATAR = "file:///android_asset/accountonboarding/user_avatar.webp"

/**
 * Account creation step after name and city: add a profile photo from the camera or the gallery.
 * Skipping once shows the "are you sure" step; skipping again, or continuing after an upload,
 * opens the survey.
 */
class AddAPhotoFragment : MirrorFragment("Account Creation Add Photo") {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val addPhotoViewModel: AddAPhotoViewModel by viewModels { viewModelFactory }

    /**
     * Activity-scoped so the camera or gallery choice made in ChoosePhotoBottomSheet reaches here.
     */
    private val choosePhotoViewModel by activityViewModels<ChoosePhotoViewModel> { viewModelFactory }
    /**
     * Starts as an already disposed placeholder so the field is never null; each onViewCreated
     * replaces it with a live subscription that onDestroyView ends, so the subscription lasts only
     * as long as the view.
     */
    private var choosePhotoDisposable: Disposable = Disposables.disposed()
    private val photoUtil = ChoosePhotoUtil()

    /**
     * Read from the arguments on each access; absent or non-AddAPhotoStep arguments fall back to
     * STARTED, so a plain AddAPhotoFragment() behaves like newInstance(AddAPhotoStep.STARTED).
     */
    private val step: AddAPhotoStep
        get() = arguments?.getSerializable(ARG_STEP) as? AddAPhotoStep ?: AddAPhotoStep.STARTED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_add_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observing, because LiveData hands a new observer the latest state; after the
        // view is recreated, a stored Content state then redraws over this initial layout.
        setInitialUI()

        addPhotoViewModel.viewStates.observe(viewLifecycleOwner, Observer {
            when (it) {
                is UploadingState -> {
                    // No second photo can be picked while one uploads.
                    primaryButton().isEnabled = false
                    secondaryButton().visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.webpImg).visibility = View.GONE
                    photoUploadView().visibility = View.VISIBLE
                    photoUploadView().uploadingImage()
                }
                is Content -> {
                    // The primary button's listener is replaced here, so it now opens the survey
                    // instead of the photo sheet; the secondary button stays hidden from
                    // UploadingState.
                    photoUploadView().onImageUploaded(it.photo)
                    primaryButton().apply {
                        text = getString(R.string.continue_text)
                        isEnabled = true
                    }.setOnClickListener { openSurvey() }
                }
                is ErrorState -> {
                    Timber.e(it.errorMessage)
                    // Rebuilds texts, animation and buttons for the current step, including the
                    // listener that opens the photo sheet, so the user can pick again.
                    setInitialUI()
                    photoUploadView().visibility = View.GONE
                    requireView().showErrorSnackbar()
                }
            }
        })

        // Handlers run on the main thread because of observeOn, as starting activities and reading
        // resources from the fragment need.
        choosePhotoDisposable = choosePhotoViewModel.onAction
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                when (it) {
                    // Started from the activity, which hands the result on to this fragment.
                    TakePhoto -> requireActivity().startActivityForResult(
                        photoUtil.createTakePhotoIntent(requireActivity()), REQUEST_TAKE_PHOTO)
                    ChoosePhoto -> requireActivity().startActivityForResult(
                        photoUtil.createChoosePhotoIntent(StringResourceResolver(resources)), REQUEST_CHOOSE_PHOTO)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        choosePhotoDisposable.dispose()
    }

    private fun setInitialUI() {
        // Recomputed on each call, so both the first draw and an error reset follow the step
        // argument.
        val areYouSure = step == AddAPhotoStep.ARE_YOU_SURE
        requireView().findViewById<TextView>(R.id.title).text =
            getString(if (areYouSure) R.string.are_you_sure else R.string.add_a_photo_title)
        requireView().findViewById<TextView>(R.id.subtitle).text =
            getString(if (areYouSure) R.string.add_a_photo_are_you_sure_subtitle else R.string.add_a_photo_subtitle)

        val image = requireView().findViewById<ImageView>(R.id.webpImg)
        image.visibility = View.VISIBLE
        GlideApp
            .with(image.context)
            .load(Uri.parse(if (areYouSure) ANIMATION_ARE_YOU_SURE else ANIMATION_USER_AVATAR))
            .into(image)

        primaryButton().apply {
            text = getString(R.string.add_a_photo)
            isEnabled = true
        }.setOnClickListener {
            val sheet = ChoosePhotoBottomSheet.newInstance()
            sheet.show(requireActivity().supportFragmentManager, ChoosePhotoBottomSheet.TAG)
        }
        secondaryButton().apply {
            text = getString(R.string.skip_for_now)
            visibility = View.VISIBLE
        }.setOnClickListener {
            // Two-stage skip: Skip on STARTED pushes a second AddAPhotoFragment with ARE_YOU_SURE,
            // and Skip on that one goes straight to the survey without a photo.
            if (areYouSure) {
                openSurvey()
            } else {
                (activity as AccountOnBoardActivity).navigateToNextFragment({
                    newInstance(AddAPhotoStep.ARE_YOU_SURE)
                }, "AddAPhotoFragment")
            }
        }
    }

    /**
     * AccountOnBoardActivity forwards its activity results here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores canceled picks and results for any other request code, so only the two photo
        // requests reach the upload path.
        if (resultCode != Activity.RESULT_OK ||
            (requestCode != REQUEST_TAKE_PHOTO && requestCode != REQUEST_CHOOSE_PHOTO)) return
        // A null result from handleActivityResult skips the upload and shows an error snackbar,
        // provided the view still exists; a bitmap is uploaded. The data URI passed in is itself
        // null when no intent came back.
        photoUtil.handleActivityResult(requireActivity(), requestCode, data?.data)
            ?.let { addPhotoViewModel.uploadImage(it) }
            ?: view?.showErrorSnackbar()
    }

    private fun openSurvey() {
        (activity as AccountOnBoardActivity).openSurveyOnBoarding()
    }

    private fun primaryButton(): Button = requireView().findViewById(R.id.primaryButton)

    private fun secondaryButton(): Button = requireView().findViewById(R.id.secondaryButton)

    private fun photoUploadView(): PhotoUploadView = requireView().findViewById(R.id.photoUploadView)

    companion object {
        /**
         * Request codes that ChoosePhotoUtil.handleActivityResult knows: camera and gallery.
         */
        private const val REQUEST_TAKE_PHOTO = 1003
        private const val REQUEST_CHOOSE_PHOTO = 1004

        // Bundle(1) sizes the arguments for the one serialized step, which the step getter reads
        // back.
        fun newInstance(step: AddAPhotoStep): AddAPhotoFragment = AddAPhotoFragment().apply {
            arguments = Bundle(1).apply {
                putSerializable(ARG_STEP, step)
            }
        }
    }
}
