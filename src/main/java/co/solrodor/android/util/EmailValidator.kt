/*
 * Accepts a non-empty string that fully matches the platform's EMAIL_ADDRESS pattern.
 */
package co.solrodor.android.util

import android.util.Patterns
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmailValidator @Inject constructor() {

    fun isValidEmail(email: String): Boolean =
        email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
