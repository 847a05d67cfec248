/*
 * Custom ConstraintLayout that inflates the workout_view layout into itself, caches its text and
 * avatar children, and fills them from a WorkoutDescription each time updateWith is called.
 * Construction runs the inflation, so the cached children exist before updateWith or
 * setOnClickListener use them.
 */
package co.solrodor.android.shared

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import co.solrodor.android.R
import co.solrodor.android.model.WorkoutDescription

import com.bumptech.glide.Glide
import com.github.abdularis.civ.CircleImageView

class WorkoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var nameTextView: TextView
    private lateinit var workoutDataTextView: TextView
    private lateinit var dateTextView: TextView
    private lateinit var instructorImage: CircleImageView
    private lateinit var userImage: CircleImageView

    init {
        inflate(context, R.layout.workout_view, this)
        nameTextView = findViewById(R.id.name)
        workoutDataTextView = findViewById(R.id.workoutData)
        dateTextView = findViewById(R.id.date)
        instructorImage = findViewById(R.id.instructorImage)
        userImage = findViewById(R.id.userImage)
    }

    fun updateWith(data:  WorkoutDescription) {
        nameTextView.text = data.title
        workoutDataTextView.text = data.subtitle
        dateTextView.text = data.dateDescription
        // The completed marker is looked up on each update instead of being cached with the other
        // children.
        findViewById<ImageView>(R.id.completedImage).isVisible = data.isCompleted
        instructorImage.let {
            // Fall back to the default avatar when there is no trainer image
            if (data.trainerImageUrl == null || Glide.with(context).load(data.trainerImageUrl).into(instructorImage) == null)
                Glide.with(context).load(R.drawable.friend_avatar_default).into(instructorImage)
        }
        // With no user image URL the avatar is hidden, so a reused view does not keep showing an
        // earlier picture.
        if ( data.userImageUrl == null) {
            userImage.isVisible = false
        } else {
            userImage.isVisible = true
            Glide.with(context).load(data.userImageUrl).into(userImage)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // The instructor avatar gets the same listener, so a tap on it triggers the same action as
        // a tap anywhere else on the view.
        instructorImage.setOnClickListener(l)
    }
}
