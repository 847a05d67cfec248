/*
 * Selects whether getPrefsFor returns the per-user store or the device-wide store.
 */
package co.solrodor.android.sharedPreferences

enum class SharedPrefsType {
    USER, DEVICE
}
