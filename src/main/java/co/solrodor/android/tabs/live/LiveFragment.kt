/*
 * Pairs a date tab strip with a pager holding one page per date, keeping both on the same
 * position. onViewCreated builds the DateSelector and the adapter. It stores each selection in the
 * view model, so a recreated view reopens on the last chosen day. onHiddenChanged re-notifies the
 * first page when the fragment becomes visible again.
 */
package co.solrodor.android.tabs.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.ui.DateSelector
import co.solrodor.android.util.DateUtil
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class LiveFragment : MirrorFragment("LIVE") {
    private val tabCount = 14

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: LiveViewModel by viewModels { viewModelFactory }

    private lateinit var liveAdapter: LiveViewPagerAdapter

    private lateinit var dateSelector: DateSelector

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_live, container, false)

    /**
     * Only page 0 subscribes to the adapter's display event, so the event is sent only when that
     * tab is the one selected.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && dateSelector.selectedTabPosition == 0 && ::liveAdapter.isInitialized) {
            liveAdapter.sendViewDisplayedEvent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = DateUtil.getListOfDates(tabCount)
        // The view model outlives the view, so this is the last selected position, or 0 on first
        // creation.
        val initialPosition = viewModel.selectedPosition

        dateSelector = DateSelector(
            tabLayout = requireView().findViewById(R.id.tabs),
            dates = tabs,
            initialSelectedPosition = initialPosition,
            onSelection = { position, _ ->
                viewModel.selectedPosition = position
                requireView().findViewById<ViewPager>(R.id.pager)
                    .setCurrentItem(position, false)
            })

        liveAdapter = LiveViewPagerAdapter(childFragmentManager, tabs)
        requireView().findViewById<ViewPager>(R.id.pager).adapter = liveAdapter
        requireView().findViewById<TabLayout>(R.id.tabs).setupWithViewPager(requireView().findViewById(R.id.pager))
        // This runs after the adapter is attached, so the restored position refers to an existing
        // page.
        requireView().findViewById<ViewPager>(R.id.pager).setCurrentItem(initialPosition, false)
    }
}
