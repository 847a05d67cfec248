/*
 * Renders a training session card as a RecyclerView row. At construction the row is stretched to
 * the hosting Activity's screen width, and that width is stored and later handed to the badge.
 * bind fills the badge, trainer name and duration text, then delegates to helpers for the avatars
 * and the performed date. Each helper sets visibility in both of its branches, so a reused row is
 * put back into a known state on every bind.
 */
package co.solrodor.android.progress.viewholder

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.auth.model.User
import co.solrodor.android.model.Training
import co.solrodor.android.shared.BadgeView
import co.solrodor.android.util.toDate

import com.bumptech.glide.Glide
import com.github.abdularis.civ.CircleImageView

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

open class TrainingListingViewHolder(private val parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {

    @Inject
    lateinit var calendar: Calendar

    /**
     * Screen width in pixels, read once in init; it stays 0.0 only until init runs.
     */
    private var containerWidth: Double = 0.0

    /**
     * The parent's context must be an Activity, or the cast throws. The width assignment relies on
     * the layout params that inflateView's parent-aware inflate has already set.
     */
    init {
        val displayMetrics = DisplayMetrics()
        val display = (parent.context as Activity).windowManager
        display.defaultDisplay.getMetrics(displayMetrics)

        containerWidth = displayMetrics.widthPixels.toDouble()
        itemView.layoutParams.width = containerWidth.toInt()
    }

    /**
     * Training.endsAt is converted with toDate, and a null result hides the date row entirely.
     */
    open fun bind(training: Training, user: User) {
        itemView.findViewById<BadgeView>(R.id.badgeView).setText(itemView.resources
                .getString(R.string.training_session), containerWidth)

        itemView.findViewById<TextView>(R.id.txtTrainer).text = training.trainer.name

        updateLevel(training)

        // Null if the trainer has no profile, image or url at any step of the chain.
        val trainerProfileAvatar = training.trainer.profile?.image?.url
        updateAvatars(trainerProfileAvatar, user)
        updatePerformedDate(training.endsAt.toDate(), training.isComplete)
    }

    /**
     * durationMinutes is the only format argument given to the card info string.
     */
    private fun updateLevel(training: Training) {
        itemView.findViewById<TextView>(R.id.txtLevel).let {
            it.text = itemView.context
                    .getString(R.string.training_progress_card_info, training.durationMinutes)
        }
    }

    /**
     * Both avatars appear only when the trainer and user URLs are both present. If either is
     * missing, both are hidden with INVISIBLE, which keeps their layout space.
     */
    private fun updateAvatars(trainerUrl: String?, user: User) {
        val userImageUrl = user.image?.url

        if (trainerUrl != null && userImageUrl != null) {
            itemView.findViewById<CircleImageView>(R.id.trainerAvatar).visibility = View.VISIBLE
            itemView.findViewById<CircleImageView>(R.id.userAvatar).visibility = View.VISIBLE

            itemView.findViewById<CircleImageView>(R.id.trainerAvatar).let {
                Glide.with(itemView.context)
                        .load(trainerUrl)
                        .into(it)
            }

            itemView.findViewById<CircleImageView>(R.id.userAvatar).let {
                Glide.with(itemView.context)
                        .load(userImageUrl)
                        .into(it)
            }

        } else {
            itemView.findViewById<CircleImageView>(R.id.trainerAvatar).visibility = View.INVISIBLE
            itemView.findViewById<CircleImageView>(R.id.userAvatar).visibility = View.INVISIBLE
        }
    }

    /**
     * A missing date hides the date and the icon but keeps their space. A present date shows the
     * text, and the completed icon is GONE, collapsing its space, when the training is not
     * complete.
     */
    private fun updatePerformedDate(date: Date?, isComplete: Boolean) {
        if (date != null) {
            itemView.findViewById<TextView>(R.id.last_aired_date).let {
                val value = itemView.resources
                        .getString(R.string.performed_on)

                // The performed_on resource is used as a format string, with the date rendered
                // through STANDARD_DATE_FORMAT.
                it.text = String.format(value, STANDARD_DATE_FORMAT.format(date))
            }

            itemView.findViewById<TextView>(R.id.last_aired_date).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.completed_icon).visibility = if (isComplete) View.VISIBLE else View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.last_aired_date).visibility = View.INVISIBLE
            itemView.findViewById<ImageView>(R.id.completed_icon).visibility = View.INVISIBLE
        }
    }

    companion object {
        private fun inflateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                    .inflate(R.layout.training_card_list_layout, parent, false)
        }
    }

}
