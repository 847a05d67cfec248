/*
 * Bottom sheet that offers three choices: take a photo, pick one from the gallery, or cancel. Each
 * choice can be reached through both an icon and a text label. Every tap first dismisses the sheet
 * and then reports the choice to a view model shared with the host activity.
 */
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

    override val contentLayout: Int = R.layout.choose_photo_bottom_sheet
    override val titleResource: Int = 0

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is already set when the view
        // model is first needed.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * activityViewModels scopes the view model to the activity, so it outlives this sheet.
     */
    private val viewModel : ChoosePhotoViewModel by activityViewModels<ChoosePhotoViewModel> { viewModelFactory }

    companion object {
        const val TAG = "ChoosePhotoBottomSheet"
        fun newInstance(): ChoosePhotoBottomSheet = ChoosePhotoBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listOf<View>(
            requireView().findViewById(R.id.camera_img),
            requireView().findViewById(R.id.take_photo_txt)
        ).forEach { view ->
            view.setOnClickListener {
                dismiss()
                viewModel.takePhoto()
            }
        }

        listOf<View>(
            requireView().findViewById(R.id.gallery_image),
            requireView().findViewById(R.id.choose_photo_txt)
        ).forEach { view ->
            view.setOnClickListener {
                dismiss()
                viewModel.choosePhoto()
            }
        }

        listOf<View>(
            requireView().findViewById(R.id.cancel_img),
            requireView().findViewById(R.id.cancel_text)
        ).forEach { view ->
            view.setOnClickListener {
                dismiss()
                viewModel.cancel()
            }
        }
    }
}
