/*
 * Supplies the three Classes pages to a ViewPager: position 0 is Genres, 1 is Programs and any
 * other position is Collections, with titles taken from string resources.
 */
package co.solrodor.android.tabs.classes

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import co.solrodor.android.R
import co.solrodor.android.tabs.classes.collections.CollectionsFragment
import co.solrodor.android.tabs.classes.genres.GenresFragment
import co.solrodor.android.tabs.classes.programs.ProgramsFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed and the others
 * stay no further than started.
 */
class ClassesViewPagerAdapter(manager: FragmentManager, val context: Context?) : FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> GenresFragment.newInstance()
            1 -> ProgramsFragment.newInstance()
            else -> CollectionsFragment.newInstance()
        }
    }

    /**
     * Must stay in step with the branches in getItem and getPageTitle.
     */
    override fun getCount() = 3

    /**
     * Every title is null when no context was given.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context?.resources?.getString(R.string.classes_tab_genres)
            1 -> context?.resources?.getString(R.string.classes_tab_programs)
            else -> context?.resources?.getString(R.string.classes_tab_collections)
        }
    }
}
