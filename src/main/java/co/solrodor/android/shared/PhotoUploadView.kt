/*
 * Shows a circular user photo that turns into a loading spinner while an upload runs. When the
 * upload finishes, it shows the photo again with an overlay and an animated check mark. Callers
 * call uploadingImage first and then onImageUploaded with the result; both only change the
 * visibility of the same child views.
 */
package co.solrodor.android.shared

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import co.solrodor.android.R
import com.bumptech.glide.Glide
import com.github.abdularis.civ.CircleImageView

class PhotoUploadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflation
     * must come first for the findViewById lookups below to find the children.
     */
    init {
        View.inflate(context, R.layout.photo_upload_view, this)
    }

    private val userImage: CircleImageView = findViewById(R.id.userImage)
    private val imgOverlay: CircleImageView = findViewById(R.id.imageOverlay)
    private val checkMarkImage: ImageView = findViewById(R.id.checkmark_imageview)
    private val progressBar: ProgressBar = findViewById(R.id.loading_spinner)

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.PhotoUploadView
        ).apply {
            // First styleable attribute: size of the check mark icon
            val size = getDimension(0, 0f).toInt()
            checkMarkImage.layoutParams.height = size
            checkMarkImage.layoutParams.width = size
            recycle()
        }
    }

    fun uploadingImage() {
        progressBar.visibility = View.VISIBLE
        userImage.visibility = View.GONE
        imgOverlay.visibility = View.GONE
    }

    fun onImageUploaded(bitmap: Bitmap) {
        progressBar.visibility = View.GONE
        // Glide loads the bitmap asynchronously, so the image view becomes visible before its
        // content is surely set.
        Glide.with(context).load(bitmap).into(userImage)
        userImage.visibility = View.VISIBLE
        imgOverlay.visibility = View.VISIBLE

        animateCheckMark()
    }

    private fun animateCheckMark() {
        checkMarkImage.visibility = View.VISIBLE
        val drawable = checkMarkImage.drawable
        // The compat and framework animated vector classes are unrelated types, so each is checked
        // on its own; any other drawable is shown without animation.
        if (drawable is AnimatedVectorDrawableCompat) {
            drawable.start()
        } else if (drawable is AnimatedVectorDrawable) {
            drawable.start()
        }
    }
}
