/*
 * Adapts a no-argument callback onto the ViewModel's chromecastEnded handler.
 */
package co.solrodor.android.player

class ChromecastEndedCallback(
    val model: WorkoutPlayerViewModel
) : Function0<Unit> {
    override fun invoke() {
        model.chromecastEnded()
    }
}
