/*
 * Builds one LiveListFragment per date. It caches the listings each page reports by position, so a
 * recreated page is refilled straight away. It forwards display events to the first page through a
 * subject. Because getItemPosition always returns POSITION_NONE, a data set change rebuilds every
 * page through getItem.
 */
package co.solrodor.android.tabs.live

import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import co.solrodor.android.model.Listing
import co.solrodor.android.tabs.live.days.LiveListFragment
import co.solrodor.android.util.toLocalDate
import io.reactivex.subjects.PublishSubject
import java.util.Date
import timber.log.Timber

/**
 * Pager adapter for the LIVE tab with one page per date in [tabs].
 *
 * Each page displays the listings for a single day.
 */
class LiveViewPagerAdapter(fragmentManager: FragmentManager, private val tabs: List<Date>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var onTabSelected: ((position: Int) -> Unit)? = null

    /**
     * Starts at -1 so the first primary page, whatever its position, is reported.
     */
    private var lastPosition: Int = -1

    //for caching and restoring listings between navigation
    private var listingsMap = mutableMapOf<Int, List<Listing>>()

    private var onViewDisplayedSubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun getItem(position: Int): Fragment = getFragmentAt(position)

    override fun getCount(): Int = tabs.size

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // The pager calls setPrimaryItem repeatedly for the same page. If it reports position 2
        // three times in a row, the callback runs once. lastPosition is updated only while a
        // listener is set.
        if (lastPosition != position) {
            onTabSelected?.run {
                lastPosition = position
                invoke(position)
            }
        }
    }

    /**
     * Called whenever the pager needs a page, including when it recreates one it dropped.
     */
    private fun getFragmentAt(position: Int): Fragment = LiveListFragment.newInstance(tabs[position].toLocalDate()).also {
        it.setPosition(position)

        listingsMap[position]?.run { it.updateListings(this) }

        // The entry is keyed by the position the fragment passes back, not by the position
        // captured here.
        it.onListingsShown = { listings, itemPosition ->
            listingsMap[itemPosition] = listings
        }

        // only the first page is notified when the view is displayed again
        if (position == 0) {
            it.subscribeToEvent(onViewDisplayedSubject)
        }
    }

    fun sendViewDisplayedEvent() {
        onViewDisplayedSubject.onNext(true)
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // Exceptions from restoring saved pager state are logged rather than propagated.
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
            Timber.e(e, "Exception restoring LiveViewPagerAdapter state")
        }
    }

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

}
