/*
 * Holds a live stream's start time, an optional end time and a sync flag.
 */
package co.solrodor.android.player

data class LiveStream(
    var startTime: Long,
    var endTime: Long? = null,
    var isInSync: Boolean = false)
