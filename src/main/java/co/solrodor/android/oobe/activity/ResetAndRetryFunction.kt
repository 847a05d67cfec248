/*
 * Ignores its Long argument and restarts the Mirror connection with the flag passed as true.
 */
package co.solrodor.android.oobe.activity

internal class ResetAndRetryFunction(private val engine: OobeViewModelEngine) : (Long) -> Unit {
    override fun invoke(l: Long) {
        engine.viewModel.connectToMirror(true)
    }
}
