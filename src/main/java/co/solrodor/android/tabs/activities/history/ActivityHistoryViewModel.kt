/*
 * Drives a paged activity history screen for three scenarios: the member's own history, one
 * friend's history, or all friends' history. loadHistory emits Loading, then reloadHistory builds
 * a Pager once emojis (and, for Member, the current user) arrive, and pushes each PagingData into
 * viewStates as Content, or pushes Error. Sent reactions and incoming feedback are stored in
 * localOverrides. The UI redraws rows when onRowRefresh or activityEdited emits, and should pass
 * each bound item through mapOverride. Each reload clears the overrides and replaces the previous
 * paging subscription.
 */
package co.solrodor.android.tabs.activities.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable

import co.solrodor.android.auth.UserRepository
import co.solrodor.android.auth.model.User
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.emoji.EmojiRepository
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.tabs.activities.SocialViewModel
import co.solrodor.android.tabs.activities.comments.CommentsRepository
import co.solrodor.android.tabs.activities.reactions.ReactionsRepository
import co.solrodor.android.util.StringResourceResolver

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class ActivityHistoryViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val historyRepository: HistoryRepository,
    commentsRepository: CommentsRepository,
    private val reactionsRepository: ReactionsRepository,
    private val emojiRepository: EmojiRepository,
    private val resolver: StringResourceResolver
) : SocialViewModel(reactionsRepository, commentsRepository, resolver) {

    private val viewStatesInternal = MutableLiveData<ActivityHistoryViewState>()
    val viewStates: LiveData<ActivityHistoryViewState> = viewStatesInternal

    /**
     * Emits adapter positions, not activity ids, after a reaction send finishes; as a
     * PublishSubject it gives subscribers only the values sent after they subscribe.
     */
    private val rowRefreshSubject: PublishSubject<Int> = PublishSubject.create()
    val onRowRefresh: Observable<Int> = rowRefreshSubject

    /**
     * Emits activity ids whose description was replaced by feedback from observeFeedback.
     */
    private val activityEditedSubject: PublishSubject<Int> = PublishSubject.create()
    val activityEdited: Observable<Int> = activityEditedSubject

    /**
     * Keeps observeFeedback registered only once, since reloadHistory runs on every load and would
     * otherwise stack another listener each time.
     */
    private var reactionTextListening: Boolean = false

    private val monitoredActivityIds = mutableSetOf<Int>()

    /**
     * Starts already disposed, so the first dispose call in reloadHistory has no effect.
     */
    private var updateDisposable: Disposable = Disposables.disposed()

    // Locally changed activities, shown instead of the paged versions
    private val localOverrides = mutableMapOf<Int, ActivityDescription>()

    /**
     * Setting value directly means this must be called on the main thread.
     */
    fun loadHistory(scenario: ActivityHistoryScenario) {
        viewStatesInternal.value = ActivityHistoryViewState.Loading
        reloadHistory(scenario)
    }

    fun sendReaction(activityDescription: ActivityDescription, emoji: EmojiDef, position: Int) {
        timber.log.Timber.d("History reactions needs this position $position")
        // On success the override uses the server's wasCreated flag. On failure it still records
        // the reaction as created, so the row shows it either way.
        val disposable = reactionsRepository.sendReaction(activityDescription.activityId, emoji)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                localOverrides[activityDescription.activityId] =
                    activityDescription.withSentReaction(emoji, it.wasCreated)
                rowRefreshSubject.onNext(position)
            },{ error: Throwable ->
                timber.log.Timber.e(error, "Exception sending reaction")
                localOverrides[activityDescription.activityId] =
                    activityDescription.withSentReaction(emoji, true)
                rowRefreshSubject.onNext(position)
            })
        // Held in the base class's compositeDisposable, so it ends with that container rather than
        // with updateDisposable.
        compositeDisposable.add(disposable)
    }

    private fun reloadHistory(scenario: ActivityHistoryScenario){
        // Dropping the overrides keeps earlier local edits from hiding the freshly loaded pages.
        localOverrides.clear()
        val pager = when (scenario) {
            ActivityHistoryScenario.Member -> {
                // zip waits for both the first emitted user and the emoji list. firstOrError fails
                // the chain if onUserChanged completes without emitting.
                Single.zip(
                    userRepository.onUserChanged.firstOrError(),
                    emojiRepository.getAllEmojis(),
                    BiFunction { user: User, emojis: List<EmojiDef> ->
                        user to emojis
                    }
                ).map { (user, emojis) ->
                    Pager(
                        PagingConfig(pageSize = 25)
                    ) { ActivityHistoryPagingSource(
                        user,
                        historyRepository,
                        emojis,
                        resolver) { error: Throwable ->
                            timber.log.Timber.e(error, "Exception loading member history")
                            // postValue is used because this callback may run off the main thread,
                            // unlike the subscriber below.
                            viewStatesInternal.postValue(ActivityHistoryViewState.Error)
                        }
                    }
                }
            }
            is ActivityHistoryScenario.Friend -> {
                emojiRepository.getAllEmojis().map { emojis ->
                    Pager(
                        PagingConfig(pageSize = 25)
                    ) {
                        FriendHistoryPagingSource(
                            scenario.friend,
                            historyRepository,
                            emojis,
                            resolver
                        ) { error: Throwable ->
                            timber.log.Timber.e(error, "Exception loading friend history")
                            viewStatesInternal.postValue(ActivityHistoryViewState.Error)
                        }
                    }
                }
            }
            ActivityHistoryScenario.Friends -> {
                emojiRepository.getAllEmojis().map { emojis ->
                    Pager(
                        PagingConfig(pageSize = 25)
                    ) {
                        AllFriendsHistoryPagingSource(
                            historyRepository,
                            emojis,
                            resolver
                        ) {  error: Throwable ->
                            timber.log.Timber.e(error, "Exception loading all friends history")
                            viewStatesInternal.postValue(ActivityHistoryViewState.Error)
                        }
                    }
                }
            }
        }

        // Disposing first means only the newest pager feeds viewStates, so a slower earlier
        // scenario cannot overwrite the current one.
        updateDisposable.dispose()
        // flatMapPublisher turns the Single of a Pager into that pager's stream of PagingData.
        // cachedIn(viewModelScope) keeps loaded pages for the ViewModel's lifetime, so new
        // collectors reuse them.
        updateDisposable = pager.flatMapPublisher {
            it.flowable
        }.cachedIn(viewModelScope)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewStatesInternal.value = ActivityHistoryViewState.Content(it)
            }, {
                timber.log.Timber.e(it)
                // Reached when building the pager fails, for example when the emoji or user fetch
                // fails. The paging sources report through the lambdas passed to them.
                viewStatesInternal.value = ActivityHistoryViewState.Error
            })

        if(!reactionTextListening) {
            // Each feedback item replaces the stored description for its activity, and then its id
            // is announced.
            observeFeedback {
                localOverrides[it.activityId] = it
                activityEditedSubject.onNext(it.activityId)
                timber.log.Timber.d("reactions changed on activity ${it.activityId}} and is it? ${localOverrides[it.activityId] == it}")
            }
            reactionTextListening = true
        }
    }

    /**
     * Returns null for null. Otherwise it returns the override stored under the same activityId if
     * one exists: with an override for id 7, a paged item with id 7 comes back as the override,
     * and any other id comes back unchanged.
     */
    fun mapOverride(activityDescription: ActivityDescription?): ActivityDescription? {
        if(activityDescription == null) return null
        val activityId = activityDescription.activityId
        return localOverrides[activityId] ?:
            activityDescription
    }

    /**
     * Intentionally empty; changed activities reach the list through localOverrides and the two
     * subjects instead.
     */
    override fun updateActivities(activityDescList: List<ActivityDescription>) {}

    override fun onCleared() {
        super.onCleared()
        // updateDisposable is not in compositeDisposable, so it is disposed here explicitly.
        updateDisposable.dispose()
    }

    fun monitorActivity(activityId: Int) {
        monitoredActivityIds += activityId
    }
}
