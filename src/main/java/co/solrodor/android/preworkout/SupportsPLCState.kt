package co.solrodor.android.preworkout

/**
 * Possible states of PLC support
 */
enum class SupportsPLCState {
    Supported,
    NotSupported,
    /**
     * Kept separate from NotSupported, so undetermined support is not treated as unsupported.
     */
    Unknown
}
