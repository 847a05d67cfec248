/*
 * Binds one Genre into a RecyclerView row: it sets the title text, loads the image through Glide
 * and installs a click action. A genre with a route gets deep-link handling; any other genre opens
 * the on-demand screen for that genre. The companion inflates the row layout so that it can be
 * passed to the superclass constructor.
 */
package co.solrodor.android.tabs.classes.genres

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.model.Genre
import co.solrodor.android.shared.AccurateWidthTextView
import co.solrodor.android.training.booking.BookingActivity
import co.solrodor.android.util.MirrorDeepLink

import com.bumptech.glide.Glide

import co.solrodor.android.ondemand.OnDemandActivity
import co.solrodor.android.ondemand.OnDemandScenario

import timber.log.Timber

class GenresViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {

    fun bind(genre: Genre) {
        updateCard(genre)
        // The return skips the on-demand listener below, so a routed genre keeps only the
        // deep-link listener.
        genre.route?.let { route ->
            itemView.setOnClickListener { handleDeepLink(route) }
            return
        }
        itemView.setOnClickListener { view ->
            OnDemandActivity.launchOnDemand(view.context, OnDemandScenario.Genres(genre))
        }
    }

    private fun updateCard(genre: Genre) {
        itemView.findViewById<AccurateWidthTextView>(R.id.title).text = genre.name
        // This is null when the genre has no image, and it is passed to Glide as is.
        val imageUrl = genre.image?.url
        Glide.with(itemView.context)
            .load(imageUrl)
            .into(itemView.findViewById(R.id.genre_image) as ImageView)
    }

    private fun handleDeepLink(genreRoute: String) {
        // Only the personal-training booking route opens a screen; any other route is logged as an
        // error and the click does nothing more.
        if (MirrorDeepLink(genreRoute).findRoute() is MirrorDeepLink.Route.PersonalTrainingBooking) {
            BookingActivity.startActivity(itemView.context)
        } else {
            Timber.e(
                IllegalStateException(
                    "This deep link is not yet supported from the Genre screen: $genreRoute"
                )
            )
        }
    }
    companion object {
        private fun inflateView(parent: ViewGroup): View {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.genre_list_layout, parent, false)

            return view
        }
    }
}
