/*
 * Two visual themes for StatusButton, picked by ordinal from XML.
 */
package co.solrodor.android.shared

enum class StatusTheme {
    LIGHT, DARK
}
