/*
 * Holds the millisecond floor that MirrorState applies to its derived websocket ping interval.
 */
@file:JvmName("MirrorStateKt")

package co.solrodor.android.oobe.models

internal const val MIN_PING_INTERVAL = 1000
