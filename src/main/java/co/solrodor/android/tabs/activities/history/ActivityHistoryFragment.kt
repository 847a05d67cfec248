/*
 * Shows a paged activity history list whose title, data and rows depend on a scenario read from
 * the fragment arguments. On view creation it wires the close, pull-to-refresh and retry controls
 * and builds the list adapter. It then observes view states from the view model to switch between
 * spinner, list and error panel and to hand paged items to the adapter. Row-refresh and
 * activity-edit events from the view model become item-change notifications. The first load is
 * requested only after every observer is attached.
 */
package co.solrodor.android.tabs.activities.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import timber.log.Timber

/**
 * Bundle key written by newInstance and read back in onViewCreated.
 */
private const val ARG_SCENARIO = "scenario"

/**
 * Displays an activity feed for the member and friends.
 */
class ActivityHistoryFragment : MirrorFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: ActivityHistoryViewModel by viewModels { viewModelFactory }

    /**
     * Starts already disposed so the first reaction callback can dispose it without a null check.
     * It holds at most one pending reaction subscription at a time.
     */
    private var reactionDisposable: Disposable = Disposables.disposed()
    /**
     * Collects the view-model event subscriptions made in onViewCreated. They are disposed in
     * onDestroy, not onDestroyView.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_activity_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or no stored scenario, the fragment falls back to Member and
        // shows the member's own feed.
        val scenario: ActivityHistoryScenario = arguments?.getParcelable(ARG_SCENARIO)
                ?: ActivityHistoryScenario.Member

        view.findViewById<TextView>(R.id.title).setText(
                when (scenario) {
                    is ActivityHistoryScenario.Member ->
                        R.string.my_activity
                    is ActivityHistoryScenario.Friends ->
                        R.string.friends_activity_title
                    is ActivityHistoryScenario.Friend ->
                        R.string.activity_title
                }
        )
        view.findViewById<ImageButton>(R.id.closeButton)
                .setOnClickListener { requireActivity().finish() }
        // Pull-to-refresh reloads the same scenario. The refresh indicator is cleared by the
        // view-state observer when the next state arrives.
        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
                .setOnRefreshListener { viewModel.loadHistory(scenario) }

        val adapter = ActivityHistoryListAdapter(
                layoutInflater,
                scenario,
                { viewModel.monitorActivity(it) },
                viewModel::mapOverride,
                { reactionObservable, position ->
                    reactionDisposable.dispose()
                    // Disposing the previous subscription first means only the latest row's
                    // reaction picker can send. The subscription disposes itself on its first
                    // item, so one pick sends exactly one reaction for that row position.
                    reactionDisposable = reactionObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .timberSubscribe { (description, def) ->
                                reactionDisposable.dispose()
                                viewModel.sendReaction(description, def, position)
                            }
                }
        )

        requireView().findViewById<RecyclerView>(R.id.history).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            this.adapter = adapter
        }

        // The paging refresh state also toggles the spinner and list, so a Content view state
        // never has to set them itself.
        adapter.addLoadStateListener { combinedLoadStates ->

            // Shows the spinner instead of the list while the list refreshes
            if (combinedLoadStates.refresh is LoadState.Loading) {
                requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.history).visibility = View.GONE
            } else {
                requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.history).visibility = View.VISIBLE
            }

        }

        viewModel.viewStates
            .observe(
                viewLifecycleOwner,
                Observer { viewState: ActivityHistoryViewState ->
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    // Loading and Error are matched by equality as single values. Content is
                    // type-checked because it carries the paged items.
                    when {

                        viewState == ActivityHistoryViewState.Loading -> {
                            requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.history).visibility = View.GONE
                            requireView().findViewById<View>(R.id.errorContainer).visibility = View.GONE
                        }
                        viewState is ActivityHistoryViewState.Content -> {
                            requireView().findViewById<View>(R.id.errorContainer).visibility = View.GONE
                            // submitData is tied to the view lifecycle, so collecting the pages
                            // stops when the view is destroyed.
                            adapter.submitData(viewLifecycleOwner.lifecycle, viewState.items)
                        }
                        viewState == ActivityHistoryViewState.Error -> {
                            requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                            requireView().findViewById<RecyclerView>(R.id.history).visibility = View.GONE
                            requireView().findViewById<View>(R.id.errorContainer).visibility = View.VISIBLE
                            // The retry listener is set again on each Error state. It reloads the
                            // same scenario.
                            requireView().findViewById<Button>(R.id.error_retry_button).setOnClickListener {
                                viewModel.loadHistory(scenario)
                            }
                        }
                    }
                }
            )

        // Switches to the main thread because notifyItemChanged must run on the UI thread. The
        // emitted value is used directly as the adapter position.
        viewModel.onRowRefresh
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { position: Int ->
                adapter.notifyItemChanged(position)
            }.also {
                compositeDisposable.add(it)
            }

        viewModel.activityEdited
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { activityId: Int ->
                    Timber.d("getting position from activity id ${adapter.activityListPositionMap[activityId]}")
                    // An activity id with no entry in the position map, such as one not yet bound,
                    // is ignored.
                    adapter.activityListPositionMap[activityId]?.let {
                        adapter.notifyItemChanged(it)
                    }
                }.also {
                    compositeDisposable.add(it)
                }

        // Runs last so the states it produces reach observers that are already registered.
        viewModel.loadHistory(scenario)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends any pending reaction pick when the view goes away, so no reaction is sent for a row
        // of a destroyed view.
        reactionDisposable.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    companion object {
        /**
         * Stores the scenario in the fragment arguments so it is available again when the system
         * recreates the fragment.
         */
        fun newInstance(scenario: ActivityHistoryScenario): ActivityHistoryFragment {
            return ActivityHistoryFragment().apply {
                arguments = bundleOf(ARG_SCENARIO to scenario)
            }
        }
    }
}
