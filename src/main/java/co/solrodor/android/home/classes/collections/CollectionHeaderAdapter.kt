/*
 * Builds the single header row of a collection screen from a fixed GalleryUI: the program banner
 * with its colors, title, subtitle, level and image, a workout count title and a description. All
 * values are written in onCreate, when the row is created, not on bind.
 */
package co.solrodor.android.home.classes.collections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.solrodor.android.R
import co.solrodor.android.databinding.CollectionHeaderBinding
import co.solrodor.android.model.GalleryUI
import co.solrodor.android.shared.SingleRowBindingAdapter
import co.solrodor.android.util.safeParseColor

import com.bumptech.glide.Glide

class CollectionHeaderAdapter(
    private val inflater: LayoutInflater,
    private val galleryUI: GalleryUI
) : SingleRowBindingAdapter<CollectionHeaderBinding>() {

    override fun onCreate(parent: ViewGroup): CollectionHeaderBinding {
        val binding = CollectionHeaderBinding.inflate(inflater, parent, false)
        // Resolved once and shared by the subtitle and level text.
        val subtitleTextColor = parent.resources.getColor(galleryUI.subtitleColor, null)

        with(binding.header) {
            // bgColor is parsed with safeParseColor, while titleColor and subtitleColor are looked
            // up as color resources.
            root.setBackgroundColor(galleryUI.bgColor.safeParseColor())

            programTitle.setTextColor(
                parent.resources.getColor(galleryUI.titleColor, null)
            )

            programTitle.text = galleryUI.title
            programSubtitle.text = galleryUI.subTitle
            programSubtitle.letterSpacing = LETTER_SPACING_OVERRIDE
            programSubtitle.setTextColor(subtitleTextColor)
            programLevel.text = galleryUI.level
            programLevel.letterSpacing = LETTER_SPACING_OVERRIDE
            programLevel.setTextColor(subtitleTextColor)

            Glide.with(root.context)
                .load(galleryUI.imageUrl)
                .into(programImage)
        }
        with(binding.title) {
            // A count of zero or below hides the title. A count of 12 shows the
            // workouts_with_count text formatted with 12.
            if (galleryUI.workoutCount > 0) {
                equipmentTitle.visibility = View.VISIBLE
                equipmentTitle.text =
                    equipmentTitle.resources.getString(
                        R.string.workouts_with_count,
                        galleryUI.workoutCount
                    )
            } else {
                equipmentTitle.visibility = View.GONE
            }
        }

        binding.info.apply {
            subtitleTextView.text = galleryUI.description
        }
        return binding
    }
}
