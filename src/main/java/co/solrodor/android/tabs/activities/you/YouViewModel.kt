/*
 * Backs the user's own profile screen by loading the profile with its emoji set and the sorted
 * weekly challenge list into LiveData states that the UI observes. Nothing loads until
 * observeChanges runs: it subscribes to user changes and to friend, workout, training and
 * removed-friend events, and each of these reloads through loadData. loadData stores the user id,
 * marks both states Loading, then starts loadFeed and loadProgressList, whose subscriptions go
 * into the inherited compositeDisposable. The change listeners live apart in selfDisposable, which
 * onCleared disposes. Feedback updates patch the activity list last stored through
 * updateActivities.
 */
package co.solrodor.android.tabs.activities.you

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.R
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.emoji.EmojiRepository
import co.solrodor.android.model.FriendProfileDescription
import co.solrodor.android.model.ProgressChallenge
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.postworkout.WorkoutRepository
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.tabs.activities.SocialViewModel
import co.solrodor.android.tabs.activities.comments.CommentsRepository
import co.solrodor.android.tabs.activities.friends.FriendAvatar
import co.solrodor.android.tabs.activities.friends.FriendsRepository
import co.solrodor.android.tabs.activities.model.ProfileResponse
import co.solrodor.android.tabs.activities.reactions.ReactionsRepository
import co.solrodor.android.tabs.progress.ChallengeRepository
import co.solrodor.android.training.TrainingRepository
import co.solrodor.android.util.Event
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.StringUtil
import co.solrodor.android.util.UserInteractionRepository
import co.solrodor.android.util.timberSubscribe
import co.solrodor.android.util.toDate
import co.solrodor.android.util.toLocalDate

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.text.NumberFormat
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import timber.log.Timber

/**
 * commentsRepository and reactionsRepository are not kept as fields; they are only handed to the
 * superclass, which shares resolver with this class.
 */
