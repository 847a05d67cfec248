/*
 * Enumerates network kinds, each paired with a fixed string exposed as value.
 */
package co.solrodor.android.network

enum class NetworkType(val value: String) {
    WIFI("Wifi"), CELLULAR("Cellular"), AP("AP"), None("None")
}
