/*
 * Holds the text for a share card, built from a finished Training or a finished Workout. Each
 * secondary constructor passes fields to the primary one and then sets completeDate from the end
 * time, formatted as MM/dd/yy in US locale. The Workout version also supplies skill level,
 * duration, meditation flag and content network.
 */
package co.solrodor.android.postworkout.share

import co.solrodor.android.model.ContentNetwork
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

data class ShareCardModel(
    val channelName: String,
    val trainerName: String,
    var isSessionContent: Boolean,
    val skillLevel: String? = null,
    val isStringSkillLevel: Boolean = false,
    val durationText: String? = null,
    var completeDate: String = "",
    var contentNetwork: ContentNetwork? = null
) {
    private val dateFormatter = SimpleDateFormat(DATE_FORMAT, Locale.US)

    constructor(training: Training, channelName: String) : this(channelName, training.trainer.name, false) {
        completeDate = dateFormatter.format(training.getEndDate()) ?: ""
    }

    /**
     * Skill level is the template's text value uppercased when present, otherwise the numeric
     * average rounded, e.g. 3.6 becomes "4"; isStringSkillLevel records which path was taken.
     */
    constructor(workout: Workout) : this(
        workout.template.channel.name,
        workout.template.trainer.name,
        workout.template.sessionContentType == SessionContentType.MEDITATION,
        workout.template.skillAvgString?.uppercase(Locale.US) ?: workout.template.skillAvg.roundToInt().toString(),
        workout.template.skillAvgString != null,
        workout.template.durationText,
        contentNetwork = workout.trainer.network
        ) {
        completeDate = dateFormatter.format(workout.completedAt) ?: ""
    }

    companion object {
        private const val DATE_FORMAT = "MM/dd/yy"
    }

}
