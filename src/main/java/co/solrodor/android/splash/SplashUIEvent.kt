/*
 * Dialog-triggering errors; needsRetry tells the retry to request a new server ping.
 */
package co.solrodor.android.splash

sealed class SplashUIEvent{
    data class APIError(val needsRetry: Boolean): SplashUIEvent()
    object NeedsAuthToOOBEMirror: SplashUIEvent()
}
