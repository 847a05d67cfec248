/*
 * Popover with two pages about the mirror camera: the animated WebP page, then a standard page
 * with its own title, description and animation. getPages hands the base AbstractPopoverFragment a
 * list built once per fragment instance. Each time the view is created, the view model records
 * that the popover was shown.
 */
package co.solrodor.android.fitnesssession.workout

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.ui.popover.AbstractPopoverFragment
import co.solrodor.android.ui.popover.PopoverPage
import co.solrodor.android.ui.popover.StandardPopoverPage
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

private const val CAMERAON_POPOVER = "file:///android_asset/popover/cameraon_popover_1.webp"

class WorkoutCameraPopoverFragment : AbstractPopoverFragment("Camera On Popover Sheet") {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: WorkoutCameraPopoverViewModel by viewModels { viewModelFactory }

    private val pages: List<PopoverPage> = listOf(
        PopoverGifPage(),
        StandardPopoverPage(
            title = R.string.camera_popover_title_2,
            description = R.string.camera_popover_description_2,
            animationResId = R.drawable.camera_popover_2,
            layoutResourceId = R.layout.popover_flex_page
        )
    )

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before the
        // viewModels delegate, first read in onViewCreated, builds the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view, for example after rotation, records
        // the popover as shown again.
        viewModel.touch()
    }

    override fun getPages(): List<PopoverPage> {
        return pages
    }

    companion object {
        const val TAG = "WorkoutCameraPopoverFragment"
        fun newInstance(): WorkoutCameraPopoverFragment {
            return WorkoutCameraPopoverFragment()
        }
    }
}
