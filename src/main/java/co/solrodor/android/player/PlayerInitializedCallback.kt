/*
 * Forwards the player's initialization result, true or false, to the ViewModel's playerInitialized
 * handler.
 */
package co.solrodor.android.player

class PlayerInitializedCallback(
    val model: WorkoutPlayerViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(initialized: Boolean) {
        model.playerInitialized(initialized)
    }
}
