/*
 * Shared helper for the Face Off pages that loads an animated WebP asset through Glide into an
 * image view and crops it to a circle. It also declares asset URI constants for the illustration
 * and the three character animations.
 */
package co.solrodor.android.tabs.home.popover

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import co.solrodor.android.R
import co.solrodor.android.util.GlideApp
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop

private const val ANIMATION_ILLUSTRATION = "file:///android_asset/popover/faceoff_illustration.webp"
private const val ANIMATION_GUY_BOXING = "file:///android_asset/popover/faceoff_guy_boxing.webp"
private const val ANIMATION_GIRL_CARDIO = "file:///android_asset/popover/faceoff_girl_cardio.webp"
private const val ANIMATION_GUY_CARDIO = "file:///android_asset/popover/faceoff_guy_cardio.webp"

// Loads an animated WebP asset into the image view, cropped to a circle
internal fun applyCircleCropAnimation(root: View, asset: String, imageId: Int = R.id.image) {
    // The view is looked up under the given root, so the page layout must contain the id. If the
    // caller gives no id, R.id.image is used.
    val img = root.findViewById<ImageView>(imageId)
    val transformation: Transformation<Bitmap> = CircleCrop()
    // optionalTransform runs the circle crop only when the decoded resource is a WebpDrawable, and
    // WebpDrawableTransformation applies the bitmap crop to each frame. A resource of another type
    // is loaded without the crop.
    GlideApp.with(img.context)
        .load(Uri.parse(asset))
        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
        .into(img)
}
