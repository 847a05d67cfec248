/*
 * Defines the player screen's modes; Preview carries an optional countdown text and a live flag,
 * and Live carries a rotation value.
 */
package co.solrodor.android.player

sealed class PlayerUIState {
    object Loading : PlayerUIState()
    object Regular : PlayerUIState()
    data class Preview(val countdown: String?, val isLive: Boolean) : PlayerUIState()
    data class Live(val playerRotation: Float) : PlayerUIState()
    object Ending : PlayerUIState()
}
