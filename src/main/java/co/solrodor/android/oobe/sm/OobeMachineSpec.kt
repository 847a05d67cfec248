package co.solrodor.android.oobe.sm

/**
 * Owner of the state blocks that take the machine rather than the engine: it hands them the
 * engine that every handler shares.
 */
interface OobeMachineSpec {
    val engine: OobeEngine
}
