/*
 * Maps row status states to dot drawables; declaration order fixes the ordinals that XML indexes.
 */
package co.solrodor.android.shared

import co.solrodor.android.R

enum class KeyRowIcon(val value: Int) {
    GREEN(R.drawable.ic_dot_green),
    YELLOW(R.drawable.ic_dot_yellow),
    RED(R.drawable.ic_dot_red),
    HIDDEN(R.drawable.ic_dot_transparent)
}
