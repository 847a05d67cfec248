package co.solrodor.android.config

/**
 * Where the app's hosts live. Each base URL defaults to the one the caller names and can be
 * pointed elsewhere (for example at a local stand-in of the backend in a run or test) by setting
 * a JVM system property before the network graph is built:
 * `System.setProperty(HostSettings.API_BASE_URL, "http://127.0.0.1:8080/api/")`.
 */
object HostSettings {

    /**
     * System property holding the REST backend's base URL (Retrofit needs the trailing slash).
     */
    const val API_BASE_URL = "solrodor.api.base_url"

    /** System property holding the PubNub origin (host:port, plain HTTP) that replaces PubNub's own. */
    const val PUBNUB_ORIGIN = "solrodor.pubnub.origin"

    /**
     * The REST backend's base URL: the [API_BASE_URL] setting when present, else defaultUrl.
     */
    fun apiBaseUrl(defaultUrl: String): String = baseUrl(API_BASE_URL, defaultUrl)

    /**
     * The value of the system property, or defaultUrl when it is unset or blank.
     */
    fun baseUrl(property: String, defaultUrl: String): String =
        System.getProperty(property)?.takeIf { it.isNotBlank() } ?: defaultUrl
}
