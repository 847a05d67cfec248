package co.solrodor.android.util

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import co.solrodor.android.R
import co.solrodor.android.fragments.BaseBottomSheetFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ChoosePhotoBottomSheet  : BaseBottomSheetFragment() {

    override fun getContentLayout(): Int = R.layout.choose_photo_bottom_sheet
    override fun getTitleResource(): Int = 0

    /**
     * Injection happens before super.onAttach so viewModelFactory is set before anything can read
     * it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so the chosen action still reaches the activity after this
     * sheet is dismissed.
     */
    private val viewModel : ChoosePhotoViewModel by activityViewModels<ChoosePhotoViewModel> { viewModelFactory }

    companion object {
        const val TAG = "ChoosePhotoBottomSheet"
        fun newInstance(): ChoosePhotoBottomSheet = ChoosePhotoBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon and the label of each row run the same handler, which dismisses first and then
        // passes the choice to the shared view model.
        listOf<View>(
            requireView().findViewById(R.id.cameraImg),
            requireView().findViewById(R.id.takePhotoTxt)
        ).forEach { view ->
            view.setOnClickListener {
                dismiss()
                viewModel.takePhoto()
            }
        }

        listOf<View>(
            requireView().findViewById(R.id.galleryImage),
            requireView().findViewById(R.id.choosePhotoTxt)
        ).forEach { view ->
            view.setOnClickListener {
                dismiss()
                viewModel.choosePhoto()
            }
        }

        listOf<View>(
            requireView().findViewById(R.id.cancelImg),
            requireView().findViewById(R.id.cancelText)
        ).forEach { view ->
            view.setOnClickListener {
                dismiss()
                viewModel.cancel()
            }
        }
    }
}
