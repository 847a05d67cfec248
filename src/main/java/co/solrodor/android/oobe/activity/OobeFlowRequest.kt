/*
 * System requests that the setup flow asks OobeActivity to make of the user.
 */
package co.solrodor.android.oobe.activity

enum class OobeFlowRequest {
    EnableLocations,
    GrantPermission
}
