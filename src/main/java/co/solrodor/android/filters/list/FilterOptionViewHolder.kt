/*
 * Shows one filter option as a list row and reports taps on it as a stream of the option. bind
 * sets up the row from the option: the row height and avatar depend on whether there is an image
 * URL, the avatar border comes from the network, the tag or the selection state, and then the
 * title, selected state and click listener are set. The click listener flips the option's selected
 * flag in place and then emits the same object. Holders are recycled, so every bind resets each
 * view it may have changed on an earlier bind.
 */
package co.solrodor.android.filters.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.filters.models.ui.OptionItem
import co.solrodor.android.util.safeParseColor

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.abdularis.civ.CircleImageView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FilterOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Receives the option after each tap has flipped its selected flag.
     */
    private val onSelectionChangeSubject: PublishSubject<OptionItem> = PublishSubject.create()

    val onSelectionChange: Observable<OptionItem> = onSelectionChangeSubject

    // Row height from the inflated layout, kept so rows without an image can return to it.
    private var defaultRowHeight: Int? = null

    fun bind(option: OptionItem) {
        // Only the first bind reads the height, because later binds of a recycled holder may see
        // the taller image-row height set below.
        if (defaultRowHeight == null) defaultRowHeight = itemView.layoutParams.height
        option.imageUrl?.let {
            itemView.layoutParams.height =
                itemView.context.resources.getDimension(R.dimen.filter_child_trainer_row_height).toInt()
            itemView.findViewById<CircleImageView>(R.id.colored_border_image_view).visibility = View.VISIBLE
            Glide.with(itemView.context)
                .load(it)
                .apply(RequestOptions.circleCropTransform())
                .into(itemView.findViewById<CircleImageView>(R.id.colored_border_image_view))
        }
        if (option.imageUrl == null) {
            // The non-null assertion relies on the capture at the top of bind, which always runs
            // first.
            itemView.layoutParams.height = defaultRowHeight!!
            val imageView = itemView.findViewById<CircleImageView>(R.id.colored_border_image_view)
            // Clearing the Glide request stops an image still loading for an earlier option from
            // appearing in this reused row.
            Glide.with(itemView.context).clear(imageView)
            imageView.visibility = View.GONE
        }

        // A non-mirror network supplies the border colour and a logo, and the tag colour is not
        // applied to the border. Otherwise the logo is hidden, and the tag colour is set and then
        // replaced by the selection colour.
        if (option.network != null && !option.network!!.isMirror) {
            itemView.findViewById<CircleImageView>(R.id.colored_border_image_view).apply {
                setStrokeColor(option.network!!.getColor(itemView.resources))
                setStrokeWidth(itemView.resources.getDimension(R.dimen.circular_image_stroke_width))
            }
            bindTag(option, false)
            itemView.findViewById<ImageView>(R.id.network_image_view).visibility = View.VISIBLE
            Glide.with(itemView.context).load(option.network!!.logo?.url).into(itemView.findViewById<ImageView>(R.id.network_image_view))
        } else {
            itemView.findViewById<ImageView>(R.id.network_image_view).visibility = View.GONE
            bindTag(option, true)
            setStrokeColor(option)
        }

        itemView.findViewById<TextView>(R.id.filter_text).text = option.title

        itemView.findViewById<ConstraintLayout>(R.id.filterContainer).isEnabled = true
        itemView.isSelected = option.selected

        // The listener is replaced on every bind, so it always acts on the option bound most
        // recently. Because the option is changed in place, the caller's list sees the new
        // selected value.
        itemView.findViewById<ConstraintLayout>(R.id.filterContainer).setOnClickListener {
            option.selected = !option.selected
            itemView.isSelected = option.selected
            onSelectionChangeSubject.onNext(option)
            // Only rows in the same case as the else branch above redraw their border on a tap, so
            // a network-coloured border is left as it is.
            if (option.network == null || option.network!!.isMirror) {
                setStrokeColor(option)
            }
        }
    }

    private fun setStrokeColor(option: OptionItem) {
        // A selected option gets the mirrorWhite border and an unselected one gets black100.
        val strokeColor = if (option.selected) R.color.mirrorWhite else R.color.black100
        itemView.findViewById<CircleImageView>(R.id.colored_border_image_view)
            .setStrokeColor(ResourcesCompat.getColor(itemView.resources, strokeColor, null))
    }

    /**
     * Does nothing when the option has no tag. When updateImageViewBorder is false, the border set
     * from the network stays.
     */
    private fun bindTag(option: OptionItem, updateImageViewBorder: Boolean) {
        option.tag?.let { tag ->
            val color = tag.colorHex.safeParseColor()
            if (updateImageViewBorder) {
                itemView.findViewById<CircleImageView>(R.id.colored_border_image_view).setStrokeColor(color)
                itemView.findViewById<CircleImageView>(R.id.colored_border_image_view)
                    .setStrokeWidth(itemView.resources.getDimension(R.dimen.circular_image_stroke_width))
            }
        }
    }
}
