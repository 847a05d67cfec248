/*
 * Builds a shareable post-workout card from a FitnessSession that is either a Workout or a
 * Training. It fills a ShareCardViewHolder with images, session info and a filtered list of score
 * rows, and can later render the bound card to a bitmap to share or save to the gallery.
 * bindViewHolder stores the holder and picks a bind path by session type. Both paths finish with
 * bindScores and then bindScoresVisibility. The score-hidden flag lives here and is reapplied to
 * the stored holder whenever it changes.
 */
package co.solrodor.android.postworkout.share

import android.app.Activity
import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.cardview.widget.CardView
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.model.Image
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.util.FormatUtil
import co.solrodor.android.util.ViewUtil
import co.solrodor.android.util.adapter.BaseHolderPresenter
import co.solrodor.android.util.adapter.HolderPresenterType
import co.solrodor.android.util.filetype.FileUtil
import co.solrodor.android.util.filetype.SharedPictureFileType
import kotlin.math.roundToInt

/**
 * trainerImage is used only for a Workout and userImage only for a Training; isSessionInfoVisible
 * switches between showing and hiding the session info block.
 */
class ShareCardHolderPresenter(
    val layout: ShareCardViewHolder.Layout,
    val session: FitnessSession,
    private val fileUtil: FileUtil,
    private val averageHeartRate: Float?,
    val trainerImage: Image? = null,
    val userImage: Image? = null,
    val selfieUri: Uri? = null,
    private val isSessionInfoVisible: Boolean = true
) : BaseHolderPresenter<ShareCardViewHolder>(layout.layoutId) {

    override fun makeViewHolder(view: View): ShareCardViewHolder = ShareCardViewHolder(view)

    override fun getType(): HolderPresenterType = HolderPresenterType.SHARE_CARDS

    /**
     * Stays null until bindViewHolder runs, so getImageBitmap, shareFullView and saveToGallery
     * must only be called after binding.
     */
    var viewHolder: ShareCardViewHolder? = null

    override fun bindViewHolder(viewHolder: ShareCardViewHolder, position: Int) {
        this.viewHolder = viewHolder
        // A session that is neither a Workout nor a Training binds nothing, but the holder is
        // still stored.
        when (session) {
            is Workout -> bindWorkout(viewHolder, session, averageHeartRate, trainerImage, selfieUri)
            is Training -> bindTraining(viewHolder, session, averageHeartRate, userImage, selfieUri)
        }
    }

    fun isSelfie(): Boolean = layout == ShareCardViewHolder.Layout.SELFIE

    /**
     * Mutable so tests can set it; callers read it through isScoreHidden and change it only
     * through switchScoreVisibility.
     */
    @VisibleForTesting
    internal var isScoreHiddenInternal: Boolean = false

    val isScoreHidden: Boolean
        get() = isScoreHiddenInternal

    fun getImageBitmap(): Bitmap {
        val viewImage = viewHolder!!.itemView.findViewById<ImageView>(R.id.userImage)
        return ViewUtil.getBitmapFromView(viewImage)
    }

    fun shareFullView(
        contentType: SharedPictureFileType,
        textToShare: String
    ) {
        // Rendering and file work run on a new thread, so this returns before the share starts;
        // the item view's context must be an Activity or the cast fails.
        Thread {
            val activity = viewHolder!!.itemView.context as Activity
            val cardView = viewHolder!!.itemView.findViewById<CardView>(R.id.cardView)
            fileUtil.shareViewAsPicture(activity, cardView, contentType, textToShare)
        }.start()
    }

    fun saveToGallery(contentType: SharedPictureFileType) {
        Thread {
            val contentResolver: ContentResolver = viewHolder!!.itemView.context.contentResolver
            val view = viewHolder!!.itemView.findViewById<CardView>(R.id.cardView)
            val cardImage = ViewUtil.getBitmapFromView(view)
            // The name is built by fileUtil from the fixed prefix and the current date for the
            // given content type.
            val fileName = fileUtil.generatePictureNameByCurrentDate("MIRROR", contentType)
            fileUtil.saveImageToGallery(contentResolver, cardImage, fileName, contentType = contentType)
        }.start()
    }

    /**
     * Applies the new state straight to the stored holder without rebinding the card.
     */
    fun switchScoreVisibility() {
        isScoreHiddenInternal = !isScoreHiddenInternal
        bindScoresVisibility()
    }

    internal fun bindWorkout(
        viewHolder: ShareCardViewHolder,
        workout: Workout,
        averageHeartRate: Float?,
        trainerImage: Image?,
        selfieUri: Uri?
    ) {
        // A missing image or selfie leaves those views as the layout has them.
        if (trainerImage != null) {
            viewHolder.bindTrainerImage(trainerImage)
        }
        if (selfieUri != null) {
            viewHolder.bindSelfieUri(selfieUri)
        }
        // Set only for a network that is not Mirror; bindScores then drops the total score row,
        // and with it the minutes-in-zone row.
        var hasContentNetwork = false
        workout.trainer.network?.let { network ->
            if (!network.isMirror) {
                viewHolder.bindContentNetworkImage(network, isSelfie())
                hasContentNetwork = true
            }
        }

        bindWorkoutInfo(viewHolder, workout)

        // Rounding turns a caloric burn of 152.6 into 153.
        bindScores(
            viewHolder = viewHolder,
            durationInMilliseconds = workout.completedMsec,
            totalScore = workout.cumulativePoints,
            caloriesBurnedCount = workout.caloricBurn?.roundToInt(),
            heartRate = averageHeartRate?.roundToInt(),
            minutesInZoneInMilliseconds = workout.inZoneMsec,
            hasContentNetwork = hasContentNetwork
        )
        // Reapplied after the rows are bound so a re-bound holder keeps the current hidden state.
        bindScoresVisibility()
    }

    internal fun bindTraining(
        viewHolder: ShareCardViewHolder,
        training: Training,
        averageHeartRate: Float?,
        userImage: Image?,
        selfieUri: Uri? = null
    ) {
        val trainerImage = training.trainer.profile.image
        // Both images are needed. Otherwise non-selfie layouts hide the image area, while the
        // selfie layout keeps it for the selfie.
        if (trainerImage != null && userImage != null) {
            viewHolder.bindTrainerImage(trainerImage)
            viewHolder.bindUserImage(userImage)
        } else if (!isSelfie()) {
            viewHolder.hideImages()
        }

        if (selfieUri != null) {
            viewHolder.bindSelfieUri(selfieUri)
        }

        bindTrainingInfo(viewHolder, training)

        // hasContentNetwork is left at false, so a Training is always eligible for the total score
        // row.
        bindScores(
            viewHolder = viewHolder,
            durationInMilliseconds = training.completedMsec,
            totalScore = training.cumulativePoints,
            caloriesBurnedCount = training.caloricBurn?.roundToInt(),
            heartRate = averageHeartRate?.roundToInt(),
            minutesInZoneInMilliseconds = training.inZoneMsec
        )
        bindScoresVisibility()
    }

    internal fun bindScoresVisibility() {
        viewHolder?.setScoresVisibility(isScoreHiddenInternal)
    }

    internal fun bindTrainingInfo(viewHolder: ShareCardViewHolder, training: Training) {
        if (!isSessionInfoVisible) {
            viewHolder.hideSessionInfo()
        } else {
            // Only the Training model gets a localized session-type label; the Workout model is
            // built from the workout alone.
            val sessionType = viewHolder.itemView.resources.getString(R.string.training_session)
            val shareCardModel = ShareCardModel(training, sessionType)
            viewHolder.bindSessionInfo(shareCardModel)
            viewHolder.showSessionInfo()
        }
    }

    internal fun bindWorkoutInfo(viewHolder: ShareCardViewHolder, workout: Workout) {
        if (!isSessionInfoVisible) {
            viewHolder.hideSessionInfo()
        } else {
            val shareCardModel = ShareCardModel(workout)
            viewHolder.bindSessionInfo(shareCardModel)
            viewHolder.showSessionInfo()
        }
    }

    internal fun bindScores(
        viewHolder: ShareCardViewHolder,
        durationInMilliseconds: Long,
        totalScore: Long?,
        caloriesBurnedCount: Int?,
        heartRate: Int?,
        minutesInZoneInMilliseconds: Long?,
        hasContentNetwork: Boolean = false
    ) {

        // Each pair is a string resource id for the label and the formatted value, kept in display
        // order.
        val scoresToShowList = mutableListOf<Pair<Int, String>>()

        // The first row is the score, or the duration only when no valid heart rate exists. For
        // example, score 0 with heart rate null gives a duration row. Score 0 with heart rate 120
        // gives no first row, and the heart rate row follows.
        val showTotalScore = isValidTotalScore(totalScore) && !hasContentNetwork
        if (showTotalScore) {
            scoresToShowList.add(
                Pair(R.string.total_score, totalScore!!.toString())
            )
        } else if (!isValidHeartRate(heartRate)) {
            scoresToShowList.add(
                Pair(
                    R.string.total_duration,
                    FormatUtil.millisecondsToMinutesSeconds(durationInMilliseconds)
                )
            )
        }

        // Calories are left out for session content even when the count is valid.
        if (isValidCaloriesBurnedCount(caloriesBurnedCount) && !session.isSessionContent) {
            scoresToShowList.add(
                Pair(R.string.calories_burned, caloriesBurnedCount!!.toString())
            )
        }

        if (isValidHeartRate(heartRate)) {
            scoresToShowList.add(Pair(R.string.average_heartrate, heartRate!!.toString()))
        }

        // Minutes in zone appear only next to a shown total score. For example, score 250 with
        // 60000 ms in zone adds both rows, while 999 ms falls under the threshold and is omitted.
        if (isValidMinutesInZone(minutesInZoneInMilliseconds) && showTotalScore) {
            scoresToShowList.add(
                Pair(
                    R.string.minute_in_zone,
                    FormatUtil.millisecondsToRoundedMinutes(minutesInZoneInMilliseconds!!)
                )
            )
        }

        viewHolder.bindScores(scoresToShowList)
    }

    /**
     * Each validity check returns false for null and is inclusive at its minimum.
     */
    internal fun isValidHeartRate(heartRate: Int?): Boolean {
        return heartRate != null && heartRate >= MIN_HEART_RATE_TO_SHOW
    }

    internal fun isValidTotalScore(totalScore: Long?): Boolean {
        return totalScore != null && totalScore >= MIN_TOTAL_SCORE_TO_SHOW
    }

    internal fun isValidCaloriesBurnedCount(caloriesBurn: Int?): Boolean {
        return caloriesBurn != null && caloriesBurn >= MIN_CALORIES_BURNED_COUNT_TO_SHOW
    }

    internal fun isValidMinutesInZone(minutesInZone: Long?): Boolean {
        return minutesInZone != null && minutesInZone >= MIN_VALUE_FOR_MINUTES_IN_ZONE_TO_SHOW
    }

    companion object {
        const val MIN_TOTAL_SCORE_TO_SHOW = 1L
        /**
         * In milliseconds, so at least one second in zone is needed.
         */
        const val MIN_VALUE_FOR_MINUTES_IN_ZONE_TO_SHOW = 1000L
        const val MIN_CALORIES_BURNED_COUNT_TO_SHOW = 1
        const val MIN_HEART_RATE_TO_SHOW = 1
    }
}
