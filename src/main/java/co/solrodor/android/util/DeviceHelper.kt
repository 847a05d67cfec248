/*
 * Reads the device's ANDROID_ID and the country of the first configured locale, exposing each as a
 * function and as a property.
 */
package co.solrodor.android.util

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import javax.inject.Inject

class DeviceHelper @Inject constructor(
    private val contentResolver: ContentResolver,
    private val context: Context
) {

    fun getDeviceId(): String {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * The getter would share the JVM signature getDeviceId() with the function above, so JvmName
     * gives it a distinct name; countryCode works the same way.
     */
    val deviceId: String
        @JvmName("deviceIdProperty") get() = getDeviceId()

    val countryCode: String
        @JvmName("countryCodeProperty") get() = getCountryCode()

    fun getCountryCode(): String {
        val localeList = context.resources.configuration.locales
        // An empty locale list yields an empty string, and a locale without a region also gives an
        // empty country.
        return if (!localeList.isEmpty) {
            context.resources.configuration.locales[0].country
        } else {
            ""
        }
    }
}
