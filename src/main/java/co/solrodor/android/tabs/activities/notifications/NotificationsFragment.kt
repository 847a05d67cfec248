/*
 * Shows a user's notifications in one RecyclerView, with a pending-friend-requests header placed
 * above the paged notification rows. onViewCreated builds both adapters and observes the view
 * model's states to switch between the loading, list, empty and error views. It also subscribes to
 * each adapter's action stream to open the profile, comments or friends screens, and only then
 * asks the view model to load. Each Content state swaps the paging load-state listener kept in
 * loadStateListener, and onDestroyView clears the action subscriptions.
 */
package co.solrodor.android.tabs.activities.notifications

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.databinding.FragmentNotificationsBinding
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.tabs.activities.comments.ActivityCommentsActivity
import co.solrodor.android.tabs.activities.friends.ManageFriendsActivity
import co.solrodor.android.tabs.activities.friends.search.FindFriendFragment
import co.solrodor.android.tabs.activities.you.FriendProfileActivity
import co.solrodor.android.util.timberSubscribe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class NotificationsFragment : MirrorFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate reads viewModelFactory only on first access, so the injected factory must be
     * set before viewModel is first used in onViewCreated.
     */
    internal val viewModel: NotificationsViewModel by viewModels { viewModelFactory }

    /**
     * Holds the subscriptions to both adapters' action streams for the current view; the same
     * instance is reused across view recreations.
     */
    private var actionDisposables = CompositeDisposable()

    /**
     * Binds the view inflated in onCreateView, so it is usable only while the fragment has a view.
     */
    private val binding: FragmentNotificationsBinding by viewBinding { view ->
        FragmentNotificationsBinding.bind(view)
    }

    private lateinit var notificationsAdapter: NotificationsAdapter

    /**
     * Remembers the listener added for the latest Content state; without removing it first, every
     * Content emission would stack another listener on the same adapter.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * Guarded on view because binding needs one; called before onCreateView or after onDestroyView
     * it does nothing.
     */
    fun scrollToTop() {
        if (view != null) {
            binding.notifications.smoothScrollToPosition(0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_notifications, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        notificationsAdapter = NotificationsAdapter()
        val pendingFriendRequestsAdapter = NotificationFriendRequestsAdapter(layoutInflater)
        with(binding) {
            // Friend-request rows come before notification rows, so position 0 is the header's
            // first item when it has any.
            notifications.adapter =
                ConcatAdapter(pendingFriendRequestsAdapter, notificationsAdapter)
            notifications.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            notifications.addItemDecoration(DividerItemDecoration(notifications.context, RecyclerView.VERTICAL))

            // The refresh spinner is not stopped here; the next view-state emission turns it off.
            refreshLayout.setOnRefreshListener {
                viewModel.loadAll()
            }

            // Every emission stops the pull-to-refresh spinner first, whichever state arrives.
            viewModel.viewStates.observe(
                viewLifecycleOwner, { notificationsViewState ->
                    refreshLayout.isRefreshing = false

                    // Loading leaves the list's visibility as it was and only hides the empty and
                    // error views.
                    if (notificationsViewState == NotificationsViewState.Loading) {
                        loading.visibility = View.VISIBLE
                        emptyGroup.root.visibility = View.GONE
                        errorContainer.root.visibility = View.GONE
                    } else if (notificationsViewState is NotificationsViewState.Content) {
                        emptyGroup.root.visibility = View.GONE
                        errorContainer.root.visibility = View.GONE

                        // Tying the paging data to the view lifecycle stops the submission when
                        // the view is destroyed.
                        notificationsAdapter.submitData(viewLifecycleOwner.lifecycle, notificationsViewState.notifications)
                        // This listener is registered from inside the Content branch, so the
                        // previous one is removed before it is added again.
                        loadStateListener?.let { notificationsAdapter.removeLoadStateListener(it) }
                        // Does nothing while the error view is showing. The Content branch hides
                        // that view just above, so after a Content state the listener is active.
                        val listener: (CombinedLoadStates) -> Unit = {
                            if (errorContainer.root.visibility != View.VISIBLE) {
                                // INVISIBLE keeps the list's layout space while the spinner is
                                // shown.
                                if (it.refresh is LoadState.Loading) {
                                    loading.visibility = View.VISIBLE
                                    notifications.visibility = View.INVISIBLE
                                } else {
                                    loading.visibility = View.GONE

                                    // The check uses only notificationsAdapter.itemCount, not the
                                    // header. With 0 items and append NotLoading, the empty state
                                    // is shown. With 0 items and append Loading, the list stays
                                    // visible. Because the whole RecyclerView becomes invisible,
                                    // any friend-request rows are hidden as well.
                                    if (notificationsAdapter.itemCount == 0 && it.append != LoadState.Loading) {
                                        notifications.visibility = View.INVISIBLE
                                        displayNoNotificationsState()
                                    } else {
                                        notifications.visibility = View.VISIBLE
                                        emptyGroup.root.visibility = View.GONE
                                    }
                                }
                            }
                        }
                        loadStateListener = listener
                        notificationsAdapter.addLoadStateListener(listener)
                    } else if (notificationsViewState == NotificationsViewState.Error) {
                        loading.visibility = View.GONE
                        notifications.visibility = View.INVISIBLE
                        errorContainer.root.visibility = View.VISIBLE
                        errorContainer.errorRetryButton.setOnClickListener {
                            viewModel.loadAll()
                        }
                    }
                })
        }

        // Every change of the count is pushed straight into the header adapter.
        viewModel.pendingFriendRequestsCount.observe(viewLifecycleOwner) { count ->
            pendingFriendRequestsAdapter.friendRequestsCount = count
        }

        // Actions are moved to the main thread before they start activities. Comments and
        // Reactions both open the comments screen for the activity. Unknown and Error only log an
        // IllegalStateException with the notification id.
        actionDisposables.add(
            timberSubscribe(
                notificationsAdapter.actions.observeOn(AndroidSchedulers.mainThread())
            ) { uiAction ->
                if (uiAction is NotificationAction.Profile) {
                    FriendProfileActivity.startActivity(requireActivity(), uiAction.friend)
                } else if (uiAction is NotificationAction.Comments) {
                    showComments(uiAction.activityId)
                } else if (uiAction is NotificationAction.Reactions) {
                    showComments(uiAction.activityId)
                } else if (uiAction is NotificationAction.Friends) {
                    startActivity(Intent(requireActivity(), ManageFriendsActivity::class.java))
                } else if (uiAction is NotificationAction.Unknown) {
                    Timber.e(IllegalStateException("Received an unexpected notification type " +
                            " Notification id: ${uiAction.notificationId}" +
                            " type: ${uiAction.rawValue}"))
                } else if (uiAction is NotificationAction.Error) {
                    Timber.e(IllegalStateException("Either the reactionId, commentId or activityId are null " +
                            "in notification with id: ${uiAction.notificationId}"))
                }
            })

        // Any action from the header opens ManageFriendsActivity; the emitted value is ignored.
        actionDisposables.add(
            timberSubscribe(
                pendingFriendRequestsAdapter.actions.observeOn(AndroidSchedulers.mainThread())) {
                startActivity(ManageFriendsActivity.buildIntent(requireContext()))
            }
        )

        // Called only after every observer and subscription above is in place.
        viewModel.loadAll()
    }

    /**
     * Fills the shared empty-state layout with notification-specific image and texts, plus an
     * invite button that opens FindFriendFragment as a dialog.
     */
    internal fun displayNoNotificationsState() {
        binding.emptyGroup.root.visibility = View.VISIBLE
        binding.emptyGroup.emptyStateImg.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_generic_heart,
                null
            )
        )
        binding.emptyGroup.emptyStateTitle.text =
            resources.getString(R.string.notifications_empty_title)
        binding.emptyGroup.emptyStateDesc.text =
            resources.getString(R.string.notifications_empty_message)
        binding.emptyGroup.emptyStateBtn.visibility = View.VISIBLE
        binding.emptyGroup.emptyStateBtn.text =
            resources.getString(R.string.invite_friends)
        binding.emptyGroup.emptyStateBtn.setOnClickListener {
            // Null-safe on activity, so a click after the fragment detaches does nothing.
            activity?.let {
                it.supportFragmentManager?.let { fragmentManager ->
                    FindFriendFragment.newInstance().show(
                        fragmentManager,
                        "FindFriendFragment"
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from a screen opened from this
        // list.
        viewModel.clearNotifications()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clear instead of dispose so subscriptions can be added again when the view is recreated
        actionDisposables.clear()
    }

    private fun showComments(activityId: Int) {
        startActivity(
            ActivityCommentsActivity.buildIntent(
                requireActivity(),
                activityId,
                true,
                true
            )
        )
    }

    companion object {
        /**
         * Takes no arguments, so nothing is put into the fragment's arguments bundle.
         */
        fun newInstance(): NotificationsFragment = NotificationsFragment()
    }
}
