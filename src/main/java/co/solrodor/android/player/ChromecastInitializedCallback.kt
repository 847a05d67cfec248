/*
 * Forwards the String message it receives unchanged to the ViewModel's chromecastInitialized
 * handler.
 */
package co.solrodor.android.player

class ChromecastInitializedCallback(
    val model: WorkoutPlayerViewModel
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        model.chromecastInitialized(message)
    }
}
