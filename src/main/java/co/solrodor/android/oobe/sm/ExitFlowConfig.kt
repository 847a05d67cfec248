/*
 * Configures a state that, on entry, asks the engine to exit the OOBE flow and then registers an
 * orElse clause with no arguments.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

/**
 * Functional state configuration for exiting the OOBE flow.
 */
internal class ExitFlowConfig(private val outer: OobeMachineBuilder)
    : (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {
    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        builder.onEnter { outer.engine.exitOobeFlow() }
        builder.orElse()
    }
}
