/*
 * Holds one mirror's discovery record, which Gson reads from snake_case JSON fields. It turns the
 * record's table of service names to ports into the MirrorServiceMetadata used to reach the
 * device.
 */
package co.solrodor.android.oobe.scan

import co.solrodor.android.oobe.models.MirrorServiceMetadata
import com.google.gson.annotations.SerializedName

/**
 * Data class for composing individual mirror's discovered services.
 */
data class MirrorDiscoveryItem(

    @SerializedName("serial_number")
    val serialNumber: String,

    @SerializedName("ipv4_addr")
    val ipV4Address: String? = null,

    @SerializedName("ipv6_addr")
    val ipV6Address: String? = null,

    @SerializedName("location_id")
    val locationId: String,

    val ssid: String,

    val services: Map<String, Int>
) {
    /**
     * If there is no HTTP entry, this falls back to DEFAULT_HTTP_PORT (8080). HTTPS has no
     * fallback and stays null.
     */
    val httpPort: Int
        get() = services[SERVICE_HTTP] ?: DEFAULT_HTTP_PORT

    val httpsPort: Int?
        get() = services[SERVICE_HTTPS]

    /**
     * In the same way, WS falls back to 7000, while WSS stays null when it is absent.
     */
    val wsPort: Int
        get() = services[SERVICE_WS] ?: DEFAULT_WS_PORT

    val wssPort: Int?
        get() = services[SERVICE_WSS]

    /**
     * IPv4 is used as the host name before IPv6. If both are null this throws
     * IllegalStateException, so callers filter such items out first.
     */
    fun toMetadata(): MirrorServiceMetadata {
        return MirrorServiceMetadata(
            serviceName = "mirror-$serialNumber",
            hostName = ipV4Address ?: ipV6Address
            ?: throw IllegalStateException("attempted to use MirrorDiscoveryItem with null IP addresses"),
            httpPort = httpPort,
            httpsPort = httpsPort,
            wsPort = wsPort,
            wssPort = wssPort
        )
    }
}
