/*
 * Shows one friend's profile screen, built from the FriendAvatar passed in the fragment arguments
 * and from data that FriendsProfileViewModel loads for that user id. The view model's LiveData
 * streams drive the UI. View states switch between the loading, content, empty and error layouts.
 * The friendship status decides whether the locked private-profile placeholder appears and what
 * the friend button does. The latest-activity list fills the activity section. Taps call
 * view-model actions such as add, accept, remove and react, and their outcomes come back through
 * the friendInteraction stream. Rx subscriptions to sheets, dialogs, the retry button and
 * reactions live in Disposable fields, and all of them are disposed in onDestroy.
 */
package co.solrodor.android.tabs.activities.you

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.solrodor.android.R
import co.solrodor.android.fragments.ErrorFragment
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.model.FriendProfileDescription
import co.solrodor.android.model.Genre
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.shared.ProfileView
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.tabs.activities.friends.AddFriendError
import co.solrodor.android.tabs.activities.friends.FriendAvatar
import co.solrodor.android.tabs.activities.friends.FriendInteractions
import co.solrodor.android.tabs.activities.friends.FriendsProfileViewModel
import co.solrodor.android.tabs.activities.friends.FriendshipStatus
import co.solrodor.android.tabs.activities.friends.ManageFriendsFragment
import co.solrodor.android.tabs.activities.history.ActivityHistoryActivity
import co.solrodor.android.tabs.activities.history.ActivityHistoryScenario
import co.solrodor.android.tabs.activities.you.presenters.ActivitySectionPresenter
import co.solrodor.android.tabs.activities.you.presenters.HistorySectionPresenter
import co.solrodor.android.ui.ActionBottomSheet
import co.solrodor.android.util.timberSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import timber.log.Timber

class FriendProfileFragment : MirrorFragment() {

    /**
     * Scoped to this fragment and created lazily by viewModelFactory, so the injected factory must
     * already be set when this is first read, which happens in onViewCreated.
     */
    internal val friendsViewModel by viewModels<FriendsProfileViewModel> { viewModelFactory }

    /**
     * Each field starts as an already-disposed Disposable, so calling dispose() before the first
     * real subscription, or in onDestroy, does nothing and needs no null checks.
     */
    private var errorDisposable: Disposable = Disposables.disposed()
    private var removeDisposable: Disposable = Disposables.disposed()
    private var dialogDisposable: Disposable = Disposables.disposed()
    /**
     * One field serves every reaction picker: a new picker's observable disposes the subscription
     * of the previous one.
     */
    internal var reactionDisposable: Disposable = Disposables.disposed()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read from the arguments on each access. The !! throws if the arguments or the parcelable are
     * missing, which is why onCreate checks the key first.
     */
    internal val friend: FriendAvatar
        get() = arguments?.getParcelable<FriendAvatar>(ARG_FRIEND)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `!= true` treats null arguments and a missing key the same way: the error is logged and
        // the host activity is finished.
        if (arguments?.containsKey(ARG_FRIEND) != true) {
            Timber.e(IllegalStateException("No User Info"))
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_friend, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.myActivityTitle)
            .setText(R.string.activity_title)

        // Wired before any data arrives. The friend-button lambda reads friendshipStatus when it
        // is tapped, so a tap before any status is known does nothing.
        updateClickListeners()

