/*
 * Two listing states, each paired with a fixed integer value.
 */
package co.solrodor.android.model

enum class ListingType(val value: Int) {
    NOT_LIVE(0),
    LIVE(1)
}
