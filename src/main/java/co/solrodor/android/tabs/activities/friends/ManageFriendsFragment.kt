/*
 * Shows friend requests, an in-list empty prompt and the paged friends in one RecyclerView with a
 * debounced search box. ManageFriendsViewModel's viewStates switch between the loading, content
 * and error layouts and feed data into the adapters. The friends adapter's load-state listener
 * then picks the empty, filtered-empty or normal layout. Row taps arrive as Rx streams from the
 * adapters, and removing a friend passes through a bottom sheet and then a confirmation dialog
 * before the view model acts. Subscriptions are released in onDestroyView.
 */
package co.solrodor.android.tabs.activities.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import co.solrodor.android.R
import co.solrodor.android.databinding.FragmentManageFriendsBinding
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.fragments.MirrorDialogFragment.DialogAction
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.tabs.activities.friends.search.FindFriendFragment
import co.solrodor.android.tabs.activities.you.DeleteFriendAction
import co.solrodor.android.tabs.activities.you.FriendProfileActivity
import co.solrodor.android.ui.ActionBottomSheet
import co.solrodor.android.util.timberSubscribe
import co.solrodor.android.textEntryFlow
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

private const val TAG_REMOVE_FRIEND_ACTION = "removeFriendTag"

class ManageFriendsFragment : MirrorFragment() {
    companion object {
        fun newInstance() = ManageFriendsFragment()

        /**
         * Shows a yes/no removal dialog and passes the chosen DialogAction with the friend to the
         * callback. The subscription is made inside also before show, so no click can come before
         * it. The returned Disposable lets the caller drop the callback.
         */
        fun showConfirmFriendRemovalDialog(
            friend: FriendAvatar,
            childFragmentManager: FragmentManager,
            onFriendRemovalResult: (action: DialogAction, friend: FriendAvatar) -> Unit
        ): Disposable {
            val dialog = MirrorDialogFragment.newInstance(
                R.string.are_you_sure,
                R.string.removing_friend_desc,
                R.string.yes_remove,
                R.string.nevermind
            )
            return dialog
                .selectClick
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    // Dismissed whichever button was pressed; the callback decides what the action
                    // means.
                    dialog.dismiss()
                    onFriendRemovalResult(it, friend)
                }
                .also {
                    dialog.show(childFragmentManager, "mirrorAlertDialog")
                }
        }
    }

    /**
     * Must be injected before viewModel is first read, since the viewModels delegate asks this
     * factory lazily on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Bound to the view inflated in onCreateView, so it is usable only while that view exists.
     */
    private val binding: FragmentManageFriendsBinding by viewBinding(FragmentManageFriendsBinding::bind)
    private val viewModel: ManageFriendsViewModel by viewModels { viewModelFactory }

    /**
     * Holds the subscriptions to the three adapters' action streams, released together in
     * onDestroyView.
     */
    private val actionDisposables = CompositeDisposable()
    /**
     * Starts out already disposed, so calling dispose() on it before any sheet was shown does
     * nothing and needs no null check.
     */
    private var removeDisposable: Disposable = Disposables.disposed()
    private var dialogDisposable: Disposable = Disposables.disposed()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_manage_friends, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            closeButton.setOnClickListener {
                requireActivity().finish()
            }

            emptyState.emptyStateBtn.setOnClickListener {
                addFriends()
            }

            refreshLayout.setOnRefreshListener {
                viewModel.loadData()
            }

            val requestsAdapter = FriendRequestsAdapter(layoutInflater)
            val friendsAdapter = ManageFriendsAdapter(layoutInflater)
            val emptyAdapter = FriendsEmptyStateAdapter(layoutInflater)

            // Adapter order sets the order on screen: requests first, then the empty prompt, then
            // the paged friends.
            val concatAdapter = ConcatAdapter(requestsAdapter, emptyAdapter, friendsAdapter)
            content.layoutManager = LinearLayoutManager(requireContext())
            content.adapter = concatAdapter

            // Runs on every paging load-state change. The view model maps the refresh state and
            // current friend count to a layout status. An error state wins, so the error layout
            // set from viewStates is not overwritten.
            friendsAdapter.addLoadStateListener { loadState ->
                if (viewModel.isInErrorState()) {
                    return@addLoadStateListener
                }
                when (viewModel.getPagingResultStatus(loadState.refresh, friendsAdapter.itemCount)) {
                    PagingResultStatus.NormalEmpty -> {
                        loading.visibility = View.GONE
                        searchCard.visibility = View.GONE
                        searchLoading.visibility = View.INVISIBLE
                        clearSearch.visibility = View.VISIBLE

                        // With no friends but pending requests, the list stays visible and the
                        // in-list prompt sits under the requests instead of the full-screen empty
                        // state.
                        if (requestsAdapter.itemCount > 0) {
                            // show friend requests
                            content.visibility = View.VISIBLE
                            emptyAdapter.isVisible = true
                            emptyState.root.visibility = View.GONE
                        } else {
                            content.visibility = View.GONE
                            emptyAdapter.isVisible = false

                            emptyState.root.visibility = View.VISIBLE
                            emptyState.emptyStateImg.setImageDrawable(
                                ResourcesCompat.getDrawable(resources, R.drawable.ic_friends_tab, null)
                            )
                            emptyState.emptyStateTitle.text = resources.getString(R.string.find_friends)
                            emptyState.emptyStateDesc.text = resources.getString(R.string.no_friends_desc)
                            emptyState.emptyStateBtn.visibility = View.VISIBLE
                            emptyState.emptyStateBtn.setText(R.string.add_friends)
                        }
                    }
                    PagingResultStatus.NormalLoading -> {
                        loading.visibility = View.VISIBLE
                        content.visibility = View.GONE
                        searchCard.visibility = View.GONE
                        emptyState.root.visibility = View.GONE
                    }
                    // The search card stays visible so the user can change or clear a query that
                    // matched no friends.
                    PagingResultStatus.FilteredEmpty -> {
                        loading.visibility = View.GONE
                        content.visibility = View.GONE
                        searchCard.visibility = View.VISIBLE
                        emptyState.root.visibility = View.VISIBLE
                        searchLoading.visibility = View.INVISIBLE
                        clearSearch.visibility = View.VISIBLE

                        emptyState.emptyStateImg.setImageDrawable(
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_friends_tab, null)
                        )
                        emptyState.emptyStateTitle.text = resources.getString(R.string.friends_search_empty_title)
                        emptyState.emptyStateDesc.text = resources.getString(R.string.friends_search_empty_message)
                        emptyState.emptyStateBtn.visibility = View.GONE
                    }
                    PagingResultStatus.Normal -> {
                        loading.visibility = View.GONE
                        content.visibility = View.VISIBLE
                        searchCard.visibility = View.VISIBLE
                        emptyState.root.visibility = View.GONE

                        emptyAdapter.isVisible = false

                        searchLoading.visibility = View.INVISIBLE
                        // The clear button shows only while a filter is active.
                        clearSearch.visibility = if (viewModel.isFiltered()) View.VISIBLE else View.INVISIBLE
                    }
                    else -> {
                    }
                }
            }

            // Observed on the main thread because both actions open UI: Remove starts the removal
            // flow and Profile opens the friend's profile.
            actionDisposables.add(
                friendsAdapter.actions.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
                    when (it.type) {
                        FriendActionType.Remove -> showDeleteFriendActionSheet(it.friend)
                        FriendActionType.Profile -> showFriendProfile(it.friend)
                        else -> {
                        }
                    }
                }
            )

            // Accept and Deny go to the view model. ViewProfile opens the profile of the request's
            // avatar.
            actionDisposables.add(requestsAdapter.actions.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
                when (it.type) {
                    FriendRequestActionType.Accept -> viewModel.acceptRequest(it.request)
                    FriendRequestActionType.Deny -> viewModel.denyRequest(it.request)
                    FriendRequestActionType.ViewProfile -> showFriendProfile(it.request.avatar)
                    else -> {
                    }
                }
            })

            actionDisposables.add(emptyAdapter.actions.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
                addFriends()
            })

            // Tied to viewLifecycleOwner so updates stop with the view. Any new state ends the
            // pull-to-refresh spinner.
            viewModel.viewStates.observe(
                viewLifecycleOwner
            ) { viewState ->
                refreshLayout.isRefreshing = false

                when (viewState) {
                    ManageFriendsViewState.Loading -> {
                        errorContainer.root.visibility = View.GONE
                        loading.visibility = View.VISIBLE
                        content.visibility = View.GONE
                        searchCard.visibility = View.GONE
                        emptyState.root.visibility = View.GONE
                    }
                    is ManageFriendsViewState.Content -> {
                        errorContainer.root.visibility = View.GONE
                        // A null friends value keeps the paging data already shown and only the
                        // requests are updated.
                        if (viewState.friends != null) {
                            friendsAdapter.submitData(viewLifecycleOwner.lifecycle, viewState.friends)
                        }
                        // Requests are hidden while a search is active, so the list shows only
                        // matching friends.
                        requestsAdapter.requests = if (viewState.isFiltered) emptyList() else viewState.friendRequests
                    }
                    ManageFriendsViewState.Error -> {
                        loading.visibility = View.GONE
                        content.visibility = View.GONE
                        searchCard.visibility = View.GONE
                        emptyState.root.visibility = View.GONE
                        errorContainer.root.visibility = View.VISIBLE
                    }
                }
            }

            errorContainer.errorRetryButton.setOnClickListener {
                viewModel.loadData()
            }

            clearSearch.setOnClickListener {
                search.setText("")
            }
            // onEach runs on each text change and shows the spinner at once. debounce(500) waits
            // for 500 ms with no new text before filtering. Typing "anna" quickly sends one filter
            // call for "anna" rather than four.
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                search
                    .textEntryFlow()
                    .onEach {
                        clearSearch.visibility = View.INVISIBLE
                        searchLoading.visibility = View.VISIBLE
                    }
                    .debounce(500)
                    .collect { viewModel.filterFriends(it.toString()) }
            }

            // Called last, once the listeners and observers above are attached.
            viewModel.loadData()
        }
    }

    /**
     * Drops the adapter subscriptions and any pending sheet or dialog callbacks so none act on a
     * view that is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        actionDisposables.dispose()
        removeDisposable.dispose()
        dialogDisposable.dispose()
    }

    private fun showFriendProfile(friend: FriendAvatar) {
        FriendProfileActivity.startActivity(requireActivity(), friend)
    }

    /**
     * Any earlier sheet subscription is disposed before the new one replaces it, so only the
     * latest sheet can start a removal. Only the Remove result opens the confirmation dialog;
     * Cancel does nothing.
     */
    private fun showDeleteFriendActionSheet(friend: FriendAvatar) {
        val sheet = ActionBottomSheet.newInstance(
            listOf(
                DeleteFriendAction.Remove,
                DeleteFriendAction.Cancel
            )
        )
        removeDisposable.dispose()
        removeDisposable = sheet.result
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                if (it == DeleteFriendAction.Remove) {
                    // The dialog subscription is kept so onDestroyView can cancel a pending
                    // result.
                    dialogDisposable = showConfirmFriendRemovalDialog(friend, childFragmentManager, this::handleFriendRemoval)
                }
            }
        sheet.show(childFragmentManager, "removeFriendTag")
    }

    /**
     * Only the positive button removes the friend; any other action leaves the list as it is.
     */
    private fun handleFriendRemoval(action: DialogAction, friend: FriendAvatar) {
        if (action == DialogAction.PosBtnClick) {
            viewModel.removeFriend(friend)
        }
    }

    /**
     * Reached both from the full-screen empty-state button and from the in-list empty prompt.
     */
    private fun addFriends() {
        FindFriendFragment.newInstance().show(childFragmentManager, "FindFriendFragment")
    }
}
