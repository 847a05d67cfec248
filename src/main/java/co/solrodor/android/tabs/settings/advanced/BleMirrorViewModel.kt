package co.solrodor.android.tabs.settings.advanced

import co.solrodor.android.ble.MirrorState

/**
 * Both timeouts are in seconds; DELAY_MILLISECONDS is in milliseconds.
 */
private const val CONNECT_TIMEOUT_SECONDS: Long = 4
private const val SPEED_TEST_TIMEOUT_SECONDS: Long = 60
private const val DELAY_MILLISECONDS: Long = 500

/**
 * Ready counts as terminal alongside the failure states.
 */
private val TERMINAL_STATES = listOf(
    MirrorState.Ready,
    MirrorState.Disconnected,
    MirrorState.Error,
    MirrorState.Timeout
)
