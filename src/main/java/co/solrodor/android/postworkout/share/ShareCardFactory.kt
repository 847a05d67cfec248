/*
 * Builds the card presenters for the share carousel. Each public method returns two cards in a
 * fixed order. The first is a completion card: workout style with a trainer image, or training
 * style with a user image. The second is either a selfie card or an add-photo card whose button
 * runs the given callback. Every ShareCardHolderPresenter gets the injected fileUtil, the same
 * session and the same average heart rate.
 */
package co.solrodor.android.postworkout.share

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.model.Image
import co.solrodor.android.util.adapter.BaseHolderPresenter
import co.solrodor.android.util.filetype.FileUtil
import javax.inject.Inject

class ShareCardFactory @Inject constructor() {

    /**
     * Field-injected; it must be set before any create method runs, because each completion and
     * selfie card receives it.
     */
    @Inject
    lateinit var fileUtil: FileUtil

    /**
     * The workout card passes its image as trainerImage; the training card below passes its image
     * as userImage instead.
     */
    private fun createWorkoutComplete(
        session: FitnessSession,
        averageHeartRate: Float?,
        image: Image?
    ): ShareCardHolderPresenter {
        return ShareCardHolderPresenter(
            layout = ShareCardViewHolder.Layout.WORKOUT_COMPLETE,
            session = session,
            fileUtil = fileUtil,
            averageHeartRate = averageHeartRate,
            trainerImage = image
        )
    }

    private fun createTrainingComplete(
        session: FitnessSession,
        averageHeartRate: Float?,
        userImage: Image?
    ): ShareCardHolderPresenter {
        return ShareCardHolderPresenter(
            layout = ShareCardViewHolder.Layout.TRAINING_COMPLETE,
            session = session,
            fileUtil = fileUtil,
            averageHeartRate = averageHeartRate,
            userImage = userImage
        )
    }

    /**
     * The selfie card carries neither a trainer nor a user image. The selfie URI may be null and
     * is passed through unchanged, with false as the trailing argument.
     */
    private fun createSelfieComplete(
        session: FitnessSession,
        averageHeartRate: Float?,
        selfie: Uri?
    ): ShareCardHolderPresenter {
        return ShareCardHolderPresenter(
            layout = ShareCardViewHolder.Layout.SELFIE,
            session = session,
            fileUtil = fileUtil,
            averageHeartRate = averageHeartRate,
            trainerImage = null,
            userImage = null,
            selfieUri = selfie,
            false
        )
    }

    /**
     * The add-photo card's heading follows isSessionContent, and its button runs onClickListener.
     */
    private fun createAddPhoto(session: FitnessSession, onClickListener: () -> Unit) =
        AddPhotoHolderPresenter(session.isSessionContent, AddPhotoViewHolder.Layout.DEFAULT, onClickListener)

    fun createWorkoutWithCompleteSelfie(
        session: FitnessSession,
        averageHeartRate: Float?,
        trainerImage: Image?,
        selfieImage: Uri?
    ): List<ShareCardHolderPresenter> {
        // Both builders return non-null presenters, so listOfNotNull always yields two cards:
        // completion first, selfie second.
        return listOfNotNull(
            createWorkoutComplete(session, averageHeartRate, trainerImage),
            createSelfieComplete(session, averageHeartRate, selfieImage)
        )
    }

    fun createTrainingWithCompleteSelfie(
        session: FitnessSession,
        averageHeartRate: Float?,
        userImage: Image?,
        selfieImage: Uri?
    ): List<ShareCardHolderPresenter> {
        return listOfNotNull(
            createTrainingComplete(session, averageHeartRate, userImage),
            createSelfieComplete(session, averageHeartRate, selfieImage)
        )
    }

    /**
     * Returned as the common base type because the list mixes a ShareCardHolderPresenter with an
     * AddPhotoHolderPresenter.
     */
    fun createWorkoutCardsWithoutSelfie(
        session: FitnessSession,
        averageHeartRate: Float?,
        image: Image?,
        onClickListener: () -> Unit
    ): List<BaseHolderPresenter<out RecyclerView.ViewHolder>> {
        return listOf(
            createWorkoutComplete(session, averageHeartRate, image),
            createAddPhoto(session, onClickListener)
        )
    }

    fun createTrainingCardsWithoutSelfie(
        session: FitnessSession,
        averageHeartRate: Float?,
        userImage: Image?,
        onClickListener: () -> Unit
    ): List<BaseHolderPresenter<out RecyclerView.ViewHolder>> {
        return listOf(
            createTrainingComplete(session, averageHeartRate, userImage),
            createAddPhoto(session, onClickListener)
        )
    }
}
