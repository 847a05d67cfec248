package co.solrodor.android.oobe.sm

/**
 * Owner of the mirror-list and assisted AP-join blocks: it hands them the shared engine.
 */
interface OobeMachineSetup {
    val engine: OobeEngine
}
