/*
 * Wraps a single count of users for the player.
 */
package co.solrodor.android.player

data class PlayerUserCountState(
    val userCount: Int
)
