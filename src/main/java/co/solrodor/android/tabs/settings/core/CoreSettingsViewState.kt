/*
 * View state for the core settings screen, holding one variant for mirror details.
 */
package co.solrodor.android.tabs.settings.core

import co.solrodor.android.tabs.settings.core.model.MirrorDetailInfo

sealed class CoreSettingsViewState {
    data class MirrorInfoState(val mirrorInfo: MirrorDetailInfo) : CoreSettingsViewState()
}
