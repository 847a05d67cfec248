/*
 * Binds one GalleryUI program card into an inflated program_list_layout row: background, three
 * colored texts, a Glide-loaded image and a click handler. Clicks go into a PublishSubject owned
 * by each holder and exposed read-only as gallerySelectClick, so a caller must subscribe on every
 * holder instance to receive selections.
 */
package co.solrodor.android.home.classes.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.model.GalleryUI
import co.solrodor.android.util.safeParseColor

import com.bumptech.glide.Glide

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.program_list_layout.view.*

class GalleryViewHolder(
        parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflateView()) {

    // A PublishSubject delivers only to current subscribers, so clicks made before anyone
    // subscribes are dropped.
    private val gallerySelectSubject = PublishSubject.create<GalleryUI>()

    val gallerySelectClick: Observable<GalleryUI>
        get() = gallerySelectSubject

    fun bind(
            galleryUI: GalleryUI
    ) = with(itemView) {
        backgroundView.setBackgroundColor(galleryUI.bgColor.safeParseColor(
                itemView.context.getColor(R.color.black120)
        ))

        // titleColor and subtitleColor are passed to getColor as color resource ids, with a null
        // theme.
        program_title.setTextColor(resources.getColor(galleryUI.titleColor, null))
        program_title.text = galleryUI.title

        program_subtitle.text = galleryUI.subTitle
        program_subtitle.letterSpacing = 0.1f
        program_subtitle.setTextColor(resources.getColor(galleryUI.subtitleColor, null))

        program_level.text = galleryUI.level
        program_level.letterSpacing = 0.1f
        program_level.setTextColor(resources.getColor(galleryUI.subtitleColor, null))

        Glide.with(context)
                .load(galleryUI.imageUrl)
                .into(program_image)

        // Each bind replaces the listener, so a recycled row emits the GalleryUI it was last bound
        // to.
        setOnClickListener {
            gallerySelectSubject.onNext(galleryUI)
        }
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself; the parent only
         * supplies layout params.
         */
        private fun ViewGroup.inflateView(): View {
            return LayoutInflater.from(this.context)
                    .inflate(R.layout.program_list_layout, this, false)
        }
    }
}
