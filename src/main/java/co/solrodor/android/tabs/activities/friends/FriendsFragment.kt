/*
 * Renders the friends tab as a single RecyclerView whose ConcatAdapter stacks a find-friends
 * banner, friend rows, an activity title, a paged activity history list and an empty-activity row.
 * onViewCreated builds these adapters, subscribes to the view model's Rx streams and LiveData,
 * then calls fetchProfile. A friends Content state with a non-empty list fills the rows and, if
 * the history list has no items, calls loadHistory, whose Content state pages items into the
 * history adapter. An empty friend list switches to an empty-state group, and errors show a child
 * ErrorFragment whose retry reloads both; onDestroyView disposes the subscriptions held in fields.
 */
package co.solrodor.android.tabs.activities.friends

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.extensions.list.foldable.isNotEmpty
import co.solrodor.android.R
import co.solrodor.android.fragments.ErrorFragment
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.tabs.activities.friends.search.FindFriendFragment
import co.solrodor.android.tabs.activities.history.ActivityHistoryListAdapter
import co.solrodor.android.tabs.activities.history.ActivityHistoryScenario
import co.solrodor.android.tabs.activities.you.FriendProfileActivity
import co.solrodor.android.util.timberSubscribe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import co.solrodor.android.databinding.FragmentActivityTabFriendsBinding
import timber.log.Timber

