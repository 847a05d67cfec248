/*
 * Variants of the progress screen, passed to engine.showProgressScreen.
 */
package co.solrodor.android.oobe.sm

enum class ProgressType {
    NORMAL,
    CONNECTED,
    PIN_VALIDATION,
}
