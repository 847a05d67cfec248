/*
 * Install event whose init stores fixed build and environment strings, the device's Android API
 * level and release, the given IP address and country, and the current time formatted by
 * FormatUtil.
 */
package co.solrodor.android.analytics.events.application

import android.os.Build

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.util.FormatUtil

import java.util.Date

class ApplicationInstalled(
  ipAddress: String,
  countryCode: String
) : DefaultEvent(EVENT_NAME, Event.EventType.APPLICATION) {
  init {
    // Runs after the DefaultEvent constructor has built the map, so the properties land in it
    // during construction.
    this.addProperties(
      mapOf(
        "newBuild" to "1.14.1.7712",
        "environment" to "prod",
        "aaSoftwareVersion" to Build.VERSION.SDK_INT.toString(),
        "ipAddress" to ipAddress,
        "os" to Build.VERSION.RELEASE,
        "platform" to "Android App",
        "receivedAt" to FormatUtil.formatDateForAnalytics(Date().time),
        "country" to countryCode
      )
    )
  }

  companion object {
    private const val EVENT_NAME = "Application Installed"
  }
}
