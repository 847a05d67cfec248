/*
 * Shows the feed stations from WorkoutMusicSourceViewModel in a pull-to-refresh list. When the
 * view is created, the list and its adapter are built first, then the observer is attached, and
 * then a fetch is started. Swiping down starts another fetch. Each emission of stationData
 * replaces the adapter's data and stops the refresh spinner, whether it came from the first load
 * or from a swipe.
 */
package co.solrodor.android.fitnesssession.modals.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import javax.inject.Inject

class MirrorPlayListFragment : MirrorFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily with the injected factory, so viewModelFactory must be set
     * before this property is first read, which happens in onViewCreated.
     */
    private val workoutMusicSourceViewModel: WorkoutMusicSourceViewModel by viewModels { viewModelFactory }

    private lateinit var dataAdapter: MusicSourceAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_music_source_playlists, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observing, because the observer writes to the lateinit
        // dataAdapter and would fail if it were unset.
        setUpRecyclerView()
        setUpObservers()
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            workoutMusicSourceViewModel.fetchFeedFm()
        }
        workoutMusicSourceViewModel.fetchFeedFm()
    }

    private fun setUpRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.music_list_layout).layoutManager =
            LinearLayoutManager(context)
        dataAdapter = MusicSourceAdapter(requireContext(), workoutMusicSourceViewModel)
        requireView().findViewById<RecyclerView>(R.id.music_list_layout).adapter = dataAdapter
    }

    private fun setUpObservers() {
        workoutMusicSourceViewModel.stationData.observe(viewLifecycleOwner) { stationData ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            dataAdapter.stationData = stationData
            dataAdapter.notifyDataSetChanged()
        }
    }

    companion object {

        fun newInstance(): MirrorPlayListFragment = MirrorPlayListFragment()
        const val TAG = "MirrorPlaylistFragment"
    }
}
