/*
 * Supplies two onboarding slides to a ViewPager2 built on the given activity. Position 0 creates a
 * MirrorDigitalFragment and any other position a DeliveryInfoFragment, each created fresh whenever
 * the pager asks.
 */
package co.solrodor.android.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import co.solrodor.android.MirrorActivity

private const val NUM_PAGES = 2

class OnBoardingSlidePagerAdapter(
    val activity: MirrorActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = NUM_PAGES

    override fun createFragment(position: Int): Fragment =
        if (position == 0) {
            MirrorDigitalFragment.newInstance()
        } else {
            DeliveryInfoFragment.newInstance()
        }
}
