/*
 * Three app bar states: fully expanded, fully collapsed, or in between.
 */
package co.solrodor.android.ui

enum class AppBarState {
    EXPANDED,
    COLLAPSED,
    INDETERMINATE,
}
