/*
 * Plain holder of two tokens, their expiry values and a scope string.
 */
package co.solrodor.android.model

class SwapResponse(
    val access_token: String,
    val refresh_token: String,
    val expires_in: Long,
    val expires_at: Long,
    val scope: String
)
