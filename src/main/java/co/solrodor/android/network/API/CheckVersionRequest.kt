/*
 * Request body for the mirror version check, carrying the version string.
 */
package co.solrodor.android.network.API

data class CheckVersionRequest(val version: String)
