/*
 * Shares a four-decimal number format whose US symbols keep a dot separator.
 */
@file:JvmName("SeeIpGeoIpInfoKt")

package co.solrodor.android.utils.geoip

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

internal val LOCATION_FORMAT = DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US))
