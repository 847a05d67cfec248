/*
 * Immutable holder for a single user token string.
 */
package co.solrodor.android.model

class LoginRequest(val userToken: String)
