/*
 * Bottom-sheet popover labelled "Face Off" that shows four pages in a fixed order. The first page
 * is a plain layout, and the other three bind their own content.
 */
package co.solrodor.android.tabs.home.popover

import co.solrodor.android.R
import co.solrodor.android.ui.popover.AbstractPopoverFragment
import co.solrodor.android.ui.popover.PopoverPage

class FaceOffPopoverFragment : AbstractPopoverFragment("Face Off") {

    companion object {
        const val TAG = "FaceOffPopoverFragment"

        /**
         * Takes no arguments, so the new fragment needs no bundle.
         */
        fun newInstance(): FaceOffPopoverFragment {
            return FaceOffPopoverFragment()
        }
    }

    /**
     * The list order is the page order: the plain layout first, then the second, third and fourth
     * pages.
     */
    private val pages = listOf(
        PopoverPage(R.layout.faceoff_popover_page_1),
        PopoverSecondPage(),
        PopoverThirdPage(),
        PopoverFourthPage()
    )

    override fun getPages(): List<PopoverPage> {
        return pages
    }
}
