/*
 * Pages a ViewPager2 through progress summaries, creating one ProgressSummaryFragment for each
 * metadata entry, at the same position in the list.
 */
package co.solrodor.android.tabs.activities.you.progress

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import co.solrodor.android.tabs.activities.you.ProgressMetadata

class ProgressSummaryAdapter(
    parent: Fragment,
    private val metadata: List<ProgressMetadata>
) : FragmentStateAdapter(parent) {
    override fun getItemCount(): Int = metadata.size

    override fun createFragment(position: Int): Fragment =
        ProgressSummaryFragment.newInstance(metadata[position])

    /**
     * Lets callers look up the metadata behind a page index, using the same list that
     * createFragment reads.
     */
    operator fun get(index: Int): ProgressMetadata = metadata[index]
}
