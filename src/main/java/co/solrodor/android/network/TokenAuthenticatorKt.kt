/*
 * Declares the status code, 401, that TokenAuthenticator compares against to start a token
 * refresh.
 */
@file:JvmName("TokenAuthenticatorKt")

package co.solrodor.android.network

internal const val UNAUTH_RESPONSE_CODES: Int = 401
