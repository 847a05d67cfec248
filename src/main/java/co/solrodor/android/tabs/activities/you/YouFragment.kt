/*
 * Runs the user's own profile screen: a profile header, a friends strip, a paged progress summary,
 * the latest activity and the workout history, all filled from YouViewModel LiveData.
 * onViewCreated wires the friends and progress sections first, then registers observers, then asks
 * the view model for data through observeChanges. Pull-to-refresh, the error screen's retry and a
 * changed-description event all call observeChanges again. Each top-level view state shows exactly
 * one of the error container, the main progress bar or the main content. Two Rx disposables hold
 * the retry and reaction subscriptions; each is disposed before it is replaced and again in
 * onDestroyView.
 */
package co.solrodor.android.tabs.activities.you

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import co.solrodor.android.MainActivity
import co.solrodor.android.R
import co.solrodor.android.fragments.ErrorFragment
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.model.FriendProfileDescription
import co.solrodor.android.model.Genre
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.shared.NestedScrollableHost
import co.solrodor.android.shared.ProfileView
import co.solrodor.android.tabs.activities.friends.FriendAvatar
import co.solrodor.android.tabs.activities.friends.FriendAvatarListAdapter
import co.solrodor.android.tabs.activities.friends.ManageFriendsActivity
import co.solrodor.android.tabs.activities.friends.search.FindFriendFragment
import co.solrodor.android.tabs.activities.history.ActivityHistoryActivity
import co.solrodor.android.tabs.activities.notifications.NotificationsActivity
import co.solrodor.android.tabs.activities.you.presenters.ActivitySectionPresenter
import co.solrodor.android.tabs.activities.you.presenters.HistorySectionPresenter
import co.solrodor.android.tabs.activities.you.progress.ProgressSummaryAdapter
import co.solrodor.android.tabs.classes.ClassesFragment
import co.solrodor.android.tabs.home.profile.ProfileActivity
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Objects
import javax.inject.Inject

class YouFragment : MirrorFragment() {

    companion object {
        fun newInstance(): YouFragment {
            return YouFragment()
        }

        /**
         * Tag under which the error fragment is placed; replace swaps out whatever sits in the
         * container, so only one error fragment is attached at a time.
         */
        private const val ERROR_FRAGMENT_TAG = "YOU_FRAGMENT_ERROR_FRAGMENT"
    }

    /**
     * Must be injected before viewModel is first read in onViewCreated, because the viewModels
     * delegate builds the view model lazily with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: YouViewModel by viewModels { viewModelFactory }
    /**
     * Created in setUpFriendsSection before the view-state observer is registered, so a Content
     * state always finds it set.
     */
    private var friendAvatarAdapter: FriendAvatarListAdapter? = null
    /**
     * Rebuilt on every progress Content state and read by the header updater; while it is null,
     * header updates are skipped.
     */
    var progressSummaryAdapter: ProgressSummaryAdapter? = null
    /**
     * Starts already disposed, so the dispose calls made before the first real subscription do
     * nothing harmful.
     */
    private var errorDisposable: Disposable = Disposables.disposed()
    private var reactionDisposable: Disposable = Disposables.disposed()

