/*
 * Binds a trainer's header row: name, optional avatar, social buttons and a book-session button.
 * Taps on that button are pushed into a PublishSubject and exposed as trainingClick. A parent
 * subscribes once and gets the bound trainer for each tap. Each bind rewrites every view's
 * visibility and listener, since the holder can be reused for another trainer.
 */
package co.solrodor.android.trainer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import co.solrodor.android.R
import co.solrodor.android.model.Trainer
import co.solrodor.android.trainer.models.SocialLink

import com.bumptech.glide.Glide
import com.github.abdularis.civ.CircleImageView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TrainerTrainingHeaderHolder(parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {

    /**
     * A PublishSubject delivers only to observers subscribed at the moment of emission, so taps
     * made before anyone subscribes are lost.
     */
    private val clickSubject: PublishSubject<Trainer> = PublishSubject.create<Trainer>()
    val trainingClick: Observable<Trainer>

    internal lateinit var viewpager: ViewPager

    init {
        // Exposed as an Observable so outside code can subscribe but cannot emit.
        trainingClick = clickSubject
    }

    fun bind(trainer: Trainer) {
        itemView.findViewById<TextView>(R.id.name).text = trainer.name

        trainer.trainerImage?.url?.let {
            itemView.findViewById<CircleImageView>(R.id.avatar).visibility = View.VISIBLE
            Glide.with(itemView.context)
                    .load(it)
                    .into(itemView.findViewById<CircleImageView>(R.id.avatar))
        } ?: run {
            // INVISIBLE keeps the avatar's space in the layout, unlike GONE.
            itemView.findViewById<CircleImageView>(R.id.avatar).visibility = View.INVISIBLE
        }

        updateTrainerSocials(trainer)

        // The listener is replaced on every bind so that it captures the current trainer, not a
        // previous one.
        itemView.findViewById<Button>(R.id.book_session).setOnClickListener { clickSubject.onNext(trainer) }
    }

    /**
     * Networks with a non-null handle are shown; buttons for the others are hidden.
     */
    private fun updateTrainerSocials(trainer: Trainer) {
        trainer.instagram?.let { instagram ->
            updateSocialImage(
                    itemView.findViewById<LinearLayout>(R.id.trainer_socials).findViewById<ImageButton>(R.id.instagram),
                    instagram,
                    R.drawable.ic_instagram,
                    SocialLink.INSTAGRAM)
        } ?: run {
            // Only hidden here; a later bind with an Instagram handle makes it visible again
            // through updateSocialImage.
            itemView.findViewById<ImageButton>(R.id.instagram).visibility = View.GONE
        }

        trainer.facebook?.let { facebook ->
            updateSocialImage(
                    itemView.findViewById<LinearLayout>(R.id.trainer_socials).findViewById<ImageButton>(R.id.facebook),
                    facebook,
                    R.drawable.ic_facebook,
                    SocialLink.FACEBOOK)
        } ?: run {
            itemView.findViewById<ImageButton>(R.id.facebook).visibility = View.GONE
        }

        trainer.twitter?.let { twitter ->
            updateSocialImage(
                    itemView.findViewById<LinearLayout>(R.id.trainer_socials).findViewById<ImageButton>(R.id.twitter),
                    twitter,
                    R.drawable.ic_twitter,
                    SocialLink.TWITTER)
        } ?: run {
            itemView.findViewById<ImageButton>(R.id.twitter).visibility = View.GONE
        }
    }

    private fun updateSocialImage(image: ImageButton, username: String, iconResId: Int, socialLink: SocialLink) {
        // Visibility is forced on because an earlier bind may have set this button to GONE.
        image.visibility = View.VISIBLE
        image.setImageResource(iconResId)
        image.setOnClickListener {
            // The handle and network are captured in the listener and are used only when the
            // button is tapped.
            socialLink.navigate(username, image.context)
        }
    }

    companion object {
        private fun inflateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(
                    R.layout.trainer_training_header,
                    parent,
                    false)
        }
    }
}
