/*
 * Navigation event asking to show the take-over prompt for a mirror service.
 */
package co.solrodor.android.tabs.settings

import co.solrodor.android.oobe.models.MirrorService

sealed class TakeOverNav {
    data class ShowTakeOver(val mirrorService: MirrorService) : TakeOverNav()
}
