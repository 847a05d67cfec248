/*
 * Lists the three states the help sheet shows: loading, loaded items, or error.
 */
package co.solrodor.android.tabs.settings.help

import co.solrodor.android.tabs.settings.HelpItem

sealed class HelpViewState {
    object Loading : HelpViewState()
    data class Content(val helpItems: List<HelpItem>) : HelpViewState()
    object Error : HelpViewState()
}
