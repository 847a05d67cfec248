/*
 * A three-valued support flag that keeps Unknown separate from NotSupported.
 */
package co.solrodor.android.fitnesssession.modals.options

enum class SupportsFaceOffState {
    Supported,
    NotSupported,
    Unknown
}
