/*
 * Lists the targets a workout can play on, with UNKNOWN as fallback.
 */
package co.solrodor.android.preworkout.playerlist

enum class WorkoutPlayerDevice {
    MIRROR,
    PHONE,
    UNKNOWN
}
