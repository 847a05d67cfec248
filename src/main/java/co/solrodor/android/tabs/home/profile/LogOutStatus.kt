/*
 * Log-out request progress, starting at NotYetRequested before any request.
 */
package co.solrodor.android.tabs.home.profile

enum class LogOutStatus { NotYetRequested, InProgress, Success, Error }
