package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

/**
 * Functional state configuration that marks the survey completed and exits the OOBE flow.
 */
internal class SurveyCompletedConfig(private val outer: OobeMachineBuilder)
    : (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {
    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        // The survey is marked completed before exiting with true; ExitFlowConfig exits without
        // passing that argument.
        builder.onEnter {
            outer.engine.markSurveyCompleted()
            outer.engine.exitOobeFlow(true)
        }
        builder.orElse()
    }
}
