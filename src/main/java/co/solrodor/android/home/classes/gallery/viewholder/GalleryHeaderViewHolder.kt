/*
 * Binds a GalleryUI into gallery_header_row: background color on the whole row, title, subtitle
 * and level texts, and a Glide-loaded image in program_image. It fills the same view ids as
 * GalleryViewHolder but has no click subject.
 */
package co.solrodor.android.home.classes.gallery.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.model.GalleryUI
import co.solrodor.android.util.safeParseColor

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.gallery_header_row.view.*

class GalleryHeaderViewHolder(
        parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflateView()) {

    fun bind(
            galleryUI: GalleryUI
    ): Unit = with(itemView) {
        // Unlike GalleryViewHolder, safeParseColor is called here with no argument, and the color
        // goes on itemView itself rather than on a backgroundView child.
        setBackgroundColor(galleryUI.bgColor.safeParseColor())

        program_title.setTextColor(resources.getColor(galleryUI.titleColor, null))
        program_title.text = galleryUI.title

        program_subtitle.text = galleryUI.subTitle
        // letterSpacing is measured in ems, so 0.1f adds a tenth of the text size between
        // characters.
        program_subtitle.letterSpacing = 0.1f
        program_subtitle.setTextColor(resources.getColor(galleryUI.subtitleColor, null))

        program_level.text = galleryUI.level
        program_level.letterSpacing = 0.1f
        program_level.setTextColor(resources.getColor(galleryUI.subtitleColor, null))

        Glide.with(context)
                .load(galleryUI.imageUrl)
                .into(program_image)
    }

    companion object {
        private fun ViewGroup.inflateView(): View {
            return LayoutInflater.from(this.context)
                    .inflate(R.layout.gallery_header_row, this, false)
        }
    }
}
