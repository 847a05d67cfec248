/*
 * Shows a paged list of on-demand listings for one scenario passed in the launch intent: either a
 * starting genre or a ready-made filter result. A genre tab click, a filter change or the
 * empty-state button each becomes a FilterResult. showFilterResults stores it on
 * OnDemandViewModel, clears the list and asks for the first page. Later pages are requested when
 * scrolling nears the end, and view states from the view model either replace or extend the list.
 * Genre tabs are rebuilt from tabsViewState and snapped to the selected tab, while filter changes
 * arrive on an Rx stream held in a CompositeDisposable that onDestroy clears.
 */
package co.solrodor.android.ondemand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.viewModels
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.filters.FiltersFragment
import co.solrodor.android.filters.FiltersViewModel
import co.solrodor.android.filters.models.ui.FilterResult
import co.solrodor.android.filters.models.ui.QueryItem
import co.solrodor.android.model.Genre
import co.solrodor.android.util.ViewUtil
import co.solrodor.android.util.timberSubscribe

import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener
import com.solrodor.launcher.util.VerticalSpacingItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_ondemand.*
import kotlinx.android.synthetic.main.activity_ondemand.close_button as closeButton
import kotlinx.android.synthetic.main.activity_ondemand.scenario_title as scenarioTitle

import timber.log.Timber

/**
 * Expects the SCENARIO extra, which launchOnDemand puts on the intent.
 */
class OnDemandActivity : MirrorActivity("Workout List") {
    /**
     * Assigned in onCreate from the intent and read by showInitialState and setUpObservers, so
     * both run only after onCreate sets it.
     */
    private lateinit var scenario: OnDemandScenario

    /**
     * Both view models below are created lazily with this factory on first access, so it must be
     * set before onCreate first reads viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: OnDemandViewModel by viewModels { viewModelFactory }
    private val filterViewModel: FiltersViewModel by viewModels { viewModelFactory }
    private val compositeDisposable = CompositeDisposable()
    /**
     * An offset of 0 marks the first page of a query, so the list is replaced and the empty-state
     * group is shown only if that page is empty. Any other offset appends. Success and failure
     * both hide the spinner, and a failure leaves the list as it was.
     */
    private val viewStateObserver = Observer<OnDemandViewState> {
        when (it) {
            is OnDemandViewState.FetchedListingsSucceeded -> {
                val listings = it.listings
                if (it.offset == 0) {
                    adapter.setData(listings)
                    findViewById<Group>(R.id.empty_state).visibility = if (listings.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    adapter.appendData(listings)
                }
                findViewById<ProgressBar>(R.id.loadingView).visibility = View.GONE
            }

            is OnDemandViewState.FetchListingsFailed -> {
                findViewById<ProgressBar>(R.id.loadingView).visibility = View.GONE
            }
        }
    }
    private lateinit var adapter: OnDemandAdapter
    private lateinit var tabsAdapter: GenreTabsAdapter
    private lateinit var tabsLayoutManager: LinearLayoutManager
    /**
     * Attached to genreTabs in onCreate and asked again in snapToPosition for the distance still
     * left to the snapped spot.
     */
    private val tabsSnapHelper = LinearSnapHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ondemand)
        if (intent.hasExtra(SCENARIO)) {
            scenario = intent.getParcelableExtra<OnDemandScenario>(SCENARIO)!!
        } else {
            finish()
        }
        // Registered before anything can trigger a fetch, so no view state is missed.
        viewModel.viewStates.observe(this, viewStateObserver)
        listView.layoutManager = LinearLayoutManager(this)
        adapter = OnDemandAdapter(viewModel.bookmarkEvents)
        listView.adapter = adapter
        val verticalSpacing = VerticalSpacingItemDecoration(resources, 16, 16)
        listView.addItemDecoration(verticalSpacing)

        filterButton.setOnClickListener { showFilters() }
        // Clearing the stored query items and reloading the scenario's initial state undoes any
        // applied filters.
        empty_button.setOnClickListener {
            viewModel.currentQueryItems = emptyList()
            showInitialState()
        }
        closeButton.setOnClickListener {
            finish()
        }
        tabsLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // A tab click loads that genre's listings first, then records the tab position in the view
        // model.
        tabsAdapter = GenreTabsAdapter(layoutInflater) { genrePosition: Int ->
            showGenreResult(tabsAdapter.getGenre(genrePosition))
            viewModel.selectTab(genrePosition)
        }
        genreTabs.adapter = tabsAdapter
        genreTabs.layoutManager = tabsLayoutManager
        tabsSnapHelper.attachToRecyclerView(genreTabs)

