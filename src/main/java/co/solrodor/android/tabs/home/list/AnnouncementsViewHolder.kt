/*
 * Binds one announcement card in a RecyclerView list and reports taps on it. `bind` first sizes
 * the card, then applies the announcement's colour scheme, texts and click listeners, and finally
 * loads its image into the background view. Every tap pushes the bound announcement into a private
 * subject, and `onButtonTapped` exposes that subject as a read-only stream. `adjustSize` casts the
 * parent's context to `Activity`, so the holder must be created inside an Activity-hosted list.
 */
package co.solrodor.android.tabs.home.list

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.model.Announcement

import com.bumptech.glide.Glide

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AnnouncementsViewHolder(val parent: ViewGroup):  RecyclerView.ViewHolder(
    inflateView(parent)
){
    /**
     * Being a PublishSubject, it never completes, and subscribers only receive taps that happen
     * after they subscribe.
     */
    private val onButtonTappedSubject = PublishSubject.create<Announcement>()
    val onButtonTapped: Observable<Announcement> = onButtonTappedSubject

    fun bind(announcement: Announcement) {
        adjustSize()
        // The two schemes are inverses: Light gives mirrorWhite title and subtitle with black100
        // text on a light button, while Dark gives black100 title and subtitle with mirrorWhite
        // text on a dark button.
        when (announcement.colorScheme) {
            Announcement.ColorScheme.Light -> {
                itemView.findViewById<TextView>(R.id.title).setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.mirrorWhite, null))
                itemView.findViewById<TextView>(R.id.subtitle).setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.mirrorWhite, null))
                itemView.findViewById<Button>(R.id.button).background = ResourcesCompat.getDrawable(itemView.resources, R.drawable.light_rounded_corners, null)
                itemView.findViewById<Button>(R.id.button).setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.black100, null))
            }
            Announcement.ColorScheme.Dark -> {
                itemView.findViewById<TextView>(R.id.title).setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.black100, null))
                itemView.findViewById<TextView>(R.id.subtitle).setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.black100, null))
                itemView.findViewById<Button>(R.id.button).background = ResourcesCompat.getDrawable(itemView.resources, R.drawable.dark_rounded_corners, null)
                itemView.findViewById<Button>(R.id.button).setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.mirrorWhite, null))
            }
        }
        itemView.findViewById<TextView>(R.id.title).text = announcement.title
        // A null description is written as an empty string, so a recycled holder never keeps the
        // previous card's subtitle.
        itemView.findViewById<TextView>(R.id.subtitle).text = announcement.description ?: ""
        itemView.findViewById<Button>(R.id.button).text = announcement.buttonText

        // Both the whole card and its button emit the same event, and each bind replaces the
        // earlier listeners, so a recycled holder always reports its current announcement.
        val tappables = listOf(itemView,itemView.findViewById<Button>(R.id.button))
        for (tappable in tappables) {
            tappable.setOnClickListener { onButtonTappedSubject.onNext(announcement) }
        }

        Glide.with(itemView.context)
            .load(announcement.image?.url)
            .into(itemView.findViewById<ImageView>(R.id.backgroundImg))
    }

    /**
     * The card takes the full display width in pixels and a fixed height from the
     * `announcement_card_height` dimension, and this is reapplied on every bind.
     */
    private fun adjustSize() {
        val displaymetrics = DisplayMetrics()
        (parent.context as Activity).windowManager.defaultDisplay.getMetrics(displaymetrics)
        val width = displaymetrics.widthPixels
        itemView.layoutParams.width = width.toDouble().toInt()
        itemView.layoutParams.height = itemView.context.getResources().getDimension(R.dimen.announcement_card_height).toInt()
    }

    companion object {
        /**
         * `attachToRoot` is false because RecyclerView attaches the holder's view itself.
         */
        private fun inflateView(parent: ViewGroup): View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.announcement_card, parent, false)
    }

}