    /**
     * Shared by the swipe gesture and the changed-description event, so both reload the screen in
     * the same way.
     */
    private var refreshListener = SwipeRefreshLayout.OnRefreshListener {
        viewModel.observeChanges()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_you, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ProfileView>(R.id.profileView).onEditProfileTapListener = {
            ProfileActivity.launchProfile(requireActivity())
        }

        // The sections are wired before any observer is registered, so their adapters and
        // listeners exist when the first state arrives.
        setUpFriendsSection()

        setUpProgressSection()

        viewModel.viewStates.observe(viewLifecycleOwner) { viewState ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            when (viewState) {
                is SocialProfileViewState.Loading -> {
                    requireView().findViewById<FrameLayout>(R.id.errorFragmentContainer).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.mainContainer).visibility =
                        View.GONE
                    requireView().findViewById<ProgressBar>(R.id.mainProgressBar).visibility =
                        View.VISIBLE
                }
                is SocialProfileViewState.Content -> {
                    requireView().findViewById<FrameLayout>(R.id.errorFragmentContainer).visibility =
                        View.GONE
                    requireView().findViewById<ProgressBar>(R.id.mainProgressBar).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.mainContainer).visibility =
                        View.VISIBLE

                    // A null profile section leaves the header showing what it showed before.
                    viewState.profileSection?.let {
                        setUpProfileSection(it)
                    }

                    friendAvatarAdapter?.submitList(viewState.latestFriends)

                    // With a positive count the history is built from it; for example, 3 sessions
                    // gives a workout total of 3. A count of 0 shows the empty state instead.
                    if (viewState.sessionCount > 0) {
                        hideEmptyState()

                        setUpHistorySection(
                            viewState.sessionCount,
                            viewState.genres,
                            viewState.userAvatarUrl,
                            viewState.username
                        )
                    } else {
                        displayEmptyState()
                    }
                }
                is SocialProfileViewState.Error -> {
                    requireView().findViewById<FrameLayout>(R.id.errorFragmentContainer).visibility =
                        View.VISIBLE
                    requireView().findViewById<ProgressBar>(R.id.mainProgressBar).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.mainContainer).visibility =
                        View.GONE

                    // Each Error state attaches a fresh ErrorFragment, so the retry stream must be
                    // taken from this new instance.
                    val errorFragment = ErrorFragment.newInstance()
                    childFragmentManager.beginTransaction()
                        .replace(R.id.errorFragmentContainer, errorFragment, ERROR_FRAGMENT_TAG)
                        .commit()
                    // Disposing the old subscription first means only the retry stream of the
                    // current error fragment triggers a reload.
                    errorDisposable.dispose()
                    errorDisposable = errorFragment.retryClick
                        .observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe {
                            viewModel.observeChanges()
                        }
                }
            }
        }

        viewModel.latestActivityStates.observe(viewLifecycleOwner) {
            populateLatestActivity(it)
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(refreshListener)

        // Observers are registered before the load is requested, and the explainer observer before
        // checkForExplainer, so both requests have a listener in place.
        viewModel.observeChanges()
        viewModel.showExplainerEvent.observe(viewLifecycleOwner, EventObserver {
            showExplainer()
        })

        viewModel.checkForExplainer()

        viewModel.changedDescriptionEvent.observe(viewLifecycleOwner, EventObserver {
            refreshListener.onRefresh()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the retry and reaction subscriptions with the view, since their callbacks touch
        // requireView and the view model.
        errorDisposable.dispose()
        reactionDisposable.dispose()
    }

    fun showExplainer() {
        YouPopoverFragment.show(this)
    }

    /**
     * Runs on every Content state that carries a profile section. It hides friend requests, shows
     * an invite call to action, and re-assigns the tap listeners each time.
     */
    internal fun setUpProfileSection(profileDescription: FriendProfileDescription) {
        requireView().findViewById<ProfileView>(R.id.profileView).hideFriendRequests()

        requireView().findViewById<ProfileView>(R.id.profileView).updateWith(
            profileDescription,
            friendsCheckMark = false,
            friendStatusBtnTxt = resources.getString(R.string.invite_friends),
            isEditable = true
        )

        requireView().findViewById<ProfileView>(R.id.profileView).onCTATapListener = {
            activity?.supportFragmentManager?.let {
                FindFriendFragment.newInstance().show(it, "FindFriendFragment")
            }
        }
        requireView().findViewById<ProfileView>(R.id.profileView).onFriendRequestsTapListener = {
            startActivity(NotificationsActivity.buildIntent(requireContext()))
        }
    }

    /**
     * Sets up a horizontal avatar list whose item taps open the friend's profile; the see-all
     * button opens friend management.
     */
    private fun setUpFriendsSection() {
        requireView().findViewById<Button>(R.id.seeAllFriends).setOnClickListener {
            startActivity(ManageFriendsActivity.buildIntent(requireContext()))
        }
        friendAvatarAdapter =
            FriendAvatarListAdapter(layoutInflater) { showFriendProfileFragment(it) }
        requireView().findViewById<RecyclerView>(R.id.friendsList).apply {
            adapter = friendAvatarAdapter
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
    }

    private fun setUpProgressSection() {
        // Reads the page's metadata from the current adapter and updates the period label; the
        // previous and next buttons are shown only when that page has a neighbour on that side.
        val updateHeader: (position: Int) -> Unit = { position ->
            progressSummaryAdapter?.get(position)
                ?.let { metadata ->
                    requireView().findViewById<TextView>(R.id.progressPeriod).text =
                        metadata.timePeriod
                    requireView().findViewById<ImageButton>(R.id.progressPrevButton).visibility =
                        if (metadata.hasPrevious) View.VISIBLE else View.GONE
                    requireView().findViewById<ImageButton>(R.id.progressNextButton).visibility =
                        if (metadata.hasNext) View.VISIBLE else View.GONE
                }
        }

        // Moves the pager by a relative offset with animation; for example, from page 4 with
        // direction -1 it goes to page 3.
        val switchPage: (direction: Int) -> Unit = { direction ->
            requireView().findViewById<ViewPager2>(R.id.progressPager)
                .setCurrentItem(
                    requireView().findViewById<ViewPager2>(R.id.progressPager).currentItem + direction,
                    true
                )
        }

        // Fires for both swipes and button moves, so the header follows every page change.
        requireView().findViewById<ViewPager2>(R.id.progressPager).registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateHeader(position)
                }
            }
        )

        requireView().findViewById<ImageButton>(R.id.progressPrevButton).setOnClickListener {
            switchPage(-1)
        }

        requireView().findViewById<ImageButton>(R.id.progressNextButton).setOnClickListener {
            switchPage(1)
        }

        viewModel.progressViewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ProgressViewState.Loading -> {
                    requireView().findViewById<ProgressBar>(R.id.progressLoading).visibility =
                        View.VISIBLE
                    // INVISIBLE rather than GONE keeps the pager host's space in the layout while
                    // loading or on error.
                    requireView().findViewById<NestedScrollableHost>(R.id.progressPagerHost).visibility =
                        View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.progressError).visibility =
                        View.GONE
                }
                is ProgressViewState.Content -> {
                    requireView().findViewById<ProgressBar>(R.id.progressLoading).visibility =
                        View.GONE
                    requireView().findViewById<NestedScrollableHost>(R.id.progressPagerHost).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.progressError).visibility =
                        View.GONE

                    // A new adapter is built for every Content state, replacing the old one on the
                    // pager.
                    progressSummaryAdapter =
                        ProgressSummaryAdapter(this, viewState.metadataList).also {
                            requireView().findViewById<ViewPager2>(R.id.progressPager).adapter = it
                        }

                    // Opens on the last, most recent entry without animation; for example, 5
                    // entries land on position 4.
                    requireView().findViewById<ViewPager2>(R.id.progressPager)
                        .setCurrentItem(viewState.metadataList.size - 1, false)

                    // Called directly as well as through the page callback, so the header matches
                    // the page just set.
                    updateHeader((viewState.metadataList.size - 1))
                }
                is ProgressViewState.Error -> {
                    requireView().findViewById<ProgressBar>(R.id.progressLoading).visibility =
                        View.GONE
                    requireView().findViewById<NestedScrollableHost>(R.id.progressPagerHost).visibility =
                        View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.progressError).visibility =
                        View.VISIBLE
                }
            }
        }
    }

    /**
     * Builds a new presenter on every emission. The callback hands over a stream of description
     * and emoji pairs; any earlier reaction subscription is disposed before the new one is stored.
     */
    private fun populateLatestActivity(latest: List<ActivityDescription>) {
        val presenter = ActivitySectionPresenter(requireView().findViewById(R.id.myActivityViewGroup))
        presenter.populateLatestActivity(latest, true) {
            reactionDisposable.dispose()
            reactionDisposable = it.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
                val (description, emoji) = it
                // The subscription disposes itself on its first pair, so each stream sends at most
                // one reaction to the view model.
                reactionDisposable.dispose()
                viewModel.sendReaction(description, emoji)
            }
        }

        requireView().findViewById<Button>(R.id.seeAllActivity).setOnClickListener {
            startActivity(ActivityHistoryActivity.buildIntent(requireContext()))
        }
    }

    /**
     * Delegates to a presenter built with the main user's id, avatar and name; the workout total
     * comes from the view state's session count.
     */
    internal fun setUpHistorySection(
        workoutTotal: Int,
        genres: List<Genre>,
        userAvatarUrl: String?,
        username: String?
    ) {
        val historySectionPresenter = HistorySectionPresenter(
            requireView().findViewById(R.id.historyViewGroup),
            requireActivity(),
            viewModel.mainUserId,
            userAvatarUrl,
            username
        )
        historySectionPresenter.setUpHistorySection(workoutTotal, genres)
    }

    /**
     * Hides both activity sections and shows the empty state, whose button switches the host
     * MainActivity to the Genres tab of classes.
     */
    internal fun displayEmptyState() {
        requireView().findViewById<Group>(R.id.userActivityViewGroup).visibility = View.GONE
        requireView().findViewById<View>(R.id.myActivityViewGroup).visibility = View.GONE
        requireView().findViewById<View>(R.id.emptyState).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.emptyStateBtn).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.emptyStateBtn).apply {
            setOnClickListener {
                (Objects.requireNonNull(
                    activity,
                    "null cannot be cast to non-null type co.solrodor.android.MainActivity"
                ) as MainActivity).switchToClassesTab(ClassesFragment.Tab.Genres)
            }
        }
    }

    /**
     * Reverses displayEmptyState, showing both activity sections again.
     */
    internal fun hideEmptyState() {
        requireView().findViewById<View>(R.id.emptyState).visibility = View.GONE
        requireView().findViewById<Button>(R.id.emptyStateBtn).visibility = View.GONE
        requireView().findViewById<Group>(R.id.userActivityViewGroup).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.myActivityViewGroup).visibility = View.VISIBLE
    }

    private fun showFriendProfileFragment(friend: FriendAvatar) {
        // Opens the tapped friend's profile as a separate activity started from the host activity.
        FriendProfileActivity.startActivity(requireActivity(), friend)
    }
}
