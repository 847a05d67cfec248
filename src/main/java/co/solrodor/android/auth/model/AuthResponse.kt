package co.solrodor.android.auth.model

/**
 * Response containing the API authentication token
 */
class AuthResponse {
    /**
     * Either token stays null until set, so callers must check both.
     */
    var apiToken: String? = null
    var userToken: String? = null
}
