/*
 * Fetch failure: Retryable holds only a message; NonRetryable adds an optional code.
 */
package co.solrodor.android.music.model

sealed class Error {
    data class Retryable(val message: String) : Error()
    data class NonRetryable(
        val message: String,
        val errorCode: Int? = null
    ) : Error()
}
