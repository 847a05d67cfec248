/*
 * Turns a list of music sources into row models. Each row is marked selected when its source
 * equals the chosen one, and its click reports that row's own source to the shared callback.
 */
package co.solrodor.android.tabs.settings.viewholder

import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import javax.inject.Inject

class MusicSourceItemModelFactory @Inject constructor() {

    private fun makeMusicSource(
        musicSource: MusicSource,
        isSelected: Boolean,
        onMusicSourceClick: ((MusicSource) -> Unit)
    ) = MusicSourceItemModel(
        musicSource,
        isSelected,
        onItemClicked = { onMusicSourceClick(musicSource) }
    )


    /**
     * Rows come out in MusicSource's own natural ordering, not input order. If selectedSource is
     * not in items, no row is marked; if it appears twice, both copies are marked.
     */
    fun makeMusicSourceList(
        items: List<MusicSource>,
        selectedSource: MusicSource,
        onMusicSourceClick: ((MusicSource) -> Unit)
    ) = items.map { makeMusicSource(it, selectedSource == it, onMusicSourceClick) }.sortedBy { it.musicSource }
}
