/*
 * Chooses which flow OobeActivity starts; it travels as an intent extra.
 */
package co.solrodor.android.oobe.activity

enum class OobeActivityScenario {
    Normal,
    ReconnectWiFi,
    AutoConnectPairing
}
