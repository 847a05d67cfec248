package co.solrodor.android.oobe.scan

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.text.TextUtils
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class MirrorWifiManager @Inject constructor(
    private val wifiManager: WifiManager,
    private val connectivityManager: ConnectivityManager
) {

    /**
     * Anchored at both ends, so find() only matches a whole SSID: "mirror-" followed by 6 to 8
     * characters from the class, e.g. "mirror-1a2b3c".
     */
    private val regex = "^mirror-([A-Fa-f0-9]{6,8})$".toRegex()

    fun requestDisconnect() {
        wifiManager.disconnect()
    }

    val connectedMirrorAp: String?
        get() {
            val activeSsid = currentSsid ?: return null
            val isMirrorApConnected = regex.find(activeSsid) != null
            return if (isMirrorApConnected) activeSsid else null
        }

    val connectedMirrorState: MirrorAPState
        get() {
            val activeSsid = currentSsid
            // Kept apart from NotConnected so a failed read can be retried, not treated as a
            // foreign network.
            if (activeSsid == null || activeSsid == "<unknown ssid>") {
                // If we are unable to find an active SSID, `TryAgain`.
                // There may be data retrieval issue from WifiManager.
                return MirrorAPState.TryAgain
            } else {
                // At this point, we have an active SSID that appears to be proper.
                val isMirrorApConnected = regex.find(activeSsid) != null
                return if (isMirrorApConnected) MirrorAPState.Connected else MirrorAPState.NotConnected
            }
        }

    /**
     * Performs the necessary normalization for Android's Wifi SSID
     * Does NOT apply `.remove("<unknown ssid>")` so that upstream consumers
     * can choose how they handle it.
     *
     * The [String] this function returns will appear like so:
     * Before normalization: (SSID: \"MyFancyWiFi\")
     * After normalization: (SSID: MyFancyWiFi)
     */
    private fun normalizeAndroidWifiSsid(ssid: String?): String? {
        // Strips every double quote, including any inside the name itself.
        return ssid?.replace("\"", "")
    }

    fun hasLocalNetworkConnection(): Boolean {
        return connectivityManager
            .allNetworks
            .map { Pair(connectivityManager.getNetworkInfo(it), connectivityManager.getNetworkCapabilities(it)) }
            .any {
                // Elvis binds tighter than && and ||, so a null info or capabilities counts as
                // false. Ethernet counts as local as well as Wi-Fi.
                it.first?.isConnected ?: false && (it.second?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
                        || it.second?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ?: false)
            }
    }

    @Suppress("DEPRECATION")
    private val currentSsid: String?
        get() {
            var ssid: String? = null
            // connectionInfo is only read once a connected Wi-Fi network exists; otherwise the
            // SSID stays null.
            val activeNetworkInfo = connectivityManager
                .allNetworks
                .map { Pair(connectivityManager.getNetworkInfo(it), connectivityManager.getNetworkCapabilities(it)) }
                .firstOrNull {
                    val info = it.first
                    val capability = it.second
                    info != null && info.isConnected && capability != null && capability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                }
            if (activeNetworkInfo != null) {
                val info = wifiManager.connectionInfo
                // An SSID is only taken after the supplicant reports COMPLETED; anything earlier
                // yields null.
                if (info != null && info.supplicantState == SupplicantState.COMPLETED && !TextUtils.isEmpty(info.ssid)) {
                    ssid = normalizeAndroidWifiSsid(info.ssid)
                }
            }

            Timber.i(">>> current ssid: $ssid")
            return ssid
        }
}
