/*
 * Maps the short error code strings that the server sends to enum constants, so callers can branch
 * on known failures.
 */
package co.solrodor.android.network.API

enum class ApiErrorCode(val errorShortCode: String) {
    USER_NOT_FOUND("error_user_not_found"),
    INVALID_TOKEN("error_invalid_token"),
    INVALID_INPUT("error_invalid_input"),
    INVALID_PASSWORD("error_invalid_password"),
    EXPIRED_TOKEN("error_expired_token"),
    TOO_MANY_FAILED_LOGIN_ATTEMPTS("error_too_many_failed_login_attempts"),
    USER_ALREADY_EXISTS("error_user_already_exists"),
    USER_IS_PENDING("error_user_is_pending"),
    EXPIRED_SUBSCRIPTION("error_expired_subscription"),
    SLOT_NOT_AVAILABLE("slot_not_available");

    companion object {
        /**
         * Scans every constant and compares its errorShortCode. For example, "error_invalid_token"
         * gives INVALID_TOKEN, while a null or unknown string gives null.
         */
        fun getEnumValue(name: String?): ApiErrorCode? {
            values().forEach {
                if (name == it.errorShortCode) return it
            }
            return null
        }
    }
}
