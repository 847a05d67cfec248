/*
 * Binds one trainer into a recycler row: title, name, bio and photo, plus a promo block and a
 * coloured tag when the trainer is a WorkoutTrainer. Each bind first hides the promo block and tag
 * and restores the photo's stroke colour. This clears what a recycled row showed for an earlier
 * trainer before the private updateWith overloads turn on only what the current trainer has. The
 * row, the profile button and the photo all open TrainerActivity for the bound trainer. Tapping
 * the promo loads its URL into the row's WebView.
 */
package co.solrodor.android.preworkout.list.instructor

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.model.Promo
import co.solrodor.android.model.Trainer
import co.solrodor.android.model.TrainerTag
import co.solrodor.android.model.WorkoutTrainer
import co.solrodor.android.trainer.TrainerActivity
import co.solrodor.android.util.safeParseColor

import com.bumptech.glide.Glide
import com.fullstory.instrumentation.InstrumentInjector
import com.github.abdularis.civ.CircleImageView

class PreWorkoutInstructorViewHolder(parent: ViewGroup) :
  RecyclerView.ViewHolder(inflateView(parent)) {

  companion object {
    private fun inflateView(parent: ViewGroup): View {
      return LayoutInflater
          .from(parent.context)
          .inflate(
              R.layout.pre_workout_instructor,
              parent, false
          )
    }
  }

  /**
   * 0.65 × 255 = 165.75, which toInt truncates to 165. It is used as the tag background's opacity,
   * about 65%.
   */
  private val alpha = (.65 * 255).toInt()

  /**
   * Stroke colour of the trainer image as inflated, restored on every bind.
   */
  private val defaultStrokeColor =
    itemView.findViewById<CircleImageView>(R.id.preWorkoutInstructorImage).strokeColor

  fun bind(
    title: String,
    trainer: Trainer,
    hasEquipment: Boolean
  ) {
    itemView.findViewById<TextView>(R.id.preWorkoutInstructorTitle)
        .text = title

    itemView.findViewById<TextView>(R.id.preWorkoutInstructorTextView)
        .text = trainer.name

    itemView.findViewById<TextView>(R.id.preWorkoutTrainerBio)
        .text = trainer.bio

    itemView.findViewById<ConstraintLayout>(R.id.preWorkoutSpecialOfferView).visibility = View.GONE

    itemView.findViewById<TextView>(R.id.preWorkoutFeaturedTag).visibility = View.GONE

    itemView.findViewById<CircleImageView>(R.id.preWorkoutInstructorImage)
        .setStrokeColor(defaultStrokeColor)

    updateTrainerImageWith(trainer)

    // Only a WorkoutTrainer carries a promo and a tag; for any other trainer both stay hidden by
    // the resets above.
    if (trainer is WorkoutTrainer) {
      trainer.promo?.let {
        updateWith(it)
      }

      trainer.tag?.let {
        updateWith(it)
      }
    }

    // The margin change only takes effect once the edited params are assigned back to the button.
    if (!hasEquipment) {
      val layoutParams = itemView.findViewById<Button>(R.id.preWorkoutViewTrainerProfileButton)
          .layoutParams as ConstraintLayout.LayoutParams
      layoutParams.bottomMargin = 0
      itemView.findViewById<Button>(R.id.preWorkoutViewTrainerProfileButton)
          .layoutParams = layoutParams
    }

    // Each listener captures this bind's trainer and replaces any listener set by an earlier bind.
    itemView.setOnClickListener {
      TrainerActivity.launchTrainerActivity(itemView.context, trainer)
    }

    itemView.findViewById<Button>(R.id.preWorkoutViewTrainerProfileButton)
        .setOnClickListener {
          TrainerActivity.launchTrainerActivity(itemView.context, trainer)
        }

    with(itemView.findViewById<CircleImageView>(R.id.preWorkoutInstructorImage)) {
      setOnClickListener {
        TrainerActivity.launchTrainerActivity(itemView.context, trainer)
      }
    }
  }

  private fun updateTrainerImageWith(trainer: Trainer) {
    // When thumb or its url is null, the empty-string fallback is passed to Glide instead.
    Glide.with(itemView.context)
        .load(trainer.thumb?.url ?: "")
        .into(itemView.findViewById<CircleImageView>(R.id.preWorkoutInstructorImage))
  }

  private fun updateWith(promo: Promo) {
    itemView.findViewById<ConstraintLayout>(R.id.preWorkoutSpecialOfferView).visibility = View.VISIBLE

    itemView.findViewById<TextView>(R.id.preWorkoutSpecialOfferTextView).text = promo.title

    itemView.findViewById<TextView>(R.id.preWorkoutOfferTextView).text = promo.text

    // Each tap hands the WebView to InstrumentInjector.trackWebView before loading the promo URL.
    itemView.findViewById<ConstraintLayout>(R.id.preWorkoutSpecialOfferView)
        .setOnClickListener {
          itemView.findViewById<WebView>(R.id.preWorkoutWebView).apply {
            InstrumentInjector.trackWebView(this)
            loadUrl(promo.url)
          }
        }
  }

  private fun updateWith(tag: TrainerTag) {
    val gradientDrawable = GradientDrawable()

    val color = tag.color.safeParseColor()

    val cornerRadius = 10.0f
    // GradientDrawable reads these eight values as x/y radius pairs for the top-left, top-right,
    // bottom-right and bottom-left corners, so every corner gets 10 px.
    gradientDrawable.cornerRadii = floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
    )

    gradientDrawable.setColor(color)

    itemView.findViewById<TextView>(R.id.preWorkoutFeaturedTag)
        .visibility = View.VISIBLE

    itemView.findViewById<TextView>(R.id.preWorkoutFeaturedTag)
        .text = tag.title

    itemView.findViewById<TextView>(R.id.preWorkoutFeaturedTag)
        .background = gradientDrawable

    // This must follow the background assignment, since it changes the opacity of that new
    // drawable only and leaves the tag text opaque.
    itemView.findViewById<TextView>(R.id.preWorkoutFeaturedTag).background.alpha = alpha

    // The photo's ring takes the tag colour; bind resets it to defaultStrokeColor before this
    // runs, so untagged trainers keep the inflated colour.
    itemView.findViewById<CircleImageView>(R.id.preWorkoutInstructorImage)
        .setStrokeColor(tag.color.safeParseColor())
  }

}