class YouViewModel @Inject constructor(
    private val challengeRepository: ChallengeRepository,
    private val userRepository: UserRepository,
    private val resolver: StringResourceResolver,
    private val friendsRepository: FriendsRepository,
    private val workoutRepository: WorkoutRepository,
    private val trainingRepository: TrainingRepository,
    private val userInteractionRepository: UserInteractionRepository,
    private val emojiRepository: EmojiRepository,
    commentsRepository: CommentsRepository,
    reactionsRepository: ReactionsRepository
) : SocialViewModel(reactionsRepository, commentsRepository, resolver) {

    /**
     * Moves through Loading, then either Content with one ProgressMetadata per challenge or Error.
     */
    private val progressViewStateInternal = MutableLiveData<ProgressViewState>()
    val progressViewState: LiveData<ProgressViewState>
        get() = progressViewStateInternal

    private val viewStatesInternal = MutableLiveData<SocialProfileViewState>()
    val viewStates: LiveData<SocialProfileViewState>
        get() = viewStatesInternal

    private val latestActivityStatesInternal = MutableLiveData<List<ActivityDescription>>()
    val latestActivityStates: LiveData<List<ActivityDescription>>
        get() = latestActivityStatesInternal

    private val showExplainerEventInternal = MutableLiveData<Event<Unit>>()
    val showExplainerEvent: LiveData<Event<Unit>>
        get() = showExplainerEventInternal

    /**
     * Stays -1 until loadData runs; loadFeed reads this field, so a feed load before any user
     * event would request profile -1.
     */
    var mainUserId = -1

    /**
     * Kept apart from compositeDisposable so observeChanges can clear and rebuild its listeners
     * without cancelling loads already in flight.
     */
    private var selfDisposable = CompositeDisposable()

    private val editedDescriptionEventInternal = MutableLiveData<Event<Unit>>()
    /**
     * Fires when a feedback update matches no entry in the latest activity list.
     */
    var changedDescriptionEvent: LiveData<Event<Unit>> = editedDescriptionEventInternal

    /**
     * The id must be stored before loadFeed runs, because loadFeed reads the field rather than
     * taking a parameter.
     */
    private fun loadData(mainUserId: Int) {
        this.mainUserId = mainUserId

        progressViewStateInternal.value = ProgressViewState.Loading
        viewStatesInternal.value = SocialProfileViewState.Loading

        loadFeed()
        loadProgressList()
    }

    override fun onCleared() {
        super.onCleared()
        challengeRepository.clearData()
        selfDisposable.dispose()
    }

    /**
     * Emits only when the repository reports the explainer as not yet shown; nothing here records
     * it as shown afterwards.
     */
    fun checkForExplainer() {
        compositeDisposable.add(
            userInteractionRepository.hasShownYouExplainer()
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { hasShown ->
                    if (!hasShown) {
                        showExplainerEventInternal.value = Event(Unit)
                    }
                }
        )
    }

    /**
     * zip waits for both the profile and the emoji list, so a failure in either one lands in the
     * error handler below.
     */
    private fun loadFeed() {
        val zipObservable = Single.zip(
            userRepository.getUserProfile(mainUserId),
            emojiRepository.getAllEmojis(),
            BiFunction<WrappedResponse<ProfileResponse>,
                List<EmojiDef>, Pair<ProfileResponse?, List<EmojiDef>>> { user, fullEmojis ->
                Pair(user.data, fullEmojis)
            }
        )
        // If the response carries null data, neither branch updates viewStates, so the screen
        // stays in Loading.
        compositeDisposable.add(
            zipObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (response, fullEmojis) ->
                    if (response != null) {
                        // The blank fallback is only for display; rawUsername below keeps the
                        // null.
                        val username: String =
                            response.user.profile.username
                                ?: run {
                                    Timber.e(IllegalStateException("received null for username"))

                                    // Default to an empty string if we have a null username.
                                    ""
                                }

                        Timber.v("ActivityResponse is $response")

                        // Starting from the previous Content means fields that copy does not set
                        // survive a reload, and the first load starts from defaults.
                        val contentObj = getContentState()

                        val communityNotifications =
                            resolver.getString(R.string.community_notifications)
                        val imageUrl = response.user.image?.url
                        val location = response.user.profile.location ?: ""
                        // Grouping follows the default locale, so 1234 friends shows as "1,234" in
                        // a US locale.
                        val totalFriends =
                            NumberFormat.getInstance()
                                .format(response.totalFriends)
                        val totalSessions =
                            NumberFormat.getInstance()
                                .format(response.totalSessions)
                        val description =
                            FriendProfileDescription(
                                communityNotifications,
                                imageUrl,
                                username,
                                location,
                                totalFriends,
                                totalSessions
                            )

                        val sessionCount =
                            response.totalSessions
                        // A null total counts as 0, so for totals 3, 0 and null only the genre
                        // with 3 is kept.
                        val genres =
                            response.countByGenre.filter { (it.total?.toInt() ?: 0) > 0 }
                        val userAvatarUrl =
                            response.user.image?.url
                        val rawUsername = response.user.profile.username
                        val friends = response.latestFriends.orEmpty().map {
                            FriendAvatar(it.id, it.profile.username, it.image?.url)
                        }
                        // copy receives its arguments by position, so they must match the order of
                        // the first six Content properties.
                        viewStatesInternal.value = contentObj.copy(
                            description,
                            friends,
                            sessionCount,
                            genres,
                            userAvatarUrl,
                            rawUsername
                        )

                        createActivityDescriptions(response.activities, fullEmojis, response.user)
                    }
                }, { e ->
                    Timber.e(e, "Exception loading feed")
                    // Any failure replaces the whole profile state with Error, including content
                    // shown before.
                    viewStatesInternal.value = SocialProfileViewState.Error()
                })
        )
    }

    /**
     * Public so the screen can retry the challenge list alone without reloading the profile.
     */
    fun loadProgressList() {
        progressViewStateInternal.value = ProgressViewState.Loading
        compositeDisposable.add(
            challengeRepository.fetchChallenges()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // A missing data list becomes empty, which the empty check below turns into
                    // Error.
                    it.data ?: emptyList()
                }
                .subscribe({
                    if (it.isNotEmpty()) {
                        progressViewStateInternal.value = ProgressViewState.Content(
                            it
                                .sortedBy { challenge -> challenge.span.starts }
                                .mapIndexed { index, challenge ->
                                    val showHeader = it.size != index + 1
                                    // The first card has nothing above it to connect to.
                                    val showTopConnector = index > 0
                                    val displayText = if (!showHeader) {
                                        resolver.getString(R.string.this_week)
                                    } else {
                                        getWeekString(challenge)
                                    }

                                    // Null when the start cannot be converted to a Date, because
                                    // of the safe call.
                                    val spanDate =
                                        challenge.span.starts
                                            .toDate()
                                            ?.toLocalDate()
                                    ProgressMetadata(
                                        displayText,
                                        challenge,
                                        showHeader,
                                        showTopConnector,
                                        spanDate
                                    )
                                })
                    } else {
                        progressViewStateInternal.value = ProgressViewState.Error
                    }
                }, {
                    Timber.e(it, "Exception loading challenges for progress cards")
                    progressViewStateInternal.value = ProgressViewState.Error
                })
        )
    }

    /**
     * Builds the label from the start to the day before expiry. A span running Monday to the next
     * Monday reads Monday to Sunday. An expiry that cannot be converted falls back to the current
     * time.
     */
    private fun getWeekString(challenge: ProgressChallenge): String {
        val start =
            challenge.span.starts.toDate()
        val end =
            challenge.span
                .expires
                .toDate()
                ?: Date()

        // Subtract one day so the interval ends on the last day inside the span.
        val lastDate = Calendar.getInstance().apply {
            time = end
            add(Calendar.DATE, -1)
        }.time

        return StringUtil.getIntervalDatesString(start, lastDate, resolver)
    }

    /**
     * Falls back to an empty Content when the current state is Loading, Error or unset.
     */
    private fun getContentState(): SocialProfileViewState.Content =
        viewStates.value as? SocialProfileViewState.Content ?: SocialProfileViewState.Content()

    fun observeChanges() {
        // Clearing first keeps repeated calls, for example on each view creation, from stacking
        // duplicate listeners that would trigger several reloads per event.
        selfDisposable.clear()

        selfDisposable.add(
            userRepository.onUserChanged
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    loadData(it.id)
                }
        )

        // These events carry no user, so switchMap reads the current user once from onUserChanged.
        // A newer event cancels a lookup still pending from an earlier one.
        selfDisposable.add(
            Observable
                .merge(
                    listOf(
                        friendsRepository.onFriendRequestsChanged,
                        workoutRepository.onWorkoutEvent,
                        trainingRepository.onTrainingEvent,
                        userRepository.removedFriend
                    )
                )
                .switchMap { userRepository.onUserChanged.take(1) }
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    loadData(it.id)
                }
        )

        observeFeedback {
            Timber.d("update reactions, you view model")
            // A non-null result is passed on to onFeedbackSent. Otherwise changedDescriptionEvent
            // fires instead.
            compareAndUpdate(latestActivityStatesInternal.value, it)?.let { activityDescription ->
                onFeedbackSent(activityDescription)
            } ?: run {
                editedDescriptionEventInternal.value = Event(Unit)
            }
        }
    }

    /**
     * Keeps the newest list so the feedback handler above has something to compare against.
     */
    override fun updateActivities(activityDescList: List<ActivityDescription>) {
        latestActivityStatesInternal.value = activityDescList
    }
}
