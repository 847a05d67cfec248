/*
 * Loads a user's profile and the full emoji list together. If the relation is "friend", it fills
 * the profile view state and the activity list. Otherwise it publishes only a friendship status.
 * Sending an invite, removing a friend and accepting a request go through the repositories, and
 * their outcomes arrive as friendship status changes plus one-shot interaction values. Most
 * subscriptions go into the inherited compositeDisposable. The user id stored by loadDataForUser
 * is reused when an accepted request triggers a reload.
 */
package co.solrodor.android.tabs.activities.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.R
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.emoji.EmojiRepository
import co.solrodor.android.model.FriendProfileDescription
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.tabs.activities.SocialViewModel
import co.solrodor.android.tabs.activities.comments.CommentsRepository
import co.solrodor.android.tabs.activities.model.ProfileResponse
import co.solrodor.android.tabs.activities.reactions.ReactionsRepository
import co.solrodor.android.tabs.activities.you.SocialProfileViewState
import co.solrodor.android.util.StringResourceResolver

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.text.NumberFormat

import javax.inject.Inject

import timber.log.Timber

class FriendsProfileViewModel @Inject constructor(private val friendsRepository: FriendsRepository,
                                                  private val userRepository: UserRepository,
                                                  private val emojiRepository: EmojiRepository,
                                                  commentsRepository: CommentsRepository,
                                                  reactionsRepository: ReactionsRepository,
                                                  private val resolver: StringResourceResolver) :
        SocialViewModel(reactionsRepository, commentsRepository, resolver) {

    /**
     * This class only ever posts Loading or Content here; contentState copies the current Content,
     * so a reload keeps any fields prepareFriendData does not set.
     */
    private val viewStatesInternal = MutableLiveData<SocialProfileViewState>()
    val viewStates: LiveData<SocialProfileViewState> = viewStatesInternal

    private val latestActivityStatesInternal = MutableLiveData<List<ActivityDescription>?>()
    val latestActivityStates: LiveData<List<ActivityDescription>?> = latestActivityStatesInternal

    private val friendsInteractionInternal = MutableLiveData<FriendInteractions>()
    val friendInteraction: LiveData<FriendInteractions> = friendsInteractionInternal

    private val friendStatusInternal = MutableLiveData<FriendshipStatus>()
    val friendshipStatus: LiveData<FriendshipStatus> = friendStatusInternal

    /**
     * Stays -1 until loadDataForUser runs; acceptRequest reloads with this value, so accepting
     * before any load asks for profile -1.
     */
    private var userId: Int = -1
    /**
     * Starts already disposed, so the dispose calls in loadDataForUser and onCleared do nothing
     * while it holds this initial value.
     */
    private var updateDisposable: Disposable = Disposables.disposed()

    fun loadDataForUser(userId: Int) {
        // Loading is posted synchronously before either request starts, so observers see it even
        // on a repeated load.
        viewStatesInternal.value = SocialProfileViewState.Loading
        this.userId = userId
        val profileSingle = userRepository.getUserProfile(userId)
        val emojiSingle = emojiRepository.getAllEmojis()
        // zip emits only when both requests succeed; the pair carries the possibly null user.data
        // and the emoji list, and a failure of either goes to the error branch once.
        val combinedRequest = Single.zip(profileSingle, emojiSingle,
                BiFunction { user: WrappedResponse<ProfileResponse>, fullEmojis: List<EmojiDef> -> user.data to fullEmojis })
        compositeDisposable.add(combinedRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (user, fullEmojis) ->
                    user?.apply {
                        if (user.isUserOurFriend()) {
                            prepareFriendData(user, fullEmojis)
                        } else {
                            // For non-friends only the status is published; viewStates remains
                            // Loading.
                            friendStatusInternal.value = FriendshipStatus.fromProfileResponse(user)
                        }
                    }
                }, {
                    // Any failure of the profile or emoji request is shown as NotFriends, not as
                    // an error state.
                    friendStatusInternal.value = FriendshipStatus.NotFriends
                }))
        updateDisposable.dispose()
        // Each feedback event is passed, with the currently shown activity list, to
        // compareAndUpdate; only a non-null result reaches onFeedbackSent.
        observeFeedback {
            val statuses = compareAndUpdate(latestActivityStatesInternal.value, it)
            statuses?.also(::onFeedbackSent)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // updateDisposable lives outside compositeDisposable, so it is disposed separately here.
        updateDisposable.dispose()
    }

    fun addFriendById(userId: Int) {
        compositeDisposable.add(friendsRepository
                .sendInviteById(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Status moves to FriendshipRequested before FriendRequestSent is emitted, so
                    // observers reading status on that event see the new value; any error maps to
                    // RequestNotSent.
                    friendStatusInternal.value = FriendshipStatus.FriendshipRequested
                    friendsInteractionInternal.value = FriendInteractions.FriendRequestSent
                }, {
                    friendsInteractionInternal.value = FriendInteractions.FriendRequestFailed(AddFriendError.RequestNotSent)
                }))
    }

    fun removeFriend(userId: Int) {
        compositeDisposable.add(userRepository.removeFriend(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only status changes on success; the friend's profile data already in
                    // viewStates is left as it was.
                    friendStatusInternal.value = FriendshipStatus.NotFriends
                    friendsInteractionInternal.value = FriendInteractions.FriendRemovalSucceeded
                }, {
                    Timber.e(it, "Exception trying to remove friend $userId")
                    friendsInteractionInternal.value = FriendInteractions.FriendRemovalFailed
                })
        )
    }

    /**
     * requestId is the friend request's id, not the user's; on success the stored userId is
     * reloaded so friend-only content appears.
     */
    fun acceptRequest(requestId: Int) {
        compositeDisposable.add(friendsRepository.accept(requestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    friendStatusInternal.value = FriendshipStatus.Friends
                    loadDataForUser(userId)
                }, {
                    Timber.e(it, "Error accepting friend request: $requestId")
                    friendsInteractionInternal.value = FriendInteractions.FriendRequestAcceptFailed
                })
        )
    }

    private fun ProfileResponse.isUserOurFriend(): Boolean {
        // Case-insensitive, so "Friend" and "FRIEND" both count as friends.
        return relation.equals("friend", true)
    }

    private fun prepareFriendData(response: ProfileResponse, fullEmojis: List<EmojiDef>) {
        // The also block runs only on the elvis branch: a missing username logs an
        // IllegalStateException and falls back to an empty string.
        val username = response.user.profile.username ?: "".also {
            Timber.e(IllegalStateException("received null for username"))
        }
        friendStatusInternal.value = FriendshipStatus.Friends
        viewStatesInternal.value = contentState.copy(
                profileSection = FriendProfileDescription(
                        friendRequests = resolver.getString(R.string.community_notifications),
                        userImageUrl = response.user.image?.url,
                        username = username,
                        location = response.user.profile.location ?: "",
                        numberOfFriends = NumberFormat.getInstance().format(response.totalFriends),
                        numberOfSessions = NumberFormat.getInstance().format(response.totalSessions)
                ),
                sessionCount = response.totalSessions,
                genres = response.countByGenre.filter { it.total != null && it.total > 0 }
        )

        // Activities are built after the profile state is posted, using the same emoji list that
        // came from the zip.
        createActivityDescriptions(response.activities, fullEmojis, response.user)
    }

    /**
     * Falls back to a fresh Content when the current state is Loading or unset.
     */
    private val contentState get() = (viewStates.value as? SocialProfileViewState.Content) ?: SocialProfileViewState.Content()

    override fun updateActivities(activityDescList: List<ActivityDescription>) {
        // This stored list is what the feedback observer later hands to compareAndUpdate.
        latestActivityStatesInternal.value = activityDescList
    }
}
