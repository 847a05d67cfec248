/*
 * Binds one music-source row in a RecyclerView adapter and lets its selection mark be toggled
 * later. bindViewHolder fills the holder with the source's icon, name, selected state and click
 * action. It then keeps that holder so select and unselect can change just the indicator without a
 * full rebind.
 */
package co.solrodor.android.tabs.settings.viewholder

import android.view.View
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import co.solrodor.android.util.adapter.BaseHolderPresenter
import co.solrodor.android.util.adapter.HolderPresenterType
import co.solrodor.android.util.adapter.PresenterSwitcher

class MusicSourceItemPresenter(
    val musicSource: MusicSource,
    val isSelected: Boolean,
    private val onItemClicked: () -> (Unit)
) : BaseHolderPresenter<MusicSourceItemViewHolder>(MusicSourceItemViewHolder.DEFAULT), PresenterSwitcher {

    var viewHolder : MusicSourceItemViewHolder? = null

    override fun makeViewHolder(view: View) = MusicSourceItemViewHolder(view)

    override fun getType(): HolderPresenterType {
        return HolderPresenterType.MUSIC_SOURCE
    }

    override fun bindViewHolder(viewHolder: MusicSourceItemViewHolder, position: Int) {
        // Only AppleMusic and MirrorMusic have an icon and name chosen here. Any other source
        // makes no bind call at all.
        when (musicSource) {
            MusicSource.AppleMusic -> {
                viewHolder.bind(
                    R.drawable.ic_apple_music_icon_blk,
                    R.string.apple_music,
                    isSelected,
                    onItemClicked
                )
            }
            MusicSource.MirrorMusic -> {
                viewHolder.bind(
                    R.drawable.ic_mirror_music,
                    R.string.mirror_music,
                    isSelected,
                    onItemClicked
                )
            }
            else -> {}
        }
        // Kept so select and unselect can reach the row. It stays null until the first bind, so
        // calls made before then do nothing.
        this.viewHolder = viewHolder
    }

    override fun select() {
        viewHolder?.updateIsSelectedState(true)
    }

    override fun unselect() {
        viewHolder?.updateIsSelectedState(false)
    }
}
