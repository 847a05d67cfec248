/*
 * Binds one thing row. The image is loaded through Glide. When a link exists, tapping the row
 * opens that link with an ACTION_VIEW intent and reports the tap to analytics by thing kind. The
 * click listener is reset on every bind because holders are reused, so a row does not keep a
 * previous item's link.
 */
package co.solrodor.android.trainer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.analytics.events.usernavigation.TrainerProfileLinkClicked
import co.solrodor.android.model.Trainer
import co.solrodor.android.util.AnalyticsManager

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

import timber.log.Timber

class ThingsViewHolder(itemView: View, val analyticsManager: AnalyticsManager) : RecyclerView.ViewHolder(itemView) {

    fun bind(imageUrl : String?, linkUrl: String?, thingsType: ThingsAdapter.Companion.ThingsType, trainer: Trainer) {
        // The image is requested at a fixed 600 by 600 size override, and a null URL is still
        // handed to Glide's load.
        val imageRequestBuilder: RequestBuilder<Drawable> =
                Glide.with(itemView.context)
                        .load(imageUrl)
                        .apply(RequestOptions()
                                .override(600,600))
        imageRequestBuilder.into(itemView.findViewById<ImageView>(R.id.thingImage))
        // This is cleared before the link check so that a reused holder bound to a thing without a
        // link drops the old URL's listener.
        itemView.setOnClickListener(null)
        linkUrl?.let {
            itemView.setOnClickListener {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
                    // If no app can handle the intent, this throws ActivityNotFoundException,
                    // which is caught below. Tracking comes after this call, so a failed open
                    // sends no analytics event.
                    ContextCompat.startActivity(itemView.context,intent,null)
                    // LIKES and JAMS map to their own link kinds, and GEAR falls to else and sends
                    // nothing. A null trainer name is reported as an empty string.
                    when (thingsType) {
                        ThingsAdapter.Companion.ThingsType.LIKES -> {
                            analyticsManager.track(TrainerProfileLinkClicked(trainer.name.orEmpty(),
                                    linkUrl, TrainerProfileLinkClicked.Companion.Link.LIKED_THINGS))
                        }
                        ThingsAdapter.Companion.ThingsType.JAMS -> {
                            analyticsManager.track(TrainerProfileLinkClicked(trainer.name.orEmpty(),
                                    linkUrl, TrainerProfileLinkClicked.Companion.Link.FAVORITE_JAMS))
                        }
                        else -> {}
                    }
                } catch (e: ActivityNotFoundException) {
                    // The failure is only logged at debug level, and nothing is shown to the user.
                    Timber.d("Trainer Thing Opening Failed")
                }
            }
        }
    }
}
