/*
 * Every step of the setup flow. OobeActivity maps each value to a fragment, a dialog, a result or
 * finishing.
 */
package co.solrodor.android.oobe.activity

enum class OobeFlowState {
    MirrorList,
    ConnectInstructions,
    ReconnectInstructions,
    ManualJoin,
    Pairing,
    WiFiNetworks,
    Passphrase,
    Takeover,
    CheckForUpdate,
    UpdatingMirror,
    MirrorIsUpToDate,
    SearchingMirrors,
    ConnectMirrorToWifi,
    Reset,
    Error,
    UpdateError,
    AllSet,
    Completed
}
