package co.solrodor.android.oobe.scan

/**
 * All discovered mirror services.
 *
 * @property serviceName The service name
 * @property address The IP address of the mirror
 * @property legacyPort tcp port of the legacy api
 * @property httpsPort https port
 * @property httpPort http port
 */
data class RxDiscoveryResult(
    val serviceName: String?,
    val address: String?,
    val legacyPort: Int?,
    val httpPort: Int?,
    val httpsPort: Int?,
    val wsPort: Int?,
    val wssPort: Int?
)
