/*
 * Pairs each title alignment with a fixed integer code: START is 0 and CENTER is 1.
 */
package co.solrodor.android.fragments

enum class TitlePosition(val value: Int) {
    START(0),
    CENTER(1)
}
