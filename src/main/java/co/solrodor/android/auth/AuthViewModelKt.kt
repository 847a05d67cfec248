/*
 * The legacy 404 detail text that verify discards.
 */
package co.solrodor.android.auth

internal const val LEGACY_EMAIL_NOT_FOUND_MESSAGE = "Not found."
