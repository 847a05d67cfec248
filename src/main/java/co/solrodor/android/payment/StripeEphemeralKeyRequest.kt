/*
 * Request body for the ephemeral-key endpoint, carrying only the API version.
 */
package co.solrodor.android.payment

data class StripeEphemeralKeyRequest(
    val apiVersion: String
)