        // Listeners and observers are in place before showInitialState starts the first fetch.
        setRecyclerViewScrollListener()
        setUpObservers()
        showInitialState()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one after onCreate.
        viewModel.sendDashboardRequest()
    }

    /**
     * Genres loads the initial genre by uuid and loads nothing if it has none. Filtered reloads
     * the stored filter result. Both paths go through showFilterResults.
     */
    private fun showInitialState() {
        if (scenario is OnDemandScenario.Genres) {
            val initialGenre = (scenario as OnDemandScenario.Genres).initialGenre
            if (initialGenre.uuid != null) {
                showGenreResult(initialGenre.uuid!!)
            }
        } else if (scenario is OnDemandScenario.Filtered) {
            showFilterResults((scenario as OnDemandScenario.Filtered).filterResult)
        }
    }

    /**
     * Relies on the LinearLayoutManager that onCreate gives listView.
     */
    private fun getLastVisibleItemPosition() = (listView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

    private fun setRecyclerViewScrollListener() {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(listView, newState)
                // Example: with 40 items and the last visible position at 35, 40 <= 40, so the
                // next page is fetched. At 34 it is not. This runs on every scroll state change,
                // not only when idle.
                val totalItemCount = recyclerView.layoutManager?.itemCount
                // When getLastVisibleItemPosition() is 5 items away from the bottom, then fetch the next listing.
                if (totalItemCount != null && totalItemCount <= getLastVisibleItemPosition() + 5) {
                    viewModel.fetchListings()
                }
            }
        }
        // adds the scroll listener to RecyclerView
        listView.addOnScrollListener(scrollListener)
    }

    private fun setUpObservers() {
        // Delivered on the main thread because showFilterResults changes views.
        compositeDisposable.add(filterViewModel.onFiltersChange.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
            showFilterResults(it)
        })
        viewModel.showFiltersTooltipState.observe(this, Observer {
            if (it) {
                showTooltip()
            }
        })
        // Genres matches the tab by numeric id, while Filtered matches by the uuid taken from its
        // "genres" query item.
        when (val filterScenario = scenario) {
            is OnDemandScenario.Genres -> setUpTabObservers(filterScenario.initialGenre.id)
            is OnDemandScenario.Filtered -> {
                // The chain yields null when there is no KeyValue item with key "genres".
                val genreId = filterScenario.filterResult.queryItems
                    // Filter for those of type KeyValue
                    .filterIsInstance<QueryItem.KeyValue>()
                    // Get just the query item that's using "genres"
                    .firstOrNull { query -> query.key == "genres" }
                    // Get the 0th value
                    ?.values?.get(0)
                    // From it get the assumed existing id
                    ?.id

                // With no genre to select a tab for, the error is logged and the activity closes.
                genreId?.let { setUpTabObserversForUuid(it) }
                    ?: run {
                        Timber.e(IllegalStateException("No genre ID for Filtered request: ${filterScenario.filterResult}"))
                        finish()
                    }
            }
        }
    }

    /**
     * The lambda gives setupTabs the starting tab: the matching genre's index offset by
     * getMidpoint(genres). For example, index 2 with a midpoint of 100 gives 102. A genre not in
     * the list has index -1, giving the midpoint minus one.
     */
    private fun setUpTabObservers(genreId: Int) {
        viewModel.tabsViewState.observe(this, Observer {
            updateTabs(it)
        })

        viewModel.setupTabs { genres ->
            genres.indexOfFirst { genre -> genre.id == genreId } + GenreTabsAdapter.getMidpoint(genres)
        }
    }

    /**
     * Same as setUpTabObservers, but it matches genres by uuid instead of id.
     */
    private fun setUpTabObserversForUuid(genreUuid: String) {
        viewModel.tabsViewState.observe(this, Observer {
            updateTabs(it)
        })

        viewModel.setupTabs { genres ->
            genres.indexOfFirst { genre -> genre.uuid == genreUuid } + GenreTabsAdapter.getMidpoint(genres)
        }
    }

    /**
     * The list is emptied and the view model reset before fetchListings, so the previous query's
     * rows never mix with the new ones. The error and empty state are hidden while the spinner
     * shows.
     */
    private fun showFilterResults(result: FilterResult) {
        viewModel.filterResult = result
        loadingView.visibility = View.VISIBLE
        findViewById<Group>(R.id.empty_state).visibility = View.GONE
        populateFilterButton(result)
        dismissError()
        adapter.setData(ArrayList())
        viewModel.reset()
        viewModel.fetchListings()
    }

    private fun populateFilterButton(result: FilterResult) {
        // The genre quick filter is not counted.
        val filterCount = result.filterCount - 1
        filterCountTextView.visibility = ViewUtil.getVisibility(filterCount > 0)
        filterCountTextView.text = FILTER_COUNT_FORMATTER.format(filterCount)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the filter-change subscription made in setUpObservers.
        compositeDisposable.clear()
    }

    private fun showFilters() {
        // The fragment needs the selected genre's id and name, so it opens only once tabs exist.
        // Otherwise a toast is shown.
        if (tabsAdapter.itemCount > 0) {
            filterViewModel.injectQueryItems(viewModel.currentQueryItems, true)
            val selectedGenre = tabsAdapter.getSelectedGenre()
            val tag = FILTERS_FRAGMENT_TAG
            val fragment = FiltersFragment.newInstance(selectedGenre.id.toString(), selectedGenre.name)
            fragment.show(supportFragmentManager, tag)
        } else {
            Toast.makeText(this, R.string.update_error_title, Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Anchored on filterButtonContainer. Tapping the target dismisses the tooltip and opens
     * filters, and tapping the dimmed background only dismisses it. The close icon and the bubble
     * itself do nothing.
     */
    private fun showTooltip() {
        BubbleShowCaseBuilder(this) //Activity instance
            .title(getString(R.string.filter_tooltip_title))
            .description(getString(R.string.filter_tooltip_description))
            .arrowPosition(BubbleShowCase.ArrowPosition.BOTTOM)
            .backgroundColorResourceId(R.color.mirrorWhite)
            //Highlights the target view
            .highlightMode(BubbleShowCase.HighlightMode.VIEW_SURFACE)
            .listener(object : BubbleShowCaseListener {
                override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    showFilters()
                }

                override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) = Unit
                override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                }

                override fun onBubbleClick(bubbleShowCase: BubbleShowCase) = Unit
            })
            .targetView(filterButtonContainer)
            .show()
    }

    /**
     * The adapter gets the genres before snapping, and the title comes from the genre at the
     * selected position.
     */
    private fun updateTabs(tabsViewState: TabsViewState) {
        tabsAdapter.setupGenres(tabsViewState.genres, tabsViewState.selectedPosition)
        snapToPosition(tabsViewState.selectedPosition)
        scenarioTitle.text = tabsAdapter.getGenre(tabsViewState.selectedPosition).name
    }

    private fun showGenreResult(genre: Genre) {
        val genreId = genre.uuid
        if (genreId != null) {
            showGenreResult(genreId)
        }
    }

    /**
     * Builds a single "genres" query linking the uuid with "root". Its filterCount of 1 makes
     * populateFilterButton hide the badge.
     */
    private fun showGenreResult(genreUuid: String) {
        showFilterResults(FilterResult(queryItems = listOf(
            QueryItem.KeyValue(
                "genres",
                values = listOf(
                    QueryItem.Link(genreUuid, "root")
                )
        )), filterCount = 1))
    }

    /**
     * scrollToPosition only brings the tab into view. The posted block runs after layout, so
     * findViewByPosition can find the tab and the snap helper's distance can centre it. The block
     * is skipped if the activity is closing or the tab has no view.
     */
    private fun snapToPosition(selectedPosition: Int) {
        genreTabs.scrollToPosition(selectedPosition)
        genreTabs.post {
            if (isDestroyed || isFinishing) {
                return@post
            }
            genreTabs?.layoutManager?.findViewByPosition(selectedPosition)?.let { targetView ->
                tabsSnapHelper.calculateDistanceToFinalSnap(tabsLayoutManager, targetView)?.let {
                    // A zero distance on both axes means the tab is already snapped.
                    if (it[0] != 0 || it[1] != 0) {
                        genreTabs.scrollBy(it[0], it[1])
                    }
                }
            }
        }
    }

    companion object {
        private const val SCENARIO = "SCENARIO"
        val FILTERS_FRAGMENT_TAG = "FILTERS_FRAGMENT"
        /**
         * Wraps the scenario as the SCENARIO parcelable extra that onCreate reads back.
         */
        fun launchOnDemand(context: Context, scenario: OnDemandScenario) {
            context.startActivity(Intent(context, OnDemandActivity::class.java)
                    .putExtra(SCENARIO, scenario)
            )
        }
    }
}
