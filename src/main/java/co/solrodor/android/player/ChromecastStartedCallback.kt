/*
 * Adapts a no-argument callback onto the ViewModel's chromecastStarted handler.
 */
package co.solrodor.android.player

class ChromecastStartedCallback(
    val model: WorkoutPlayerViewModel
) : Function0<Unit> {
    override fun invoke() {
        model.chromecastStarted()
    }
}
