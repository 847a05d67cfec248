/*
 * Shows one day's listings in a scrolling list, using either listings handed in through
 * updateListings before the view exists or a load the view model starts for the date argument.
 * Each success state from the view model is wrapped as list items, submitted to the adapter and
 * reported through onListingsShown with this fragment's position. On the first fill, on resume and
 * whenever the outside event emits true, the list scrolls to the next available listing for today,
 * or to the top for other days. A timer aligned to minute boundaries refreshes the air dates on
 * visible rows until onDestroy disposes it.
 */
package co.solrodor.android.tabs.live.days

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.model.Listing
import co.solrodor.android.tabs.home.list.section.HomeSectionItem
import co.solrodor.android.tabs.home.list.section.ListingViewHolder
import co.solrodor.android.tabs.live.days.list.LiveListAdapter
import co.solrodor.android.tabs.live.days.list.LiveListViewState
import co.solrodor.android.tabs.live.days.list.LiveListViewState.ErrorState
import co.solrodor.android.tabs.live.days.list.LiveListViewState.SuccessState
import co.solrodor.android.util.dpToPx
import co.solrodor.android.util.isToday
import co.solrodor.android.util.timberSubscribe

import com.solrodor.launcher.util.VerticalSpacingItemDecoration

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

class LiveListFragment : MirrorFragment() {

    private lateinit var liveListViewModel: LiveListViewModel
    private lateinit var liveListAdapter: LiveListAdapter
    /**
     * When set before the view is created, onViewCreated shows these listings directly and asks
     * the view model for nothing.
     */
    private var fetchedListings: List<Listing>? = null
    /**
     * Both disposables start out already disposed, so the first dispose() call before a new
     * subscription does nothing.
     */
    private var disposable: Disposable = Disposables.disposed()
    private var minuteDisposable: Disposable = Disposables.disposed()
    /**
     * Passed back through onListingsShown so the receiver knows which page's listings were shown.
     */
    private var position = 0
    var onListingsShown: ((List<Listing>, Int) -> Unit)? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with the fragment itself as lifecycle owner ties state delivery to the
        // fragment's lifecycle, not to the view's.
        liveListViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(LiveListViewModel::class.java).apply {
                    viewStates.observe(this@LiveListFragment, viewStateObserver)
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.live_listview).layoutManager = LinearLayoutManager(context)

        val bookmarkEvents = liveListViewModel.bookmarkEvents
        // Header text for the adapter. It is null when no date argument was given.
        val formattedDate = liveDate?.let { getFormattedDate(it) }
        liveListAdapter = LiveListAdapter(bookmarkEvents, formattedDate)
        requireView().findViewById<RecyclerView>(R.id.live_listview).adapter = liveListAdapter
        val verticalSpacingItemDecoration = VerticalSpacingItemDecoration(resources, RECYCLER_VIEW_PADDING, INTERNAL_ITEM_PADDING)
        requireView().findViewById<RecyclerView>(R.id.live_listview).addItemDecoration(verticalSpacingItemDecoration)

        // Listings that were already supplied take priority. A load is only requested when there
        // are none and a date argument exists.
        fetchedListings?.let {
            updateStateOfList(it)
        } ?: run {
            liveDate?.let { liveListViewModel.handleDate(it) }
        }

