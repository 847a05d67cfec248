package co.solrodor.android.player

/**
 * Carries a timer value, progress and duration, plus an overall position and overall duration.
 */
data class TimerUpdateEvent(
    val timer: Long,
    val progress: Int,
    val duration: Int,
    val overallPosition: Int,
    val overallDuration: Int
)
