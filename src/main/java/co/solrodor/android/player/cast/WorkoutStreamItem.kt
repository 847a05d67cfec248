package co.solrodor.android.player.cast

import android.net.Uri

/**
 *  WorkoutStreamItem delivers information to the receiver
 *  about which stream to load and any associated information
 *
 * @property uri Uri of the stream
 * @property title Name of the workout
 * @property subtitle Name of the trainer and duration of workout
 * @property position position to start stream
 * @property isLiveStream is this a live stream?
 * @property shouldLoop should stream loop
 * @property image Link to image
 */
data class WorkoutStreamItem(
    val uri: Uri,
    val title: String,
    val subtitle: String,
    val position: Long = 0L,
    var isLiveStream: Boolean = false,
    val shouldLoop: Boolean = false,
    val image: String
)