        // Runs on every view creation. The method disposes any earlier timer, so only one timer
        // ticks at a time.
        setupMinuteRefresh()
    }

    private fun getFormattedDate(date: LocalDate): String {
        // Fixed US locale with full weekday and month names, so the header reads the same whatever
        // the device language.
        return date.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US))
    }

    companion object {
        private const val LIVE_DATE = "LIVE_DATE"

        /**
         * Spacing in dp for the live list decoration
         */
        private const val RECYCLER_VIEW_PADDING = 16

        private const val INTERNAL_ITEM_PADDING = 16

        private const val INITIAL_SCROLL_OFFSET = 16

        /**
         * One minute in milliseconds, the period between air-date refreshes.
         */
        private const val REFRESH_INTERVAL_1M = 60 * 1000L

        /**
         * The date is optional. Without it no load is requested, no header text is built and
         * scrollToNextClass does nothing.
         */
        fun newInstance(date: LocalDate?): LiveListFragment {
            val fragment = LiveListFragment()
            val args = Bundle()
            date?.let {
                args.putSerializable(LIVE_DATE, date)
            }
            fragment.arguments = args
            return fragment
        }
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * Read back from the arguments on every access rather than cached.
     */
    private val liveDate: LocalDate?
        get() = arguments?.getSerializable(LIVE_DATE) as LocalDate?

    fun updateListings(listings: List<Listing>) {
        this.fetchedListings = listings
    }

    override fun onResume() {
        super.onResume()
        scrollToNextClass()
    }

    private val viewStateObserver = object : Observer<LiveListViewState> {
        override fun onChanged(state: LiveListViewState) {
            when (state) {
                is SuccessState -> {
                    onListingsShown?.invoke(state.listings, position)
                    updateStateOfList(state.listings)
                }
                is ErrorState -> {
                    Timber.e(state.errorMessage)
                }
            }
        }
    }

    private fun updateStateOfList(listings: List<Listing>) {
        // Captured before submitList so that it reflects the earlier contents. Only a list that
        // was empty before this update triggers the auto-scroll.
        val hasNoContent = liveListAdapter.currentList.size == 0
        val homeSectionItems = ArrayList<HomeSectionItem>().apply {
            for (listing in listings) {
                add(HomeSectionItem.ListingItem(listing))
            }
        }
        liveListAdapter.submitList(homeSectionItems)
        requireView().findViewById<ProgressBar>(R.id.liveProgressBar).visibility = View.GONE

        //Only auto-scroll if it's the first load
        if (hasNoContent) {
            scrollToNextClass()
        }

        requireView().findViewById<Group>(R.id.empty_state).apply {
            this.visibility = if (listings.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun scrollToNextClass() {
        // The cast assumes that every item is a ListingItem, as updateStateOfList builds them.
        // indexOfFirst gives -1 when nothing is available, so the +1 turns that into position 0.
        // If the first available listing is at index 3, the list scrolls to position 4, 16 dp from
        // the top.
        val nextClassPosition = liveListAdapter.currentList.indexOfFirst { (it as HomeSectionItem.ListingItem).listing.isAvailable }
        liveDate?.let { date ->
            if (date.isToday()) {
                (requireView().findViewById<RecyclerView>(R.id.live_listview).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(nextClassPosition + 1, dpToPx(INITIAL_SCROLL_OFFSET))
            } else {
                //Scroll to top
                (requireView().findViewById<RecyclerView>(R.id.live_listview).layoutManager as LinearLayoutManager).scrollToPosition(0)
            }
        }
    }

    fun subscribeToEvent(event: Observable<Boolean>) {
        // Dropping the earlier subscription means only the most recent event stream drives
        // scrolling.
        disposable.dispose()
        disposable = event
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { shown ->
                    if (shown) {
                        scrollToNextClass()
                    }
                }
    }

    private fun unsubscribeListeners() {
        disposable.dispose()
        minuteDisposable.dispose()
    }

    /**
     * The timer is disposed here and not in onDestroyView, so the view check inside the timer is
     * still needed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribeListeners()
    }

    private fun setupMinuteRefresh() {
        val nextMinute = Calendar.getInstance().apply {
            add(Calendar.MINUTE, 1)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val now = Calendar.getInstance()

        // Initially delay until the start of the next minute
        val timeBeforeFirstRun = Math.max(0L, nextMinute.timeInMillis - now.timeInMillis)

        minuteDisposable.dispose()

        // Ticks on the main thread, first after the aligned delay and then every 60,000 ms, so
        // that view access is allowed.
        minuteDisposable = Observable.interval(timeBeforeFirstRun, REFRESH_INTERVAL_1M, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .timberSubscribe {
                    // Ticks can arrive while the fragment is detached or between views, so the
                    // rows are only touched when a view exists.
                    if (isAdded && view != null) {
                        // Only the child views currently laid out are visited. Rows whose holder
                        // is not a ListingViewHolder are skipped.
                        for (child in 0 until requireView().findViewById<RecyclerView>(R.id.live_listview).childCount) {
                            (requireView().findViewById<RecyclerView>(R.id.live_listview).getChildViewHolder(requireView().findViewById<RecyclerView>(R.id.live_listview).getChildAt(child)) as? ListingViewHolder)?.refreshAirDate()
                        }
                    }
                }
    }
}
