/*
 * Each entry's value equals its ordinal, which BottomSheetHeader relies on when it indexes
 * values() with the XML attribute.
 */
package co.solrodor.android.fragments

enum class DismissIcon(val value: Int) {
    BACK(0),
    CLOSE(1),
    CHEVRON(2)
}
