/*
 * Inflates the profile picture row and loads an image URL into it with Glide. While a load is
 * pending, the setLoadingView callback is passed true; it gets false when the load succeeds or
 * fails. On either outcome the delete button is hidden if the URL exactly matches a default avatar
 * entry and shown otherwise. The click methods only forward taps on the image and the delete
 * button to the given lambdas.
 */
package co.solrodor.android.tabs.home.profile

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kotlinx.android.synthetic.main.profile_picture_view_holder.view.*

class ProfilePictureViewHolder(parent: ViewGroup, private val setLoadingView: (Boolean) -> Unit) :
    RecyclerView.ViewHolder(ProfilePictureViewHolder.inflateView(parent)) {

    companion object {
        private fun inflateView(parent: ViewGroup) = (LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_picture_view_holder, parent, false))
    }

    fun setProfilePicture(profilePictureURL: String) {
        // The loading view is shown before the request starts; only the Glide listener below turns
        // it off again.
        setLoadingView(true)

        // Clearing the image view first cancels any load still pending from an earlier bind of
        // this recycled holder.
        Glide.with(itemView.context).clear(itemView.profilePictureImage)
        // The image is clipped to the view's outline, so any background shape that defines the
        // outline also shapes the picture.
        itemView.profilePictureImage.clipToOutline = true
        Glide.with(itemView.context)
            .load(profilePictureURL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    setLoadingView(false)
                    itemView.deleteImage.visibility = if (DEFAULT_AVATAR_IMAGE_URLS.contains(profilePictureURL)) View.GONE else View.VISIBLE
                    // Returning false lets Glide go on with its default failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    setLoadingView(false)
                    itemView.deleteImage.visibility = if (DEFAULT_AVATAR_IMAGE_URLS.contains(profilePictureURL)) View.GONE else View.VISIBLE
                    // Returning false lets Glide set the loaded drawable into the image view as
                    // usual.
                    return false
                }
            })
            .into(itemView.profilePictureImage)
    }

    fun setOnClickListener(listener: () -> Unit) {
        itemView.profilePictureImage.setOnClickListener { listener() }
    }

    fun setOnDeleteClickListener(listener: () -> Unit) {
        itemView.deleteImage.setOnClickListener { listener() }
    }
}
