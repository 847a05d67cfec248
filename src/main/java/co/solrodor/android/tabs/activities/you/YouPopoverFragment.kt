/*
 * Builds a four-page explainer popover from resources and shows it in a parent fragment's child
 * fragment manager, supplying the pages through getPages.
 */
package co.solrodor.android.tabs.activities.you

import androidx.fragment.app.Fragment
import co.solrodor.android.R
import co.solrodor.android.ui.popover.AbstractPopoverFragment
import co.solrodor.android.ui.popover.StandardPopoverPage

/**
 * Tag used both to register the popover and to find an existing one.
 */
private const val TAG = "explainYou"

class YouPopoverFragment : AbstractPopoverFragment("Social Popover") {

    override fun getPages(): List<co.solrodor.android.ui.popover.PopoverPage> = pages

    /**
     * Pages show in list order; only the second passes a fourth argument, its own layout.
     */
    private val pages: List<co.solrodor.android.ui.popover.StandardPopoverPage> = listOf(
        StandardPopoverPage(
            R.string.you_explainer_title_1,
            R.string.you_explainer_description_1,
            R.drawable.you_explainer_page_1
        ),
        StandardPopoverPage(
            R.string.you_explainer_title_2,
            R.string.you_explainer_description_2,
            R.drawable.you_explainer_page_2,
            R.layout.you_popover_page_2
        ),
        StandardPopoverPage(
            R.string.you_explainer_title_3,
            R.string.you_explainer_description_3,
            R.drawable.you_explainer_page_3
        ),
        StandardPopoverPage(
            R.string.you_explainer_title_4,
            R.string.you_explainer_description_4,
            R.drawable.you_explainer_page_4
        )
    )

    companion object {

        fun show(parent: Fragment) {
            val fragmentManager = parent.childFragmentManager
            // Skips when a fragment with this tag already exists, so repeated calls don't stack
            // copies; showNow commits at once, so an immediate second call finds it.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                YouPopoverFragment().showNow(fragmentManager, TAG)
            }
        }
    }

}
