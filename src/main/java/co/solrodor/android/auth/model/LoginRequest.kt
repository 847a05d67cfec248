package co.solrodor.android.auth.model

/** Log in to an existing account with these credentials. */
class LoginRequest(val email: String, val password: String)
