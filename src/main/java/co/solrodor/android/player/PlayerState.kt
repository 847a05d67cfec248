/*
 * Defines the player's two states, Ready and Ended, each as a single object.
 */
package co.solrodor.android.player

sealed class PlayerState {
    object Ready : PlayerState()
    object Ended : PlayerState()
}
