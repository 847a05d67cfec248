/*
 * Holds the station names FeedFmManager uses when it picks its default station.
 */
@file:JvmName("FeedFmManagerKt")

package co.solrodor.android.music

internal const val DEFAULT_INTERNATIONAL_STATION = "Mirror Global Hits"

internal const val DEFAULT_USA_STATION = "pop"
