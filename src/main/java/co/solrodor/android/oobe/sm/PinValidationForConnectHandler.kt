/*
 * Builds the rules for waiting on the mirror's PIN verdict: a validation moves on to the update
 * check or to done, a rejection returns to the PIN prompt with an error, and a timeout or any
 * other event goes to the error state.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

internal class PinValidationForConnectHandler(private val engine: OobeEngine) :
    (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {

    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        builder.onEnter {
            engine.showProgressScreen(ProgressType.PIN_VALIDATION)
        }
        // An update-needed validation also satisfies IsOnPinValidated in the next rule.
        builder.on("PIN validated, update needed", IsPinValidatedWithUpdate).perform("checking for updates") {
            engine.requestAvailableUpdates()
        }.andMoveTo(OobeState.RequestedAvailableUpdates)
        builder.on("PIN validated, no update needed", IsOnPinValidated).andMoveTo(OobeState.AllSet)
        builder.on("PIN rejected", IsOnPinRejected).perform("update PIN entry screen with error") {
            engine.showPinRejectedError()
        }.andMoveTo(OobeState.PromptedForPinForConnect)
        builder.on("timeout", IsTimeoutEventForPinValidationForConnect).andMoveTo(OobeState.ErrorState)
        builder.orElse("show error screen").andMoveTo(OobeState.ErrorState)
    }
}
