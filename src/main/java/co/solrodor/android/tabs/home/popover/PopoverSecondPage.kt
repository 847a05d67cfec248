/*
 * Second Face Off page: plays the boxing animation, cropped to a circle, in the layout's default
 * image view.
 */
package co.solrodor.android.tabs.home.popover

import android.view.View
import co.solrodor.android.R
import co.solrodor.android.ui.popover.PopoverPage

internal class PopoverSecondPage : PopoverPage(R.layout.faceoff_popover_page_2) {

    override fun onBind(root: View) {
        applyCircleCropAnimation(root, "file:///android_asset/popover/faceoff_guy_boxing.webp")
    }
}
