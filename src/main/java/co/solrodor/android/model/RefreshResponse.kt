package co.solrodor.android.model

/**
 * The data of POST v2/account/token/: the new api token.
 */
data class RefreshResponse(val apiToken: String)
