/*
 * Backs a friends management screen with one LiveData state that moves from Loading to Content or
 * Error. Friend requests and a paged friend list load separately on the io scheduler and are each
 * merged into the current Content on the main thread. Accepting or denying marks the request in
 * the state at once and then calls the repository. Any friend request change or friend removal
 * reloads everything. The filter query is kept in lastQuery, so every reload keeps the current
 * filter.
 */
package co.solrodor.android.tabs.activities.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable
import co.solrodor.android.BaseViewModel
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.util.getWithoutEmoji
import co.solrodor.android.util.timberSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers.io
import timber.log.Timber
import javax.inject.Inject

class ManageFriendsViewModel @Inject constructor(
    private val friendsRepository: FriendsRepository,
    internal val userRepository: UserRepository
) : BaseViewModel() {
    internal val viewStatesInternal: MutableLiveData<ManageFriendsViewState> = MutableLiveData()
    val viewStates: LiveData<ManageFriendsViewState>
        get() = viewStatesInternal
    /**
     * Starts disposed so the first loadFriends can dispose it harmlessly; it holds only the
     * current pager subscription, kept apart from compositeDisposable so it can be swapped per
     * query.
     */
    private var friendsDisposable: Disposable = Disposables.disposed()
    private var lastQuery: String = ""
    /**
     * Set to false by the first filterFriends call and never reset, so NormalLoading can only be
     * reported before any filtering.
     */
    private var isOriginalData = true

    init {
        val friendChanges = Observable
            .merge(listOf(friendsRepository.onFriendRequestsChanged, userRepository.removedFriend))
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(friendChanges.timberSubscribe {
            loadData()
        })
    }

    fun loadData() {
        // Replacing the state with Loading clears an Error, so the load callbacks, which drop
        // results while in Error, can fill a fresh Content again.
        viewStatesInternal.value = ManageFriendsViewState.Loading

        loadFriendRequests()
        loadFriends(lastQuery)
    }

    fun filterFriends(query: String) {
        // For example, "  bob " is stored as "bob", and later reloads reuse it.
        lastQuery = query.trim().getWithoutEmoji()
        isOriginalData = false
        loadFriends(lastQuery)
    }

    /**
     * Branch order matters: a filtered list that is still loading falls through to Normal, and an
     * empty filtered result is reported as FilteredEmpty before the NormalEmpty check.
     */
    fun getPagingResultStatus(loadState: LoadState, itemCount: Int): PagingResultStatus {
        val isLoading = loadState is LoadState.Loading
        return when {
            isLoading && isOriginalData -> {
                PagingResultStatus.NormalLoading
            }
            !isLoading && isFiltered() && itemCount == 0 -> {
                PagingResultStatus.FilteredEmpty
            }
            !isLoading && itemCount == 0 -> {
                PagingResultStatus.NormalEmpty
            }
            else -> {
                PagingResultStatus.Normal
            }
        }
    }

    fun isInErrorState(): Boolean =
        viewStates.value == ManageFriendsViewState.Error

    /**
     * False in the Loading and Error states; in Content it is true whenever loadFriends last ran
     * with a non-empty query.
     */
    fun isFiltered(): Boolean =
        (viewStates.value as? ManageFriendsViewState.Content)?.isFiltered
            ?: false

    fun acceptRequest(friend: FriendRequestViewData) {
        // Marks the matching request, found by user id, as accepted before the server call so the
        // UI updates at once.
        val newContent = getContentState().let { contentState ->
            val newRequests = contentState.friendRequests.map {
                if (it.avatar.userId == friend.avatar.userId) {
                    it.copy(status = FriendRequestStatus.AcceptedRequest)
                } else {
                    it
                }
            }
            contentState.copy(friendRequests = newRequests)
        }
        viewStatesInternal.value = newContent

        compositeDisposable.add(friendsRepository.accept(friend.request.id)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(
                {
                    // The accepted user should now be a friend, so the paged list reloads with the
                    // current query.
                    loadFriends(lastQuery)
                },
                { error ->
                    Timber.e(error, "Error accepting friend request: $friend")
                    // Reloading the requests replaces the accepted status set above with the
                    // repository's list.
                    loadFriendRequests()
                }
            ))
    }

    fun denyRequest(nonFriend: FriendRequestViewData) {
        val contentState = getContentState()
        val updatedList = contentState.friendRequests.map {
            if (it.avatar.userId == nonFriend.avatar.userId) {
                it.copy(status = FriendRequestStatus.DeniedRequest)
            } else {
                it
            }
        }
        viewStatesInternal.value = contentState.copy(friendRequests = updatedList)

        compositeDisposable.add(friendsRepository.deny(nonFriend.request.id)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({ }) { error ->
                Timber.e(error, "Error denying friend request: $nonFriend")
                loadFriendRequests()
            })
    }

    /**
     * There is no immediate state change here; the list reloads only after the repository call
     * succeeds.
     */
    fun removeFriend(friend: FriendAvatar) {
        compositeDisposable.add(userRepository.removeFriend(friend.userId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({
                loadFriends(lastQuery)
            }, { error ->
                Timber.e(error, "Exception trying to remove friend ${friend.userId}")
            }))
    }

    override fun onCleared() {
        super.onCleared()
        // friendsDisposable is not in compositeDisposable, so it must be disposed here on its own.
        friendsDisposable.dispose()
    }

    private fun loadFriendRequests() {
        compositeDisposable.add(friendsRepository.getFriendRequests()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({ friendRequests ->
                if (isInErrorState()) return@subscribe

                viewStatesInternal.value = getContentState().copy(
                    friendRequests = friendRequests.map { request ->
                        FriendRequestViewData(request)
                    }
                )
            }) {
                Timber.e(it)
                // Any failure replaces the whole state, which discards friends that were already
                // loaded.
                viewStatesInternal.value = ManageFriendsViewState.Error
            })
    }

    private fun loadFriends(query: String) {
        // A new Pager is built for each query. The paging source's error callback uses postValue,
        // which may be called from any thread.
        val listPager = Pager(PagingConfig(pageSize = 25)) {
            FriendAvatarPagingSource(userRepository, query) { error ->
                Timber.e(error, "Exception loading friend avatars")
                viewStatesInternal.postValue(ManageFriendsViewState.Error)
            }
        }
        // Disposing the previous subscription keeps pages from an older query from overwriting the
        // newer results.
        friendsDisposable.dispose()
        friendsDisposable = listPager.flowable
            .cachedIn(viewModelScope)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({ paging ->
                if (isInErrorState()) return@subscribe

                // isFiltered follows the query; an empty query gives false.
                viewStatesInternal.value = getContentState().copy(
                    friends = paging,
                    isFiltered = query.isNotEmpty()
                )
            }) {
                Timber.e(it)
                viewStatesInternal.value = ManageFriendsViewState.Error
            }
    }

    /**
     * Falls back to an empty Content when the state is Loading, Error or unset, so each merge
     * starts from a fresh state.
     */
    private fun getContentState(): ManageFriendsViewState.Content {
        return (viewStates.value as? ManageFriendsViewState.Content)
            ?: ManageFriendsViewState.Content()
    }
}
