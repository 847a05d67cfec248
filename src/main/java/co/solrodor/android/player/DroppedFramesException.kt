/*
 * Puts a dropped-frame count and the elapsed milliseconds into its message for error logging.
 */
package co.solrodor.android.player

class DroppedFramesException(count: Int, elapsedMs: Long) : RuntimeException("Count: $count, elapsedMs: $elapsedMs")
