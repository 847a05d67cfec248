/*
 * Shows a bottom sheet where the user searches for people to add as friends, and lets them open
 * profiles, send friend requests or open a referral sheet. Text typed in the search field is
 * debounced and sent to FindFriendsViewModel as either search or goToNormal. The view model
 * answers through two LiveData streams: view states, which viewStateObserver turns into widget
 * visibility and adapter contents, and events, which eventObserver turns into navigation or a
 * toast. Taps on result rows come back from the adapter as an Rx stream of actions and are passed
 * on to the view model.
 */
package co.solrodor.android.tabs.activities.friends.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.solrodor.android.MessageHelper
import co.solrodor.android.R
import co.solrodor.android.databinding.FragmentAddFriendBinding
import co.solrodor.android.fragments.AnalyticsBottomSheetFragment
import co.solrodor.android.hideKeyboard
import co.solrodor.android.tabs.activities.friends.FriendAvatar
import co.solrodor.android.tabs.activities.friends.ReferFriendFragment
import co.solrodor.android.tabs.activities.you.FriendProfileActivity
import co.solrodor.android.textEntryFlow
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.timberSubscribe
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

class FindFriendFragment : AnalyticsBottomSheetFragment("Add Friends") {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val binding by viewBinding(FragmentAddFriendBinding::bind)
    private val viewModel: FindFriendsViewModel by viewModels { viewModelFactory }
    private lateinit var friendsAdapter: FriendsSearchAdapter
    /**
     * Starts out already disposed, so onDestroy can dispose it unconditionally without a null
     * check.
     */
    private var dialogDisposable: Disposable = Disposables.disposed()
    /**
     * Holds the subscription to the adapter's row actions; it is disposed in onDestroy.
     */
    private var actionDisposables = CompositeDisposable()

    override val titleResource = R.string.add_friend_header
    override val allowSwipeToDismiss = false
    override val contentLayout = R.layout.fragment_add_friend

    /**
     * Each state sets the visibility of the loading, empty, refer and clear widgets itself, so the
     * layout depends only on the latest state.
     */
    private val viewStateObserver = Observer<FindFriendViewState> { viewState ->
        when (viewState) {
            FindFriendViewState.Normal -> {
                binding.searchLoading.isVisible = false
                binding.emptyGroup.isVisible = false
                binding.referGroup.isVisible = true
                binding.clearSearch.isVisible = false
                binding.usersRecyclerView.isVisible = false
            }
            is FindFriendViewState.Content -> {
                binding.searchLoading.isVisible = viewState.isLoading
                binding.emptyGroup.isVisible = viewState.users.isEmpty()
                // Kept opposite to emptyGroup, so either the list or the empty message shows,
                // never both.
                binding.usersRecyclerView.isVisible = !viewState.users.isEmpty()
                binding.referGroup.isVisible = false
                binding.clearSearch.isVisible = true
                friendsAdapter.submitList(viewState.users)
                // Forces every row to rebind even when submitList finds no difference in the list.
                friendsAdapter.notifyDataSetChanged()
            }
            // Error leaves referGroup as the previous state set it.
            FindFriendViewState.Error -> {
                binding.searchLoading.isVisible = false
                binding.emptyGroup.isVisible = true
                binding.usersRecyclerView.isVisible = false
                binding.clearSearch.isVisible = true
            }
        }
    }

    /**
     * Turns one-shot view model events into UI actions: a child referral sheet, the friend profile
     * activity, or a toast.
     */
    private val eventObserver = EventObserver<FindFriendEvent> { event ->
        when (event) {
            is FindFriendEvent.OpenFriendReferral -> {
                val friendInvitationSheet = ReferFriendFragment.newInstance()
                friendInvitationSheet.show(childFragmentManager, "ReferFriendFragment")
            }
            is FindFriendEvent.OpenProfile -> {
                FriendProfileActivity.startActivity(
                    requireActivity(),
                    FriendAvatar(
                        event.user.id,
                        event.user.profile.username,
                        event.user.image?.url,
                        event.user.profile.location
                    )
                )
            }
            FindFriendEvent.InvitationSent -> {
                MessageHelper.showToast(context, getString(R.string.add_friend_request_sent))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewStateObserver uses friendsAdapter, which is only assigned further down. This works
        // because LiveData delivers values only once the view lifecycle is started, which happens
        // after onViewCreated returns.
        viewModel.viewStates.observe(viewLifecycleOwner, viewStateObserver)
        viewModel.events.observe(viewLifecycleOwner, eventObserver)

        binding.referButton.setOnClickListener { viewModel.openFriendReferral() }

        friendsAdapter = FriendsSearchAdapter(layoutInflater, resources)
        binding.usersRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.usersRecyclerView.adapter = friendsAdapter

        binding.clearSearch.setOnClickListener { binding.search.setText("") }

        // Returning true consumes the search key so only the keyboard is hidden; other editor
        // actions return false and keep their default handling.
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.search.hideKeyboard()
                true
            } else {
                false
            }
        }

        // onEach runs on every keystroke, before debounce, so the clear button hides and the
        // spinner shows at once. debounce(500) then passes text on only after 500 ms without a
        // change. For example, typing "a" then "b" within 500 ms runs onEach twice but calls
        // search once, with "ab".
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            binding.search.textEntryFlow()
                .onEach {
                    // hide the clear button and show loading until the search settles
                    binding.clearSearch.isInvisible = true
                    binding.searchLoading.isVisible = true
                }
                .debounce(500)
                .collect { string ->
                    if (string.isEmpty()) {
                        // set back to normal state
                        viewModel.goToNormal()
                    } else {
                        viewModel.search(string.toString())
                    }
                }
        }

        // Row actions are observed on the main thread before they reach the view model. Rows for
        // pending requests or existing friends are ignored.
        actionDisposables.add(
            friendsAdapter.actions.observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { action ->
                    when (action.type) {
                        UserActionType.NotFriend -> {
                            viewModel.add(action.user)
                        }
                        UserActionType.Profile -> {
                            viewModel.openProfile(action.user)
                        }
                        UserActionType.Requested, UserActionType.Friend -> Unit
                    }
                }
        )
    }

    /**
     * Hides the keyboard when the sheet closes so it does not stay open over the screen
     * underneath.
     */
    override fun onSheetClosed() {
        super.onSheetClosed()
        binding.search.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogDisposable.dispose()
        actionDisposables.dispose()
    }

    companion object {
        const val TAG = "FindFriendFragment"

        /**
         * Takes no arguments, so no argument Bundle is set on the fragment.
         */
        fun newInstance(): FindFriendFragment {
            return FindFriendFragment()
        }
    }
}
