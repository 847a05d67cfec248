/*
 * Follows a mirror firmware update through its reboot. An available update shows the updating
 * screen and a reboot notice starts reboot monitoring; neither rule names a target state.
 * Completion or no update leads to AllSet, an update error to UpdateFailure, and a timeout or any
 * unmatched event to the terminal state.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

/**
 * A state in which we update the mirror's firmware and follow it through
 * its reboot until the update completes or fails.
 */
internal class UpdatingMirrorBuilder(
    private val engine: OobeEngine
) : (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {

    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        with(builder) {
            on("update is available") {
                it is OobeEvent.OnUpdateAvailable
            }.perform("show updating mirror screen") {
                engine.showUpdatingMirrorScreen()
            }

            on("mirror is rebooting to install updates") {
                it is OobeEvent.OnUpdateRebooting
            }.perform("monitor rebooting") {
                engine.monitorReboot()
            }

            on("update completed") {
                it is OobeEvent.OnUpdateCompleted
            }.andMoveTo(OobeState.AllSet)

            // Treated the same as a completed update, since there is nothing to install.
            on("no update available") {
                it is OobeEvent.OnNoUpdateAvailable
            }.andMoveTo(OobeState.AllSet)

            on("update error") {
                it is OobeEvent.OnUpdateError
            }.andMoveTo(OobeState.UpdateFailure)

            on("timeout") {
                it is OobeEvent.OnTimeout
            }.andMoveTo(OobeState.TerminalState)

            // Catch-all for any event the rules above do not match.
            orElse("return to the main screen").andMoveTo(OobeState.TerminalState)
        }
    }
}
