package co.solrodor.android.auth.model

/** Ask the backend to email a password reset link to this address. */
class ForgotPasswordRequest(val email: String)
