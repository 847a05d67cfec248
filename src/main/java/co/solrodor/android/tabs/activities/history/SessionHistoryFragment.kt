/*
 * Shows a paged, pull-to-refresh list of past sessions for one HistoryScenario taken from the
 * fragment arguments, and opens a progress detail screen when an entry is tapped. onViewCreated
 * reads the scenario, sets the title from it, and passes it to loadScenario, which picks the
 * matching view model load call. The view model's viewStates LiveData switches between the
 * loading, content and error views. A Content state hands paging data to the adapter, whose
 * load-state listener then shows either the list or the empty view. Item clicks arrive as an Rx
 * stream that is disposed together with the view.
 */
package co.solrodor.android.tabs.activities.history

import android.app.Activity
import android.content.Intent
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

import co.solrodor.android.MainActivity
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.progress.ProgressDetailActivity
import co.solrodor.android.util.timberSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import timber.log.Timber

/**
 * Key under which newInstance stores the scenario and onCreate and onViewCreated read it back.
 */
private const val ARG_SCENARIO = "scenario"

class SessionHistoryFragment : MirrorFragment() {
    companion object {
        /**
         * The scenario lives in the arguments bundle so that it is restored with the fragment;
         * onViewCreated reads it back with getParcelable.
         */
        fun newInstance(scenario: HistoryScenario) = SessionHistoryFragment().apply {
            arguments = bundleOf(
                ARG_SCENARIO to scenario
            )
        }
    }

    /**
     * Created in onViewCreated, so onActivityResult and the listeners must only reach it after the
     * view exists.
     */
    private lateinit var historyAdapter: HistoryListAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily through the injected factory and scoped to this fragment, so viewModelFactory
     * must be injected before onViewCreated first reads viewModel.
     */
    private val viewModel: SessionHistoryViewModel by viewModels { viewModelFactory }

    /**
     * Starts as an already disposed handle, so onDestroyView can call dispose without checking
     * whether a subscription was ever made.
     */
    private var clickDisposable: Disposable = Disposables.disposed()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_session_history, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a scenario there is nothing to load or title the screen with, so the error is
        // logged and the host activity is finished.
        if (arguments == null || arguments?.containsKey(ARG_SCENARIO) == false) {
            Timber.e(IllegalStateException("Session History is missing scenario"))
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The scenario is read once here and captured by the refresh, retry and initial load calls
        // below.
        val scenario = arguments?.getParcelable<HistoryScenario>(ARG_SCENARIO)!!

        requireView().findViewById<ImageButton>(R.id.close_button)
            .setOnClickListener { requireActivity().finish() }

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener { loadScenario(scenario) }

        requireView().findViewById<TextView>(R.id.title).text = getTitleForScenario(scenario)

        historyAdapter = HistoryListAdapter(layoutInflater)

        requireView().findViewById<RecyclerView>(R.id.history).layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.history).adapter = historyAdapter
        // While a refresh is loading, this shows the spinner and hides the empty view. Once
        // loading stops, it hides the spinner and the error view, then chooses by itemCount: for
        // example, a finished refresh with 0 items hides the list and shows empty_container.
        historyAdapter.addLoadStateListener {
            // A failed fetch reaches the pager as an empty page after the Error state, so the
            // error view stays until the next load.
            if (viewModel.viewStates.value == HistoryViewState.Error) return@addLoadStateListener
            if (it.refresh is LoadState.Loading) {
                requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.empty_container).visibility = View.GONE
            } else {
                requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                requireView().findViewById<View>(R.id.error_container).visibility = View.GONE

                if (historyAdapter.itemCount > 0) {
                    requireView().findViewById<RecyclerView>(R.id.history).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.empty_container).visibility = View.GONE
                } else {
                    requireView().findViewById<RecyclerView>(R.id.history).visibility = View.GONE
                    requireView().findViewById<View>(R.id.empty_container).visibility = View.VISIBLE
                }
            }
        }

        // A session with a workoutId opens the workout detail even if it also has a trainingId; a
        // session with neither id is ignored.
        clickDisposable = historyAdapter.clickObservable
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { session ->
                if (session.workoutId != null) {
                    ProgressDetailActivity.launchForWorkout(this@SessionHistoryFragment, session.workoutId)
                } else if (session.trainingId != null) {
                    ProgressDetailActivity.launchForTraining(this@SessionHistoryFragment, session.trainingId.toInt())
                }
            }

        // Every state clears the swipe indicator, so a pull-to-refresh stops spinning whatever the
        // outcome.
        viewModel.viewStates.observe(viewLifecycleOwner, Observer { state ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false

            if (state == HistoryViewState.Loading) {
                requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.history).visibility = View.GONE
                requireView().findViewById<View>(R.id.error_container).visibility = View.GONE
            } else if (state is HistoryViewState.Content) {
                // Content changes no visibility here; the load-state listener shows the list or
                // the empty view once paging reports the result.
                historyAdapter.submitData(viewLifecycleOwner.lifecycle, state.items)
            } else if (state == HistoryViewState.Error) {
                requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.history).visibility = View.GONE
                requireView().findViewById<View>(R.id.error_container).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.empty_container).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.errorTitleTextView).setText(R.string.error_msg_title)
                requireView().findViewById<TextView>(R.id.errorSubtitleTextView).setText(R.string.error_msg)
                // Each Error state installs a new retry listener that replaces the previous one
                // and reloads the same scenario.
                requireView().findViewById<Button>(R.id.error_retry_button).setOnClickListener {
                    loadScenario(scenario)
                }
            }
        })

        loadScenario(scenario)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The subscription holds the adapter created for this view, so it ends with the view
        // rather than with the fragment.
        clickDisposable.dispose()
    }

    /**
     * A RESULT_OK for the WORKOUT_DELETE request reloads the pages so that the deleted session
     * drops out of the list; other request codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            MainActivity.MainActivityRequest.WORKOUT_DELETE.id -> {
                if (resultCode == Activity.RESULT_OK)
                    historyAdapter.refresh()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The when covers all three scenarios with no else branch, so adding a new HistoryScenario
     * subtype forces a new branch here. ForGenre passes only the genre's id.
     */
    private fun loadScenario(scenario: HistoryScenario) {
        when (scenario) {
            is HistoryScenario.All -> {
                viewModel.loadAll(scenario.userId)
            }
            is HistoryScenario.ForGenre -> {
                viewModel.loadForGenre(scenario.genre.id, scenario.userId)
            }
            is HistoryScenario.Training -> {
                viewModel.loadTraining(scenario.userId)
            }
        }
    }

    /**
     * ForGenre uses the genre's name as the title unchanged; the other two scenarios use fixed
     * string resources.
     */
    private fun getTitleForScenario(scenario: HistoryScenario): String {
        return when (scenario) {
            is HistoryScenario.All -> getString(R.string.history_title_all)
            is HistoryScenario.ForGenre -> scenario.genre.name
            is HistoryScenario.Training -> getString(R.string.history_title_training)
        }
    }
}
