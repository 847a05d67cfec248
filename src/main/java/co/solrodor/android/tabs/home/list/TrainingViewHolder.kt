/*
 * Renders one training card in a RecyclerView list: it sizes the card from the screen width, fills
 * in the trainer name, two avatar images and a start-time label, and opens the pre-workout screen
 * on tap. bind is the entry point, and updateCompletionDate writes the label once and then follows
 * the shared mirrorTimer's ticks to refresh it. Each bind restarts mirrorTimer and replaces
 * tickDisposable, so onCleared must be called to cancel both.
 */
package co.solrodor.android.tabs.home.list

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MainActivity
import co.solrodor.android.R
import co.solrodor.android.model.Training
import co.solrodor.android.preworkout.PreWorkoutActivity
import co.solrodor.android.util.MirrorTimer
import co.solrodor.android.util.timberSubscribe
import co.solrodor.android.util.toDate
import com.bumptech.glide.Glide
import com.github.abdularis.civ.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class TrainingViewHolder(
    val parent: ViewGroup,
    private val mirrorTimer: MirrorTimer,
    adjustWidth: Boolean = true
) : RecyclerView.ViewHolder(inflateView(parent)) {

  private var containerWidth: Double = 0.0
  private var tickDisposable: Disposable? = null

  init {
    val metrics = DisplayMetrics()
    (parent.context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
    containerWidth = (metrics.widthPixels.toDouble() - itemView.context.resources.getDimension(R.dimen.horizontal_section_margin)) * .92

    if (adjustWidth) {
      itemView.layoutParams.width = containerWidth.toInt()
    }
  }

  fun bind(data: Training, profileImgUrl: String?) {
    itemView.findViewById<TextView>(R.id.subTitle).text = data.trainer.firstName
    updateImages(data, profileImgUrl)
    updateCompletionDate(data.startsAt)
    itemView.setOnClickListener {
      openPreTraining(data.id)
    }
  }

  fun onCleared() {
    mirrorTimer.cancel()
    tickDisposable?.dispose()
  }

  private fun updateImages(data: Training, profileImgUrl: String?) {
    val imgUrl = data.trainer.profile?.image?.url
    val trainerImage = itemView.findViewById<CircleImageView>(R.id.trainer_image)
    val currentUserImage = itemView.findViewById<CircleImageView>(R.id.profile_image)

    // Both avatars are shown only when both URLs exist; otherwise both become INVISIBLE, which
    // keeps their layout space.
    if (imgUrl != null && profileImgUrl != null) {
      trainerImage.visibility = View.VISIBLE
      currentUserImage.visibility = View.VISIBLE
      Glide.with(itemView.context)
          .load(imgUrl)
          .into(trainerImage)

      Glide.with(itemView.context)
          .load(profileImgUrl)
          .into(currentUserImage)
    } else {
      trainerImage.visibility = View.INVISIBLE
      currentUserImage.visibility = View.INVISIBLE
    }
    trainerImage.setOnClickListener {
      openPreTraining(data.id)
    }
    currentUserImage.setOnClickListener {
      openPreTraining(data.id)
    }
  }

  /**
   * The screen is started under the TRAINING_DELETE request code, so its result returns to the
   * hosting activity.
   */
  private fun openPreTraining(id: String) {
    val intent = PreWorkoutActivity.buildPreTrainingIntent(itemView.context, id)
    (itemView.context as Activity).startActivityForResult(intent, MainActivity.MainActivityRequest.TRAINING_DELETE.id)
  }

  private fun updateCompletionDate(startTxt: String) {
    val startDate = startTxt.toDate()
    if (startDate != null) {
      val now = Calendar.getInstance().time
      // This is negative once the start time has passed.
      val startTime = startDate.time - now.time
      // The conversion truncates toward zero, so 90 seconds gives 1 and minus 30 seconds gives 0,
      // which shows as in progress.
      val timeLeftMinutes = TimeUnit.MINUTES.convert(startTime, TimeUnit.MILLISECONDS)

      updateTimeText(timeLeftMinutes, startDate)

      // The timer is reset before a new subscription so ticks from an earlier binding stop.
      if (mirrorTimer.isInit()) {
        mirrorTimer.cancel()
      }

      // Each tick carries the remaining minutes until the session starts
      tickDisposable = mirrorTimer.timerTick
          .observeOn(AndroidSchedulers.mainThread())
          .timberSubscribe { ticks ->
            updateTimeText(ticks, startDate)
          }

      mirrorTimer.start(timeLeftMinutes, TimeUnit.MINUTES)
    }
  }

  internal fun updateTimeText(timeLeftMinutes: Long, startDate: Date) {
    // For example, 61 shows the formatted date, 60 shows "begins in 60", and 0 or less shows in
    // progress.
    if (timeLeftMinutes > 60) {
      updateTimeTxt(TRAINING_DATE_FORMAT.format(startDate))
    } else {
      if (timeLeftMinutes <= 0) {
        updateTimeTxt(itemView.context.getString(R.string.session_in_progress))
        // The subscription is dropped so later ticks can't overwrite the in-progress text.
        tickDisposable?.dispose()
      } else {
        updateTimeTxt(itemView.context.getString(R.string.begins_in_min, timeLeftMinutes.toString()))
      }
    }
  }

  private fun updateTimeTxt(txt: String) {
    itemView.findViewById<TextView>(R.id.last_aired_date).text = txt
  }

  companion object {
    private fun inflateView(parent: ViewGroup) = LayoutInflater.from(parent.context).inflate(R.layout.training_card, parent, false)
  }
}
