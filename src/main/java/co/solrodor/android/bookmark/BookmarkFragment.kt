/*
 * Shows the bookmark list screen. It inflates the layout, wires the close, pull-to-refresh and
 * retry controls, and sets up a RecyclerView that uses a BookmarkAdapter. The view model's
 * viewStates decide which of three areas is visible: the progress bar, the refreshable list or the
 * error container. Content states also feed the adapter. Each resume asks the view model to load
 * and to send a dashboard request, while reloads started by the user go through load(true).
 */
package co.solrodor.android.bookmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment

import com.solrodor.launcher.util.VerticalSpacingItemDecoration

import javax.inject.Inject

class BookmarkFragment : MirrorFragment() {

    /**
     * This must be set before viewModel is first read, because the viewModels delegate calls this
     * factory lazily and reading an unset lateinit property throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        fun newInstance() = BookmarkFragment()
    }

    private val viewModel: BookmarkViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bookmarks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing finishes the hosting activity, not just this fragment.
        view.findViewById<ImageButton>(R.id.closeButton).setOnClickListener { requireActivity().finish() }
        // Pull-to-refresh and the retry button both pass true.
        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { viewModel.load(true) }
        view.findViewById<Button>(R.id.error_retry_button).setOnClickListener { viewModel.load(true) }

        val bookmarkEvents = viewModel.bookmarkEvents
        val adapter = BookmarkAdapter(bookmarkEvents)
        val decoration = VerticalSpacingItemDecoration(resources, 16, 16)

        view.findViewById<RecyclerView>(R.id.items).layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.items).adapter = adapter
        view.findViewById<RecyclerView>(R.id.items).addItemDecoration(decoration)

        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed.
        // The refreshing flag is cleared first on every state, so the pull-to-refresh spinner
        // stops whichever state arrives.
        viewModel.viewStates.observe(viewLifecycleOwner, Observer { viewState ->
            view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false

            when (viewState) {
                // Loading hides both the list and the error container, so only the progress bar
                // shows.
                BookmarkViewState.Loading -> {
                    view.findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
                    view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                    view.findViewById<View>(R.id.errorContainer).visibility = View.GONE
                }
                is BookmarkViewState.Content -> {
                    view.findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                    view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                    // The list scrolls back to the top before the new items are submitted.
                    view.findViewById<RecyclerView>(R.id.items).smoothScrollToPosition(0)
                    adapter.submitList(viewState.items)
                    view.findViewById<View>(R.id.errorContainer).visibility = View.GONE
                }
                // Error hides the list entirely, so the retry button is the only way back apart
                // from a resume.
                BookmarkViewState.Error -> {
                    view.findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                    view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                    view.findViewById<View>(R.id.errorContainer).visibility = View.VISIBLE
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including a return from another screen, and does not pass the
        // true argument that the refresh controls pass.
        viewModel.load()

        viewModel.sendDashboardRequest()
    }



}