        // Pull-to-refresh reloads the same user. The spinner is cleared when viewStateObserver
        // receives its next state.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                friendsViewModel.loadDataForUser(friend.userId)
            }

        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
        // even while the fragment itself lives on.
        friendsViewModel.viewStates.observe(
            viewLifecycleOwner,
            viewStateObserver
        )
        friendsViewModel.friendInteraction.observe(
            viewLifecycleOwner,
            friendInteractionObserver
        )
        friendsViewModel.friendshipStatus.observe(viewLifecycleOwner, Observer {
            prepareScreen(it)
        })
        // A null list is passed on as empty.
        friendsViewModel.latestActivityStates.observe(
            viewLifecycleOwner,
            Observer { itemList ->
                setUpActivitySection(itemList.orEmpty())
            })

        // The first load is requested only after all four observers are registered.
        friendsViewModel.loadDataForUser(friend.userId)
    }

    private fun prepareScreen(status: FriendshipStatus) {
        // Only the non-friend statuses have a branch here. Friends changes nothing in this method,
        // and the content comes from the view states instead. For example, FriendshipOffered shows
        // the locked placeholder.
        when (status) {
            is FriendshipStatus.FriendshipOffered,
            FriendshipStatus.FriendshipRequested,
            FriendshipStatus.NotFriends -> {
                showPrivateProfile()
            }
        }
    }

    /**
     * Profile requests are always hidden. The profile is filled only when friendshipStatus already
     * holds a value: the check mark is shown just for Friends, and the button text comes from that
     * status's buttonTitleRes.
     */
    private fun setUpProfileSection(profileDescription: FriendProfileDescription) {
        requireView().findViewById<ProfileView>(R.id.profileView)
            .hideFriendRequests()
        friendsViewModel.friendshipStatus.value?.let {
            requireView().findViewById<ProfileView>(R.id.profileView)
                .updateWith(
                    profileDescription,
                    friendsCheckMark = it == FriendshipStatus.Friends,
                    friendStatusBtnTxt = resources.getString(it.buttonTitleRes),
                    isEditable = false
                )
        }
    }

    /**
     * A new presenter is built on each emission of latest activity. For each reaction picker it
     * opens, the activity id and emoji it emits are sent to the view model.
     */
    private fun setUpActivitySection(latest: List<ActivityDescription>) {
        (requireView().findViewById(R.id.userActivityViewGroup) as View)
            .let { view ->
                ActivitySectionPresenter(view).populateLatestActivity(
                    latest,
                    memberOwnsActivity = false,
                    onReactionSelected = { observable ->
                        reactionDisposable.dispose()
                        reactionDisposable = observable
                            .observeOn(AndroidSchedulers.mainThread())
                            .timberSubscribe { (activityId, emoji) ->
                                reactionDisposable.dispose()
                                friendsViewModel.sendReaction(activityId, emoji)
                            }
                    }
                )
            }

        // Opens the full history in the Friend scenario for the same FriendAvatar.
        requireView().findViewById<Button>(R.id.seeAllActivity)
            .setOnClickListener {
                startActivity(
                    ActivityHistoryActivity.buildIntent(
                        requireContext(),
                        ActivityHistoryScenario.Friend(friend = friend)
                    )
                )
            }
    }

    /**
     * A fresh presenter is built on each Content state, given the friend's id plus the avatar URL
     * and name from that state.
     */
    private fun setUpHistorySection(
        workoutTotal: Int,
        genres: List<Genre>,
        userAvatarUrl: String?,
        userName: String?
    ) {
        (requireView().findViewById(R.id.historyViewGroup) as View)
            .let { historyView ->
                HistorySectionPresenter(
                    historyView,
                    requireActivity(),
                    friend.userId,
                    userAvatarUrl,
                    userName
                ).setUpHistorySection(workoutTotal, genres)
            }
    }

    /**
     * Called again after a friend request is sent and after a removal succeeds, which replaces
     * both listeners. For NotFriends the loading overlay is shown here and hidden by
     * friendInteractionObserver when the result arrives. FriendshipOffered accepts using the
     * request id carried by that status.
     */
    internal fun updateClickListeners() {
        requireView().findViewById<ProfileView>(R.id.profileView).setFriendsTitleTextClickListener {
            friendsViewModel.friendshipStatus.value?.let {
                when (it) {
                    FriendshipStatus.Friends -> showDeleteFriendActionSheet()

                    FriendshipStatus.NotFriends -> {
                        friendsViewModel.addFriendById(friend.userId)
                        requireView().findViewById<ProgressBar>(R.id.loadingOverlay).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.emptyStateViewGroup).visibility = View.GONE
                    }

                    FriendshipStatus.FriendshipRequested -> showFriendShipAlreadyRequestedToast()

                    is FriendshipStatus.FriendshipOffered -> {
                        friendsViewModel.acceptRequest(it.requestId)
                    }

                    else -> Unit
                }
            }
        }
        // The back arrow closes the whole host activity, not just this fragment.
        requireView().findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Used when a Content state reports zero sessions. The activity and history sections are
     * hidden, and a placeholder is shown that names the friend.
     */
    private fun displayEmptyState() {
        requireView().findViewById<View>(R.id.userActivityViewGroup).visibility = View.GONE
        requireView().findViewById<View>(R.id.historyViewGroup)
            .isGone = true

        requireView().findViewById<View>(R.id.emptyStateViewGroup).visibility = View.VISIBLE

        requireView().findViewById<ImageView>(R.id.emptyStateImg)
            .setImageResource(R.drawable.ic_nav_icon_classes)
        requireView().findViewById<TextView>(R.id.emptyStateTitle)
            .text = resources.getString(R.string.no_session_activity)
        requireView().findViewById<TextView>(R.id.emptyStateDesc)
            .text = resources.getString(R.string.check_back_later, friend.username)
    }

    /**
     * Reached for every non-friend status and for Error states whose unauthError is true. The
     * profile is filled only from the arguments' avatar, username and location, with "--" standing
     * in for a missing location.
     */
    private fun showPrivateProfile() {
        requireView().findViewById<ProgressBar>(R.id.loadingOverlay).isGone = true
        requireView().findViewById<View>(R.id.userActivityViewGroup).isGone = true
        requireView().findViewById<View>(R.id.historyViewGroup)
            .isGone = true

        requireView().findViewById<View>(R.id.emptyStateViewGroup).visibility = View.VISIBLE

        requireView().findViewById<ImageView>(R.id.emptyStateImg)
            .setImageResource(R.drawable.ic_lock)
        requireView().findViewById<TextView>(R.id.emptyStateTitle)
            .text = resources.getString(R.string.privacy_protected)
        requireView().findViewById<TextView>(R.id.emptyStateDesc)
            .text = resources.getString(R.string.not_friends_desc)

        requireView().findViewById<View>(R.id.profileViewGroup).visibility = View.VISIBLE

        FriendProfileDescription(
            userImageUrl = friend.avatarUrl,
            username = friend.username,
            location = friend.location ?: "--"
        ).apply { setUpProfileSection(this) }
    }

    /**
     * Offers Remove or Cancel. Each call disposes the previous sheet subscription before
     * subscribing to the new sheet's result. Remove opens a confirmation dialog that reports back
     * to handleFriendRemoval, and Cancel is ignored.
     */
    private fun showDeleteFriendActionSheet() {
        ActionBottomSheet.newInstance(listOf(DeleteFriendAction.Remove, DeleteFriendAction.Cancel))
            .also { actionSheet ->
                removeDisposable.dispose()
                removeDisposable = actionSheet.result
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe {
                        when (it) {
                            DeleteFriendAction.Remove -> friend.let {
                                dialogDisposable =
                                    ManageFriendsFragment.showConfirmFriendRemovalDialog(
                                        it,
                                        childFragmentManager,
                                        this::handleFriendRemoval
                                    )
                            }
                            else -> Unit
                        }
                    }
            }
            .show(childFragmentManager, TAG_REMOVE_FRIEND_ACTION)
    }

    private fun showContentView() {
        requireView().findViewById<View>(R.id.profileViewGroup).visibility = View.VISIBLE
        // contentGroup is a ConstraintLayout Group, so its visibility applies to every view it
        // references.
        requireView().findViewById<Group>(R.id.contentGroup).visibility = View.VISIBLE
    }

    private fun hideContentView() {
        requireView().findViewById<View>(R.id.profileViewGroup).visibility = View.GONE
        requireView().findViewById<Group>(R.id.contentGroup).visibility = View.GONE
    }

    private fun showFriendShipAlreadyRequestedToast() {
        // Shown when the button is tapped while the status is FriendshipRequested.
        Toast.makeText(requireContext(), R.string.friend_already_requested, Toast.LENGTH_LONG)
            .show()
    }

    private fun showGenericError() {
        // The container stays visible until a later Loading or Content state hides it again.
        requireView().findViewById<FrameLayout>(R.id.errorFragmentContainer).run {
            visibility = View.VISIBLE
            // Each call replaces the container's ErrorFragment with a new one under
            // ERROR_FRAGMENT_TAG and re-subscribes to its retryClick. A retry reloads the same user.
            ErrorFragment.newInstance().apply {
                this@FriendProfileFragment.childFragmentManager.beginTransaction()
                    .replace(R.id.errorFragmentContainer, this, ERROR_FRAGMENT_TAG)
                    .commit()
                errorDisposable.dispose()
                errorDisposable = retryClick
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe {
                        friendsViewModel.loadDataForUser(friend.userId)
                    }
            }
        }
    }

    /**
     * Every state first stops the pull-to-refresh spinner. Loading hides the content, the empty
     * state and the error container, and shows the overlay.
     */
    private val viewStateObserver = Observer<SocialProfileViewState> {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        when (it) {
            SocialProfileViewState.Loading -> {
                hideContentView()
                requireView().findViewById<ProgressBar>(R.id.loadingOverlay).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.emptyStateViewGroup).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.errorFragmentContainer).visibility = View.GONE
            }

            is SocialProfileViewState.Content -> {
                requireView().findViewById<ProgressBar>(R.id.loadingOverlay).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.errorFragmentContainer).visibility = View.GONE
                showContentView()
                // A null profileSection leaves the profile view as it was.
                it.profileSection?.let(this::setUpProfileSection)
                // Zero sessions shows the empty state. Any other count, for example 3, is passed
                // to the history section as workoutTotal = 3.
                when (it.sessionCount) {
                    0 -> displayEmptyState()

                    else -> setUpHistorySection(
                        workoutTotal = it.sessionCount,
                        genres = it.genres,
                        userAvatarUrl = it.userAvatarUrl,
                        userName = it.username
                    )
                }
            }

            is SocialProfileViewState.Error -> {
                requireView().findViewById<ProgressBar>(R.id.loadingOverlay).visibility = View.GONE
                // Only `true` leads to the private profile. Any other value shows the generic
                // error with a retry button.
                when (it.unauthError) {
                    true -> showPrivateProfile()
                    else -> showGenericError()
                }
            }
        }
    }

    /**
     * The overlay shown by add or remove is hidden for every interaction, whatever its outcome.
     * After a request is sent or a removal succeeds, the button listeners are re-registered.
     */
    private val friendInteractionObserver = Observer<FriendInteractions> { interaction ->
        requireView().findViewById<ProgressBar>(R.id.loadingOverlay).visibility = View.GONE
        when (interaction) {
            is FriendInteractions.FriendRequestSent -> updateClickListeners()
            is FriendInteractions.FriendRequestFailed -> {
                // Only RequestNotSent shows a snackbar, and its retry adds the same user again.
                // Any other AddFriendError is not shown.
                when (interaction.type) {
                    AddFriendError.RequestNotSent -> requireView().findViewById<ConstraintLayout>(R.id.mainContainer).showErrorSnackbar(
                        offerRetry = true,
                        onRetry = { friendsViewModel.addFriendById(friend.userId) }
                    )
                    else -> Unit
                }
            }
            is FriendInteractions.FriendRemovalSucceeded -> updateClickListeners()
            is FriendInteractions.FriendRemovalFailed -> requireView().findViewById<ConstraintLayout>(R.id.mainContainer)
                .showErrorSnackbar(
                    offerRetry = true,
                    onRetry = { friendsViewModel.removeFriend(friend.userId) }
                )
            is FriendInteractions.FriendRequestAcceptFailed -> {
                (friendsViewModel.friendshipStatus.value as? FriendshipStatus.FriendshipOffered)?.let {
                    // The accept can be retried only while the status is still FriendshipOffered,
                    // and the retry reuses that status's request id.
                    requireView().findViewById<ConstraintLayout>(R.id.mainContainer).showErrorSnackbar(
                        offerRetry = true,
                        onRetry = { friendsViewModel.acceptRequest(it.requestId) }
                    )
                }
            }
        }
    }

    /**
     * Only the positive button removes anyone. It uses the friend passed back by the dialog and
     * shows the overlay, which friendInteractionObserver hides when the outcome arrives.
     */
    internal fun handleFriendRemoval(dialogAction: MirrorDialogFragment.DialogAction, friend: FriendAvatar) {
        when (dialogAction) {
            MirrorDialogFragment.DialogAction.PosBtnClick -> {
                friendsViewModel.removeFriend(friend.userId)
                requireView().findViewById<ProgressBar>(R.id.loadingOverlay).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.emptyStateViewGroup).visibility = View.GONE
            }
            else -> Unit
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Fields that were never reassigned still hold the already-disposed placeholder, so these
        // calls do nothing for them.
        errorDisposable.dispose()
        removeDisposable.dispose()
        dialogDisposable.dispose()
        reactionDisposable.dispose()
    }

    companion object {
        const val TAG = "FriendProfile"
        /**
         * The key under which the FriendAvatar parcelable is stored. onCreate checks for it, and
         * friend reads it.
         */
        const val ARG_FRIEND = "friend"

        private const val TAG_REMOVE_FRIEND_ACTION = "removeFriendTag"
        private const val ERROR_FRAGMENT_TAG = "FRIEND_FRAGMENT_ERROR_FRAGMENT"

        // Factory Method
        fun newInstance(friend: FriendAvatar) = FriendProfileFragment().apply {
            // bundleOf stores the parcelable FriendAvatar under ARG_FRIEND, which lets onCreate's
            // check pass.
            arguments = bundleOf(ARG_FRIEND to friend)
        }
    }
}
