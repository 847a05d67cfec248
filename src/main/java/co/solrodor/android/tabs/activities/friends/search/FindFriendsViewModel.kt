/*
 * Drives the friend search screen: queries go through the user repository and end up in the view
 * state as Content or Error. Adding a user goes through the friends repository. Both a local add
 * and the repository's inviteSent stream mark the matching user FRIEND_REQUESTED by rebuilding the
 * current Content list. Navigation signals are posted through events, and only one search
 * subscription is kept at a time.
 */
package co.solrodor.android.tabs.activities.friends.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.tabs.activities.friends.FriendsRepository
import co.solrodor.android.tabs.activities.model.SocialUser
import co.solrodor.android.util.Event
import co.solrodor.android.util.timberSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import timber.log.Timber

class FindFriendsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val friendsRepository: FriendsRepository
) : BaseViewModel() {
    private val viewStatesInternal = MutableLiveData<FindFriendViewState>(FindFriendViewState.Normal)
    val viewStates: LiveData<FindFriendViewState> = viewStatesInternal

    private val eventsInternal = MutableLiveData<Event<FindFriendEvent>>()
    val events: LiveData<Event<FindFriendEvent>> = eventsInternal
    /**
     * Starts disposed so the first search can call dispose unconditionally; it is kept outside
     * compositeDisposable because each search replaces it.
     */
    private var searchDisposable: Disposable = Disposables.disposed()

    /**
     * Each id that inviteSent emits is marked FRIEND_REQUESTED on the main thread, since
     * LiveData.value may only be set there.
     */
    init {
        compositeDisposable.add(
            friendsRepository.inviteSent
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { id -> updateUser(id, SocialUser.FriendStatus.FRIEND_REQUESTED) }
        )
    }

    fun goToNormal() {
        viewStatesInternal.value = FindFriendViewState.Normal
    }

    fun openFriendReferral() {
        eventsInternal.value = Event(FindFriendEvent.OpenFriendReferral)
    }

    fun openProfile(
        user: SocialUser
    ) {
        eventsInternal.value = Event(FindFriendEvent.OpenProfile(user))
    }

    fun search(username: String) {
        // Cancels the previous search so an older, slower response cannot overwrite results for
        // the newest query.
        searchDisposable.dispose()
        searchDisposable = userRepository.search(username)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    response.data?.let {
                        viewStatesInternal.value = getContentState().copy(users = it)
                    }
                },
                {
                    Timber.e(it, "Exception fetching members matching this query $username")
                    viewStatesInternal.value = FindFriendViewState.Error
                }
            )
    }

    fun add(user: SocialUser) {
        compositeDisposable.add(
                friendsRepository.sendInviteById(user.id)
                        .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe { _ ->
                        updateUser(user.id, SocialUser.FriendStatus.FRIEND_REQUESTED)
                        eventsInternal.value = Event(FindFriendEvent.InvitationSent)
                    }
        )
    }

    /**
     * Only the user with a matching id gets the new status name. From Normal or Error,
     * getContentState yields an empty Content, so the screen shows an empty list.
     */
    private fun updateUser(id: Int, status: SocialUser.FriendStatus) {
        viewStatesInternal.value = getContentState().copy(
            users = getContentState().users.map {
                if (it.id == id) {
                    it.copy(status = status.name)
                } else {
                    it
                }
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // searchDisposable is not in compositeDisposable, so it is disposed here separately.
        searchDisposable.dispose()
    }

    /**
     * Falls back to an empty, not-loading Content when the state is Normal, Error or null.
     */
    private fun getContentState() = viewStatesInternal.value as? FindFriendViewState.Content
        ?: FindFriendViewState.Content()
}
