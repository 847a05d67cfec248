/*
 * Binds one SurveyOption to a list row: it shows the image only when a URI exists, sets the title,
 * and switches colors and background by selection state. Visibility, text, colors and background
 * are set on every bind, so a recycled row does not keep them from its previous option.
 */
package co.solrodor.android.survey.questions.shared.selectList

import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.survey.questions.shared.selectList.models.SurveyOption

import com.bumptech.glide.Glide

class SurveyOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(option: SurveyOption) {
        itemView.findViewById<ImageView>(R.id.optionImageView).visibility = if (option.imageUri.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        option.imageUri?.let {
            // Glide loads the image asynchronously into the same view whose visibility was set
            // above.
            val uri = Uri.parse(option.imageUri)

            Glide.with(itemView.context)
                    .load(uri)
                    .into(itemView.findViewById<ImageView>(R.id.optionImageView))
        }
        val resources = itemView.context.resources
        // Selected rows use mirrorWhite text and unselected rows use black100; the same color also
        // tints the image.
        val textColor = if (option.selected) {
            resources.getColor(R.color.mirrorWhite, null)
        } else {
            resources.getColor(R.color.black100, null)
        }
        itemView.findViewById<TextView>(R.id.optionTextView).text = option.title
        itemView.findViewById<TextView>(R.id.optionTextView).setTextColor(textColor)
        ImageViewCompat.setImageTintList(
            itemView.findViewById<ImageView>(R.id.optionImageView),
            ColorStateList.valueOf(textColor)
        )
        // Unselected rows get the bordered drawable, selected rows a plain black100 fill behind
        // the light text.
        if (!option.selected) {
            itemView.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.option_border_background,
                    null
            )
        } else {
            itemView.background = ResourcesCompat.getDrawable(
                resources,
                R.color.black100,
                null
            )
        }
    }
}
