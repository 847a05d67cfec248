/*
 * Supplies the two pages of the playlist picker: page 0 holds the feed station list and page 1
 * holds the Apple Music playlists.
 */
package co.solrodor.android.fitnesssession.modals.audio

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

private const val NUM_PAGES = 2

class PlaylistSlidePagerAdapter(
    private val isAppleMusicEnabled: Boolean,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = NUM_PAGES

    override fun createFragment(position: Int): Fragment {
        // isAppleMusicEnabled is passed only to the Apple page.
        return if (position == 0) MirrorPlayListFragment.newInstance()
        else ApplePlayListFragment.newInstance(isAppleMusicEnabled)
    }
}
