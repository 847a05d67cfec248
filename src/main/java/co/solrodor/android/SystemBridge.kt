package co.solrodor.android

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * Answers questions about the phone's system state (permissions, location services, installed
 * apps) that view models and helpers need without holding an activity.
 */
class SystemBridge(
    private val context: Context,
    private val packageManager: PackageManager
) {

    /**
     * True when ACCESS_FINE_LOCATION is granted. Wi-Fi scans for the mirror's AP need it.
     */
    fun isLocationPermissionGiven(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * True when the system location setting is on (needed for Wi-Fi and NSD results on newer
     * Android versions). A phone without a LocationManager counts as off.
     */
    fun areSystemLocationServicesEnabled(): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    /**
     * True when an app with this package name is installed, e.g. "com.apple.android.music".
     */
    fun isPackageInstalled(packageName: String): Boolean =
        try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /**
     * An intent that opens the Play Store page of the package, so the user can install it.
     */
    fun getGooglePlayIntent(packageName: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
