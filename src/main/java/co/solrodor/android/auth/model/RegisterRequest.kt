package co.solrodor.android.auth.model

/** Create a new account using these credentials. */
class RegisterRequest(val email: String, val password: String, val password2: String, val name: String)
