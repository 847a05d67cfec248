/*
 * Holds geolocation fields for an IP address, read by Gson, where SerializedName maps the
 * snake_case JSON keys. It derives a stable location id from these fields.
 */
package co.solrodor.android.utils.geoip

import com.google.gson.annotations.SerializedName

import java.security.MessageDigest

data class SeeIpGeoIpInfo(
    val ip: String,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("country_code3")
    val countryCode3: String?,
    val country: String?,
    val region: String?,
    val city: String?,
    @SerializedName("postal_code")
    val postalCode: String?,
    @SerializedName("continent_code")
    val continentCode: String?,
    val latitude: Double?,
    val longitude: Double?,
    @SerializedName("dma_code")
    val dmaCode: String?,
    @SerializedName("area_code")
    val areaCode: String?,
    val organization: String?,
    val timezone: String?,
    val offset: String?
) {
    /**
     * Hashes the UTF-8 ip, then latitude and longitude each formatted to four decimals, with
     * SHA-1, and returns 40 uppercase hex digits. A null coordinate is skipped, and latitude 12.3
     * contributes the bytes of 12.3000.
     */
    fun generateLocationId(): String {
        val sha = MessageDigest.getInstance("SHA-1")
        sha.update(ip.toByteArray())
        latitude?.let {
            sha.update(LOCATION_FORMAT.format(it).toByteArray())
        }
        longitude?.let {
            sha.update(LOCATION_FORMAT.format(it).toByteArray())
        }
        return sha.digest().joinToString(separator = "") {
            String.format("%02X", it)
        }
    }
}
