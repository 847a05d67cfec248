/*
 * Pairs a scanned Wi-Fi network name with its security type.
 */
package co.solrodor.android.oobe

import com.solrodor.proto.network.SecurityType

data class WifiScanData(val ssid: String, val securityType: SecurityType)
