/*
 * Last Face Off page: sets the fourth title and description strings and loads the illustration
 * asset into R.id.image. Unlike the other pages, it applies no circle crop.
 */
package co.solrodor.android.tabs.home.popover

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.solrodor.android.R
import co.solrodor.android.ui.popover.PopoverPage
import co.solrodor.android.util.GlideApp

internal class PopoverFourthPage : PopoverPage(R.layout.popover_page) {

    override fun onBind(root: View) {
        root.findViewById<TextView>(R.id.title).setText(R.string.faceoff_popover_title_4)
        root.findViewById<TextView>(R.id.description).setText(R.string.faceoff_popover_description_4)
        val img = root.findViewById<ImageView>(R.id.image)
        // Passes the URI straight to Glide, without the optional WebP transform that
        // applyCircleCropAnimation adds.
        GlideApp.with(img.context)
            .load(Uri.parse("file:///android_asset/popover/faceoff_illustration.webp"))
            .into(img)
    }
}