class FriendsFragment : MirrorFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs on first access, so viewModelFactory must already be injected when
     * onViewCreated first reads viewModel.
     */
    internal val viewModel by viewModels<FriendsViewModel> { viewModelFactory }

    private val binding: FragmentActivityTabFriendsBinding by viewBinding(FragmentActivityTabFriendsBinding::bind)

    /**
     * These adapters are only assigned in setupConcatAndRecycler, and both observers and the
     * load-state listener use them, so that setup must run before any observer is registered.
     */
    private lateinit var friendRowAdapter: FriendRowAdapter
    private lateinit var friendsActivityListAdapter: ActivityHistoryListAdapter
    private lateinit var friendsBannerAdapter: FriendsBannerAdapter
    /**
     * Built once per fragment instance rather than per view, so its visibility and title persist
     * across view recreation.
     */
    private val activityTitleAdapter = FriendsActivityTitleRowAdapter().apply { isVisible = true }
    private lateinit var friendsEmptyListAdapter: FriendsEmptyActivityRowAdapter

    /**
     * Holds only the latest reaction subscription; it starts disposed so the first dispose() call
     * in the reaction callback is harmless.
     */
    var reactionDisposable: Disposable = Disposables.disposed()
    private val compositeDisposable = CompositeDisposable()

    private val friendsObserver = Observer<FriendsViewState> { state ->
        binding.run {
            when (state) {
                is FriendsViewState.Loading -> refreshLayout.isRefreshing = true
                is FriendsViewState.Content -> {
                    if (state.friends.isNotEmpty()) {
                        friendRowAdapter.submitList(state.friends)
                        setViz(true)
                        // History is loaded only while the history adapter is empty, so later
                        // Content emissions do not reload a list that already has items.
                        if (friendsActivityListAdapter.itemCount == 0)
                            viewModel.loadHistory()
                    } else showEmptyFriendsRow()
                }
                is FriendsViewState.Error -> showFriendsError()
            }
        }
    }

    private val activityObserver = Observer<FriendsActivityViewState> { state ->
        when(state) {
            is FriendsActivityViewState.Content -> {
                // Hides the empty-activity row and shows the title, because paged items are
                // arriving.
                friendsEmptyListAdapter.isVisible = false
                activityTitleAdapter.isVisible = true
                activityTitleAdapter.setTitleText(getString(R.string.friends_activity_title))
                // The paging submission is bound to the view lifecycle, so it stops when the view
                // is destroyed.
                friendsActivityListAdapter.submitData(viewLifecycleOwner.lifecycle, state.items)
            }
            is FriendsActivityViewState.Error -> {
                Timber.e("Friends activity error")
                showFriendsError()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("Friends tab")
        return inflater.inflate(
            R.layout.fragment_activity_tab_friends,
            container,
            false
        )
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh reloads both friends and history; friendsObserver then clears the
        // spinner through setViz.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.fetchProfile()
            viewModel.loadHistory()
        }
        // onRowRefresh emits adapter positions; they are observed on the main thread because
        // notifyItemChanged must run on the UI thread.
        compositeDisposable.add(
            viewModel.onRowRefresh.observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    friendsActivityListAdapter.notifyItemChanged(it)
                }
        )

        compositeDisposable.add(
            viewModel.activityEdited.observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    Timber.d("getting position from activity id ${friendsActivityListAdapter.activityListPositionMap[it]}")
                    // activityEdited emits an activity id, which is mapped to its adapter
                    // position; ids not in the map are ignored.
                    friendsActivityListAdapter.activityListPositionMap[it]?.let { pos ->
                        friendsActivityListAdapter.notifyItemChanged(pos)
                    }
                }
        )

        // Must precede the two observe calls, because LiveData can deliver a cached state
        // immediately and the observers need the lateinit adapters.
        setupConcatAndRecycler()
        viewModel.viewStates.observe(viewLifecycleOwner, friendsObserver)
        viewModel.activityViewStates.observe(viewLifecycleOwner, activityObserver)
        viewModel.fetchProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        errorDisposable.dispose()
        reactionDisposable.dispose()
        // clear() rather than dispose() keeps the composite reusable, since this field outlives
        // the view and onViewCreated adds to it again.
        compositeDisposable.clear()
    }

    /**
     * Tracks the retry subscription of the currently shown ErrorFragment.
     */
    private var errorDisposable = Disposables.disposed()
    private fun showFriendsError() {
        setViz(false)
        binding.apply {
            errorContainer.root.visibility = View.VISIBLE
            emptyGroup.root.visibility = View.GONE
        }
        val errorFrag = ErrorFragment.newInstance()
        // replace() with a fixed tag swaps out any earlier error fragment instead of stacking
        // another.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, errorFrag, ERROR_FRAGMENT_TAG)
            .commit()

        // The previous error fragment's retry subscription is disposed before subscribing to the
        // new one, so one retry never triggers two reloads.
        errorDisposable.dispose()
        errorDisposable = errorFrag.retryClick
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                viewModel.run {
                    fetchProfile()
                    loadHistory()
                }
            }
    }

    private fun showEmptyFriendsRow() {
        setViz(false)
        // Empty paging data is submitted only when history has items, clearing stale activity
        // rows.
        if (friendsActivityListAdapter.itemCount > 0) friendsActivityListAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        binding.apply {
            emptyGroup.root.visibility = View.VISIBLE
            friendsRecycler.visibility = View.GONE
            errorContainer.root.visibility = View.GONE

            emptyGroup.emptyStateImg.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_friends_tab, null))
            emptyGroup.emptyStateTitle.text = resources.getString(R.string.find_friends)
            emptyGroup.emptyStateDesc.text = resources.getString(R.string.no_friends_desc)
            emptyGroup.emptyStateBtn.run {
                visibility = View.VISIBLE
                text = this@FriendsFragment.resources.getString(R.string.add_friends)
            }
            emptyGroup.emptyStateBtn.setOnClickListener {
                activity?.supportFragmentManager?.let {
                    FindFriendFragment.newInstance().show(
                        it,
                        "FindFriendFragment"
                    )
                }
            }
        }
    }

    private fun showEmptyActivitiesList() {
        // With visible, non-empty friend rows, only the activity section is swapped for the
        // empty-activity row; otherwise the whole empty-friends state is shown.
        if (friendRowAdapter.isVisible && friendRowAdapter.count() != 0) {
            activityTitleAdapter.isVisible = false
            friendsEmptyListAdapter.isVisible = true
        }
        else showEmptyFriendsRow()
    }

    /**
     * true hides the error and empty groups and shows the recycler; false only hides the title and
     * empty-activity rows, leaving container visibility to the caller.
     */
    private fun setViz(isHappyPath: Boolean) {
        binding.apply {
            refreshLayout.isRefreshing = false
            if (isHappyPath) {
                errorContainer.root.visibility = View.GONE
                emptyGroup.root.visibility = View.GONE
                refreshLayout.isRefreshing = false
                friendsRecycler.visibility = View.VISIBLE
            } else {
                activityTitleAdapter.isVisible = false
                friendsEmptyListAdapter.isVisible = false
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun setupConcatAndRecycler() {
        // The banner's click opens the find-friends dialog via childFragmentManager, whereas the
        // empty-state button uses the activity's fragment manager.
        friendsBannerAdapter =
            FriendsBannerAdapter(
                layoutInflater
            ) { openFindFriends() }.also { it.isVisible = true }
        friendRowAdapter = FriendRowAdapter(layoutInflater) {
            FriendProfileActivity.startActivity(
                requireActivity(),
                it
            )
        }.also { it.isVisible = true }
        friendsEmptyListAdapter = FriendsEmptyActivityRowAdapter(resources)

        // On each reaction selection, the previous pending subscription is disposed, and the new
        // one disposes itself on its first emission, so one selection sends at most one reaction,
        // tagged with the row position.
        friendsActivityListAdapter = ActivityHistoryListAdapter(
            inflater = layoutInflater,
            scenario = ActivityHistoryScenario.Friends,
            onBindActivity = { viewModel.monitorActivity(it) },
            overrideMapper = viewModel::mapOverride,
            onReactionSelected = { reactionObservable, position ->
                reactionDisposable.dispose()

                reactionDisposable =
                    reactionObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe { (description, def) ->
                            reactionDisposable.dispose()
                            viewModel.sendReaction(description, def, position)
                        }
            }
        )


        // Only the refresh load state is checked; Loading is ignored because the spinner is driven
        // by friendsObserver.
        friendsActivityListAdapter.addLoadStateListener {
            when(it.refresh) {
                is LoadState.Loading -> {
                }
                is LoadState.NotLoading -> {
                    // Example: three friends loaded but zero history items after loading ends
                    // makes showEmptyActivitiesList show the empty-activity row below the friends.
                    if (friendRowAdapter.count() > 0 && friendsActivityListAdapter.itemCount == 0) showEmptyActivitiesList()
                }
                is LoadState.Error -> {
                    Timber.e("Error load state, activity paging")
                    // On error with items already shown, the list stays and only the title changes
                    // to an error message.
                    if (friendsActivityListAdapter.itemCount == 0) showEmptyActivitiesList() else
                    activityTitleAdapter.setTitleText(getString(R.string.error_msg_title))
                }
            }
        }

        binding.friendsRecycler.run {
            // Adapter order here is the on-screen vertical order: banner, friends, title, history,
            // empty-activity row.
            adapter = ConcatAdapter(
                friendsBannerAdapter,
                friendRowAdapter,
                activityTitleAdapter,
                friendsActivityListAdapter,
                friendsEmptyListAdapter
            )
            layoutManager = LinearLayoutManager(requireContext())
        }

    }

    private fun openFindFriends() {
        FindFriendFragment.newInstance().show(childFragmentManager, "FindFriendFragment")
    }

    companion object {

        fun newInstance(): FriendsFragment {
            return FriendsFragment()
        }

        /**
         * Tag under which the error fragment is placed in fragment_container.
         */
        private const val ERROR_FRAGMENT_TAG =
            "FRIENDS_FRAGMENT_ERROR_FRAGMENT"
    }
}
