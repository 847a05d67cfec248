/*
 * Lists the five destinations SplashViewModel can send the splash screen to, each a stateless
 * object.
 */
package co.solrodor.android.splash

sealed class SplashNavigationEvents{
    object Authenticated: SplashNavigationEvents()
    object NeedsToFillInSurvey: SplashNavigationEvents()
    object NeedsToFillInProfile: SplashNavigationEvents()
    object NeedsAuthentication: SplashNavigationEvents()
    object NeedsMirrorConnection: SplashNavigationEvents()
}
