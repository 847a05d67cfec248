/*
 * Drives the friends tab with two LiveData streams: the latest-friends avatar row, loaded from the
 * signed-in user's profile, and paged friend activity history, built once emojis are loaded.
 * Reactions and comments reported through the base class's feedback callback, or sent here, are
 * kept in localOverrides by activity id. mapOverride then lets the list show those edited copies
 * instead of stale paged data. Two PublishSubjects announce which row or activity changed so the
 * view can rebind single items. Friend request changes and friend removals trigger a new profile
 * fetch.
 */
package co.solrodor.android.tabs.activities.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.PagingRx

import co.solrodor.android.auth.UserRepository
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.emoji.EmojiRepository
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.tabs.activities.SocialViewModel
import co.solrodor.android.tabs.activities.comments.CommentsRepository
import co.solrodor.android.tabs.activities.history.AllFriendsHistoryPagingSource
import co.solrodor.android.tabs.activities.history.HistoryRepository
import co.solrodor.android.tabs.activities.reactions.ReactionsRepository
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import timber.log.Timber

class FriendsViewModel @Inject constructor(
    friendsRepository: FriendsRepository,
    private val userRepository: UserRepository,
    private val historyRepository: HistoryRepository,
    commentsRepository: CommentsRepository,
    reactionsRepository: ReactionsRepository,
    private val emojiRepository: EmojiRepository,
    private val resolver: StringResourceResolver
) : SocialViewModel(reactionsRepository, commentsRepository, resolver) {

    private val activityViewStatesInternal = MutableLiveData<FriendsActivityViewState>()
    val activityViewStates = activityViewStatesInternal as LiveData<FriendsActivityViewState>

    // Side channel for refreshing row at position
    private val rowRefreshSubject = PublishSubject.create<Int>()
    /**
     * Emits an adapter position each time sendReaction stores an override, since paged data itself
     * does not change when a reaction is sent.
     */
    val onRowRefresh: Observable<Int> = rowRefreshSubject

    private val activityEditedSubject = PublishSubject.create<Int>()
    /**
     * Emits the activity id each time the feedback callback stores an override; unlike
     * onRowRefresh, no position is known there.
     */
    val activityEdited = activityEditedSubject as Observable<Int>

    private val monitoredActivityIds = mutableSetOf<Int>()

    /**
     * Latest locally known copy of each activity, keyed by activity id; a later entry for the same
     * id replaces the earlier one.
     */
    private val localOverrides: MutableMap<Int, ActivityDescription> = mutableMapOf()
    /**
     * Starts disposed so the first emitPages call can dispose it unconditionally.
     */
    private var updateDisposable: Disposable = Disposables.disposed()

    /**
     * Starts as Loading, so observers see a loading state before any profile response arrives.
     */
    private val viewStatesInternal = MutableLiveData<FriendsViewState>(FriendsViewState.Loading)
    val viewStates = viewStatesInternal as LiveData<FriendsViewState>

    init {
        observeFeedback { activityDescription ->
            localOverrides[activityDescription.activityId] = activityDescription
            activityEditedSubject.onNext(activityDescription.activityId)
            Timber.v("reactions/comments changed on activity ${activityDescription.activityId}}")
        }

        // Listen to friendship change/remove events and refresh profile for friends list
        compositeDisposable.add(Observable.merge(
            listOf(
                friendsRepository.onFriendRequestsChanged,
                userRepository.removedFriend
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { fetchProfile() })
    }

    fun fetchProfile() {
        // Loading is set even when no user is signed in; then no request is made and the state
        // stays Loading.
        viewStatesInternal.value = FriendsViewState.Loading

        val user = userRepository.user
        if (user != null) {
            compositeDisposable.add(userRepository.getUserProfile(user.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    // Keep same content state but swap out friends
                    val content = getContentState()
                    // A null data or latestFriends gives an empty list, so the state becomes an
                    // empty Content rather than Error.
                    val friends = response.data?.latestFriends?.map { friend ->
                        FriendAvatar(friend.id, friend.profile.username, friend.image?.url)
                    } ?: listOf()
                    // Because Loading was set just above, getContentState here normally falls back
                    // to a new Content.
                    viewStatesInternal.value = content.copy(friends)
                }, { throwable ->
                    Timber.e(throwable, "Exception trying to get a ProfileResponse for user with id: ${user.id}")
                    viewStatesInternal.value = FriendsViewState.Error
                }))
        }
    }

    fun loadHistory() {
        // Clearing means a reload shows server data again, dropping every reaction or comment held
        // locally.
        localOverrides.clear()

        // Paging starts only after emojis load; if that fails, the error is only logged and
        // activityViewStates keeps its previous value.
        compositeDisposable.add(
            emojiRepository.getAllEmojis()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ emojiDefs ->
                    val pager = Pager(PagingConfig(pageSize = 25)) {
                        AllFriendsHistoryPagingSource(
                            historyRepository,
                            emojiDefs,
                            resolver
                        ) { ex ->
                            Timber.e(ex, "Exception loading all friends history")
                            // postValue is used because this callback may not run on the main
                            // thread.
                            activityViewStatesInternal.postValue(FriendsActivityViewState.Error)
                        }
                    }
                    emitPages(pager)
                }, { throwable ->
                    Timber.e(throwable, "Exception loading emojis")
                })
        )
    }

    private fun emitPages(pager: Pager<Int, ActivityDescription>) {
        // Cancels the previous pager's stream so only the newest pager writes to
        // activityViewStates.
        updateDisposable.dispose()
        // cachedIn ties the paging cache to viewModelScope, so loaded pages are shared until the
        // view model is cleared.
        updateDisposable = PagingRx.cachedIn(PagingRx.getFlowable(pager), viewModelScope)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pagingData ->
                val content = getActivityContentState()
                activityViewStatesInternal.value = content.copy(pagingData)
            }, { throwable ->
                Timber.e(throwable, "Exception in friends paging from pager.flowable")
                activityViewStatesInternal.value = FriendsActivityViewState.Error
            })
    }

    /**
     * Sends the reaction, keeps it as a local override and asks the row at [position] to refresh.
     */
    fun sendReaction(activityDescription: ActivityDescription, emoji: EmojiDef, position: Int) {
        super.sendReaction(activityDescription, emoji)
        Timber.d("Friends activity history paging needs this reactions position $position")

        // Stores the reacted copy so mapOverride returns it for this id until loadHistory clears
        // overrides.
        localOverrides[activityDescription.activityId] =
            activityDescription.withSentReaction(emoji, true)

        rowRefreshSubject.onNext(position)
    }

    /**
     * Looks up the local override once a reaction/comment has been sent.
     */
    override fun onFeedbackSent(activityDescription: ActivityDescription) {
        mapOverride(activityDescription)
    }

    /**
     * Returns the locally sent reaction/comment override for the given activity if there is one,
     * otherwise the activity itself.
     */
    fun mapOverride(activityDescription: ActivityDescription?): ActivityDescription? {
        return activityDescription?.let {
            // For example, activity 7 with an override returns that override, and activity 8
            // without one comes back unchanged; null input gives null.
            localOverrides[it.activityId] ?: it
        }
    }

    /**
     * Keeps track of the given activity id.
     */
    fun monitorActivity(activityId: Int) {
        // A set, so adding the same id twice keeps one entry.
        monitoredActivityIds.add(activityId)
    }


    /**
     * Do nothing subclass as this view model deals with paging sources only not activity lists
     */
    override fun updateActivities(activityDescList: List<ActivityDescription>) {
    }

    /**
     * Falls back to a Content with empty paging data when the state is unset or Error, so the next
     * page replaces an error.
     */
    private fun getActivityContentState() =
        activityViewStates.value as? FriendsActivityViewState.Content
            ?: FriendsActivityViewState.Content(PagingData.empty())

    /**
     * Falls back to an empty Content when the state is Loading or Error.
     */
    private fun getContentState() = viewStates.value as? FriendsViewState.Content
        ?: FriendsViewState.Content()

    override fun onCleared() {
        super.onCleared()
        // updateDisposable is not in compositeDisposable, so it is disposed here on its own.
        updateDisposable.dispose()
        compositeDisposable.dispose()
    }
}
