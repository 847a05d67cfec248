/*
 * Defines the closed set of music-source states, so a `when` over them can be exhaustive; each
 * state except the singleton `Finish` carries an item list, a chosen source or an Intent.
 */
package co.solrodor.android.tabs.settings

import android.content.Intent
import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import co.solrodor.android.tabs.settings.viewholder.MusicSourceItemModel

sealed class MusicSourceState {
    object Finish : MusicSourceState()
    data class MusicSourcesUpdatedState(val data: List<MusicSourceItemModel>) : MusicSourceState()
    data class SelectMusicSource(val musicSource: MusicSource) : MusicSourceState()
    /**
     * Carries an Intent just like `StartActivity`, but as its own type so a receiver can tell a
     * login request apart.
     */
    data class AppleMusicLoginRequest(val intent: Intent) : MusicSourceState()
    data class StartActivity(val intent: Intent) : MusicSourceState()
}
