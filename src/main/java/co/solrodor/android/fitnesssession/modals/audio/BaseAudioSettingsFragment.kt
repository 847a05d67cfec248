package co.solrodor.android.fitnesssession.modals.audio

/**
 * Result callbacks match on this code, so it must differ from any other request code in the
 * fragment.
 */
private const val BLE_ENABLE_REQUEST_CODE = 111
