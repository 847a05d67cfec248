/*
 * Holds registration status, verification status and account type for an account.
 */
package co.solrodor.android.auth.model

data class VerifyResponse(
    val is_registered: Boolean,
    val is_verified: Boolean,
    val account_type: String
)
