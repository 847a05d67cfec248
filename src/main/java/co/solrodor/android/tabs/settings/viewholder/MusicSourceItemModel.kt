/*
 * Immutable data for one music-source row: the source, whether it is chosen, and its click action.
 */
package co.solrodor.android.tabs.settings.viewholder

import co.solrodor.android.fitnesssession.modals.audio.MusicSource

data class MusicSourceItemModel(
    val musicSource: MusicSource,
    val isSelected: Boolean,
    val onItemClicked: () -> (Unit)
)
