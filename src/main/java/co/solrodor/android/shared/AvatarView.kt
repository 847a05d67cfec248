/*
 * Circular avatar that shows either a loaded image URL, an uppercase initial over a circle
 * drawable, or a default avatar drawable. At construction, the initial's text appearance is read
 * from the styleable. update then picks one of the three displays through a fixed priority.
 */
package co.solrodor.android.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.solrodor.android.R

import com.bumptech.glide.Glide
import com.github.abdularis.civ.CircleImageView

class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val userImage: CircleImageView
    val userInitialsTxt: TextView

    init {
        inflate(context, R.layout.avatar_view, this)
        userImage = findViewById(R.id.user_image)
        userInitialsTxt = findViewById(R.id.initial)

        // Styleable index 0 gives the initial's text appearance, with Body_FriendAvatarInitial as
        // the fallback. The TypedArray is recycled once it has been read.
        context.obtainStyledAttributes(attrs, R.styleable.AvatarView).run {
            val resourceId = getResourceId(0, R.style.Body_FriendAvatarInitial)
            userInitialsTxt.setTextAppearance(resourceId)
            recycle()
        }
    }

    fun update(imageUrl: String?, username: String?) {
        when(getImageSource(imageUrl, username)) {
            ImageSource.USER_URL -> {
                Glide.with(context).load(imageUrl).into(userImage)
                userInitialsTxt.visibility = View.GONE
            }
            ImageSource.NAME -> {
                userImage.setImageResource(R.drawable.friend_avatar_circle)
                // The !! cannot fail here, because NAME is chosen only for a non-null, non-blank
                // name; for example, "kim" shows "K".
                userInitialsTxt.text = username!![0].uppercaseChar().toString()
                userInitialsTxt.visibility = View.VISIBLE
            }
            ImageSource.NONE -> {
                userImage.setImageResource(R.drawable.friend_avatar_default)
                userInitialsTxt.visibility = View.GONE
            }
        }
    }

    /**
     * Any non-null URL wins, even an empty one. A name counts only if it has at least one
     * non-whitespace character.
     */
    private fun getImageSource(url: String?, name: String?): ImageSource {
        return when {
            url != null -> {
                ImageSource.USER_URL
            }
            !name.isNullOrBlank() -> {
                ImageSource.NAME
            }
            else -> {
                ImageSource.NONE
            }
        }
    }

}
