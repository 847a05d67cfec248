package co.solrodor.android.ble

import co.solrodor.android.ble.MirrorBleTypes.Version

/**
 * Mirror device version states used for QueryVersionOperation.
 * Legacy covers devices that give no valid answer to the BLE version query.
 */
sealed class VersionState {
    data class Actual(val version: Version): VersionState()
    object Legacy: VersionState()
    /**
     * InvalidSize and NonVersion mean a reply arrived but was too short or did not carry the
     * version code.
     */
    object InvalidSize: VersionState()
    object NonVersion: VersionState()
}
