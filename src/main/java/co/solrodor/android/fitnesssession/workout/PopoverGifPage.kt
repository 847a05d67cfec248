/*
 * Popover page that fills its layout with the first camera title and description, then loads an
 * animated WebP from the app's assets into the image view. Glide loads the file and circle-crops
 * each animation frame.
 */
package co.solrodor.android.fitnesssession.workout

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.solrodor.android.R
import co.solrodor.android.ui.popover.PopoverPage
import co.solrodor.android.util.GlideApp
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * The first popover page which displays the first webp file.
 */
@Suppress("JoinDeclarationAndAssignment")
internal class PopoverGifPage() : PopoverPage(R.layout.workout_camera_popover_page) {
    override fun onBind(root: View) {
        val title = root.findViewById<TextView>(R.id.title)
        title.setText(R.string.camera_popover_title_1)

        val description = root.findViewById<TextView>(R.id.description)
        description.setText(R.string.camera_popover_description_1)

        val stepImageView: ImageView
        stepImageView = root.findViewById(R.id.image)

        // CircleCrop works on bitmaps; wrapping it in WebpDrawableTransformation below applies it
        // to every frame of the animated WebP.
        val circleCrop: Transformation<Bitmap> = CircleCrop()

        // optionalTransform applies the crop only when the loaded resource is a WebpDrawable;
        // other resource types load uncropped rather than failing.
        GlideApp.with(stepImageView.context)
            .load(Uri.parse("file:///android_asset/popover/cameraon_popover_1.webp"))
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(circleCrop))
            .into(stepImageView)

    }
}
