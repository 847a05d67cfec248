/*
 * Builds the display text for a card: a title, a subtitle filled in from a string resource, and a
 * date line. There are two factories, one for catalogue workouts and one for personal-training
 * sessions. Both format the date with the shared card formatter. Only when the session is
 * completed and a date exists is that date wrapped in the completed_on template. The result is
 * Parcelable, so it can be handed between Android components.
 */
package co.solrodor.android.model

import android.os.Parcelable
import co.solrodor.android.R
import co.solrodor.android.util.FormatUtil
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.toDate
import kotlinx.android.parcel.Parcelize
import java.text.NumberFormat
import kotlin.math.roundToInt

private val NUMBER_FORMAT = NumberFormat.getNumberInstance()

/**
 * Domain model for a series of presented workout attributes
 *
 * @property title workout title
 * @property subtitle describes the trainer, workout duration and average skill
 * @property dateDescription describes the done date of the workout
 */
@Parcelize
data class WorkoutDescription(
        val title: String,
        val subtitle: String,
        val dateDescription: String,
        val trainerImageUrl: String?,
        val userImageUrl: String? = null,
        val isCompleted: Boolean = false
) : Parcelable {
    companion object {
        /**
         * The title is the channel name, not a workout name. The skill value prefers
         * skillAvgString and otherwise rounds skillAvg half-up, so 3.5 shows as "4". An explicit
         * durationText argument overrides the template's own duration text.
         */
        fun ofWorkout(
                template: Template,
                lastPerformedAt: String?,
                isCompleted: Boolean,
                resolver: StringResourceResolver,
                durationText: String? = null
        ): WorkoutDescription {
            val channel = template.channel.name
            val subtitle = resolver.getString(
                    R.string.workout_subtitle,
                    template.trainer.name,
                    template.skillAvgString ?: template.skillAvg.roundToInt().toString(),
                    durationText ?: template.durationText
            )
            // When toDate yields null, no date is formatted, and the completed prefix is skipped
            // as well.
            var lastPerformedAtDate = lastPerformedAt.toDate()?.let {
                FormatUtil.CARD_DATE_FORMATTER.format(it)
            }

            if (isCompleted && lastPerformedAtDate != null) {
                // completed_on acts as a format pattern with the formatted date as its single
                // argument, applied in the default locale.
                lastPerformedAtDate = String.format(resolver.getString(R.string.completed_on), lastPerformedAtDate)
            }
            val trainerImage = template.trainer.image?.url

            // With no formatted date, dateDescription becomes an empty string.
            return WorkoutDescription(channel, subtitle, lastPerformedAtDate
                    ?: "", trainerImage, isCompleted = isCompleted)
        }

        /**
         * The title is always the fixed personal_training_title string. A null trainerFirstName is
         * still passed into the subtitle resource as an argument.
         */
        fun ofTraining(
                trainerFirstName: String?,
                trainerImageUrl: String?,
                durationMinutes: Int,
                startsAt: String?,
                isCompleted: Boolean,
                resolver: StringResourceResolver
        ): WorkoutDescription {
            val clientName = resolver.getString(R.string.personal_training_title)
            val subtitle = resolver.getString(
                    R.string.training_subtitle,
                    trainerFirstName,
                    durationMinutes
            )
            // The session start time plays the role that lastPerformedAt plays for workouts.
            var lastPerformedAtDate = startsAt.toDate()?.let {
                FormatUtil.CARD_DATE_FORMATTER.format(it)
            }

            if (isCompleted && lastPerformedAtDate != null) {
                lastPerformedAtDate = String.format(resolver.getString(R.string.completed_on), lastPerformedAtDate)
            }
            return WorkoutDescription(clientName, subtitle, lastPerformedAtDate
                    ?: "", trainerImageUrl, isCompleted = isCompleted)
        }
    }
}
