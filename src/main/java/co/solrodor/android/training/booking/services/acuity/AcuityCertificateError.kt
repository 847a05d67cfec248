package co.solrodor.android.training.booking.services.acuity

/**
 * Acuity's 400 body for a refused certificate check, e.g. {"error": "invalid_certificate"}.
 */
data class AcuityCertificateError(
    val error: String?,
    val message: String?
)
