/*
 * Turns a training, a workout or a mirror update into the BluetoothServiceModel that
 * BluetoothService needs. The model holds the notification title and text, a wake-lock timeout in
 * milliseconds, the activity the notification opens, and that activity's extras. Each public
 * builder falls back to string resources for missing text and to 60 minutes for a missing
 * duration. The injected StringResourceResolver must be set before any builder runs.
 */
package co.solrodor.android.proto.service

import co.solrodor.android.MainActivity
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.TrainingInitialState
import co.solrodor.android.fitnesssession.WorkoutInitialState
import co.solrodor.android.fitnesssession.training.TrainingActivity
import co.solrodor.android.fitnesssession.workout.WorkoutActivity
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.proto.service.model.BluetoothServiceModel
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.getLevelInfoFromTemplate
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BluetoothServiceModelFactory @Inject constructor() {

    @Inject
    lateinit var resources: StringResourceResolver

    private fun getLevelString(workout: Workout): String {
        // For example, durationText "45" appends " | 45m" to the level info, while a null
        // durationText passes null as the additional info.
        val additionalInfo = workout.template.durationText?.let {
            " | ${it}m"
        }
        return getLevelInfoFromTemplate(
            resources,
            workout.template,
            additionalInfo
        )
    }

    private fun getNotificationTitleOrDefault(title: String?): String =
        title ?: resources.getString(R.string.default_notification_title)

    private fun getNotificationMessageOrDefault(message: String?): String =
        message ?: resources.getString(R.string.default_notification_message)

    /**
     * Kotlin picks these overloads by argument type. A null workout or training reaches the
     * String? version with null and so gets the default message.
     */
    private fun getNotificationMessageOrDefault(workout: Workout?): String =
        getNotificationMessageOrDefault(workout?.let { getLevelString(it) })

    private fun getNotificationMessageOrDefault(training: Training?): String =
        getNotificationMessageOrDefault(training?.let {
            resources.getString(R.string.notification_training_message, it.durationMinutes)
        })

    /**
     * For example, 45 minutes gives 2,700,000 ms, and null falls back to 60 minutes, which is
     * 3,600,000 ms.
     */
    private fun getNotificationTimeoutOrDefault(durationInMinutes: Long?): Long =
        TimeUnit.MILLISECONDS.convert(durationInMinutes ?: 60, TimeUnit.MINUTES)

    /**
     * A null trainer name yields the default title. The training's duration drives both the
     * message text and the wake-lock timeout.
     */
    fun createForTrainingActivity(training: Training): BluetoothServiceModel =
        BluetoothServiceModel(
            title = getNotificationTitleOrDefault(training.trainer.name),
            message = getNotificationMessageOrDefault(training),
            timeout = getNotificationTimeoutOrDefault(training.durationMinutes.toLong()),
            pendingClass = TrainingActivity::class.java,
            extras = TrainingActivity.buildExtras(training, TrainingInitialState.IN_PROGRESS)
        )

    /**
     * durationText must parse as a whole number of minutes, because toLong throws
     * NumberFormatException otherwise; a null durationText falls back to 60 minutes.
     */
    fun createForWorkoutActivity(workout: Workout): BluetoothServiceModel =
        BluetoothServiceModel(
            title = getNotificationTitleOrDefault(workout.trainer.fullName),
            message = getNotificationMessageOrDefault(workout),
            timeout = getNotificationTimeoutOrDefault(workout.template.durationText?.toLong()),
            pendingClass = WorkoutActivity::class.java,
            extras = WorkoutActivity.buildExtras(workout, WorkoutInitialState.IN_PROGRESS)
        )

    /**
     * Both texts come from non-null resource strings, so the defaults are never used here. The 10
     * minutes become 600,000 ms, and no extras are passed for MainActivity.
     */
    fun createForMirrorUpdateFragment() =
        BluetoothServiceModel(
            getNotificationTitleOrDefault(resources.getString(R.string.mirror_update)),
            getNotificationMessageOrDefault(resources.getString(R.string.update_in_progress)),
            getNotificationTimeoutOrDefault(10),
            MainActivity::class.java
        )
}
