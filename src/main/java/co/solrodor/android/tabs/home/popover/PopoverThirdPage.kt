/*
 * Third Face Off page: plays two circle-cropped cardio animations side by side. Its layout must
 * provide both leftImage and rightImage.
 */
package co.solrodor.android.tabs.home.popover

import android.view.View
import co.solrodor.android.R
import co.solrodor.android.ui.popover.PopoverPage

internal class PopoverThirdPage : PopoverPage(R.layout.faceoff_popover_page_3) {
    override fun onBind(root: View) {
        applyCircleCropAnimation(root, "file:///android_asset/popover/faceoff_girl_cardio.webp", R.id.leftImage)
        applyCircleCropAnimation(root, "file:///android_asset/popover/faceoff_guy_cardio.webp", R.id.rightImage)
    }
}
