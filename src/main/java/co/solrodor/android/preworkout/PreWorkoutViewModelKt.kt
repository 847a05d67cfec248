@file:JvmName("PreWorkoutViewModelKt")

package co.solrodor.android.preworkout

import co.solrodor.android.model.Workout

import co.solrodor.android.proto.ProtoResponse

/**
 * Interval between status retries
 */
internal const val STATUS_RETRY_INTERVAL = 5000L

/**
 * Threshold for the live workout timer
 */
internal const val LIVE_WORKOUT_TIMER_THRESHOLD = 5000

/**
 * The default max number of hours when no content space response is available
 */
private const val DEFAULT_AVAILABLE_HOURS = 10

/**
 * The event key holding the time a workout ended
 */
internal const val KEY_WORKOUT_ENDED_AT = "workout_ended_at"

/**
 * Returns the max number of hours of the content space. Defaults to [DEFAULT_AVAILABLE_HOURS].
 * Converts the time in minutes (given by [ContentSpaceResponse.getMaxMinutes]) to hours as an Int
 */
internal fun ProtoResponse.ContentSpaceResponse?.getMaxHours() =
    (this?.maxMinutes?.div(60L))?.toInt()
        ?: DEFAULT_AVAILABLE_HOURS

/**
 * The download size of the video the mirror preloads: that of the first variant, the one a start
 * plays.
 */
internal val Workout.downloadFileSize: Long?
    get() = variants?.firstOrNull()?.video?.downloadFileSize
