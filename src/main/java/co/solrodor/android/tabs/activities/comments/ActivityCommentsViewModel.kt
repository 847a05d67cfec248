/*
 * Holds the comment list for one activity and publishes screen state through LiveData.
 * loadComments must succeed first, since it stores the user, the comments and the activity
 * description that the other methods rely on. postComment and deleteComment change commentList in
 * place and republish through safeSetContentState. They also set commentsChanged, which makes
 * onCleared write the final count back to the repository. Every request is added to
 * compositeDisposable, runs on the io scheduler and is observed on the main thread, so the
 * LiveData values are set there.
 */
package co.solrodor.android.tabs.activities.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.auth.model.User
import co.solrodor.android.emoji.EmojiRepository
import co.solrodor.android.emoji.findById
import co.solrodor.android.model.toActivityDescription
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.tabs.activities.ActivityRepository
import co.solrodor.android.tabs.activities.model.ActivityCommentItem
import co.solrodor.android.util.Event
import co.solrodor.android.util.Quad
import co.solrodor.android.util.StringResourceResolver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import javax.inject.Inject
import timber.log.Timber

class ActivityCommentsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val commentsRepository: CommentsRepository,
    private val activityRepository: ActivityRepository,
    private val emojiRepository: EmojiRepository,
    private val resolver: StringResourceResolver
) : BaseViewModel() {

    private val viewStatesInternal = MutableLiveData<ActivityCommentsViewState>()
    val viewStates: LiveData<ActivityCommentsViewState> = viewStatesInternal
    internal val lastCommentDeletedEventInternal = MutableLiveData<Event<Unit>>()
    val lastCommentDeletedEvent: LiveData<Event<Unit>> = lastCommentDeletedEventInternal

    /**
     * Holds comments in the order the repository returned them; newly posted comments are inserted
     * at index 0.
     */
    val commentList: MutableList<ActivityCommentItem> = ArrayList()

    var mainUser: User? = null
    var pendingCommentValue: String? = null
    private var activity: ActivityDescription? = null

    /**
     * Set only after a successful post or delete, and read in onCleared to decide whether the
     * count needs saving.
     */
    internal var commentsChanged = false
    private var isPostingComment: Boolean = false

    fun loadComments(activityId: Int) {
        viewStatesInternal.value = ActivityCommentsViewState.Loading
        // zip emits only when all four sources succeed; if any one fails, the whole load shows
        // Error. firstOrError takes just the current user, not later changes.
        compositeDisposable.add(
            Single
                .zip(
                    commentsRepository.fetchActivityComments(activityId),
                    userRepository.onUserChanged.firstOrError(),
                    activityRepository.getActivity(activityId),
                    emojiRepository.getAllEmojis(),
                    ::Quad
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (comments, user, activity, emojis) ->
                        comments.forEach { Timber.i("comments returned: %s", it) }
                        mainUser = user
                        commentList.clear()
                        commentList += comments

                        // An empty Optional leaves activity null, so later posts are refused and
                        // onCleared only logs.
                        this.activity = if (activity.isPresent) {
                            activity.get().toActivityDescription(resolver) { emojis.findById(it) }
                        } else null
                        val activityDesc: Optional<ActivityDescription> = Optional.ofNullable(
                                this.activity
                        )
                        // isInitialLoad keeps its default true here, marking the first load.
                        viewStatesInternal.value = ActivityCommentsViewState.Content(
                                user,
                                activityDesc
                        )
                    },
                    { e ->
                        Timber.e(e,
                            "Exception while loading comments for activity[$activityId]"
                        )
                        viewStatesInternal.value = ActivityCommentsViewState.Error
                    }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        if (!commentsChanged)
            return

        // Saves the current list size. For example, 3 loaded comments plus 1 post and 1 delete
        // give 3.
        this.activity?.apply {
            commentsRepository.updateCommentCount(this, commentList.size)
        } ?: Timber.e(IllegalStateException("ActivityCommentsViewModel never called with loadComments()"))
    }

    fun postComment(comment: ActivityCommentItem) {
        // Until loadComments has stored an activity, posting is only logged and returns early,
        // without changing isPostingComment.
        val resource = activity ?: run {
            Timber.e(IllegalStateException("ActivityCommentsViewModel never called with loadComments()"))
            return
        }

        val activityId = resource.activityId
        isPostingComment = true
        // Keeps the submitted text while the request is in flight.
        pendingCommentValue = comment.text
        compositeDisposable.add(
            commentsRepository
                .postActivityComment(activityId, comment.text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        isPostingComment = false
                        // A response with no data adds nothing, but the state is still
                        // republished.
                        it.data?.also { posted -> commentList.add(0, posted) }
                        safeSetContentState()
                        // Only a successful response marks the count as changed.
                        commentsChanged = true
                    },
                    {
                        isPostingComment = false
                        Timber.e(it,
                            "Exception trying to add a comment to " + activity
                        )
                        safeSetContentState()
                        // The Content state is restored first, then the error event is raised for
                        // the UI.
                        raiseErrorEvent(PostErrorEvent(true))
                    }
                )
        )
    }

    /**
     * Used for updates after the first load, so it sends the loaded card and isInitialLoad false.
     * Without a loaded user it shows Error instead.
     */
    internal fun safeSetContentState() =
        mainUser
            ?.also {
                // Passes isInitialLoad false, so the observer can tell this apart from the first
                // load.
                viewStatesInternal.value = ActivityCommentsViewState.Content(
                        it,
                        Optional.ofNullable(activity),
                        false
                )
            }
            ?: run {
                viewStatesInternal.value = ActivityCommentsViewState.Error
            }

    fun isPosting(): Boolean = isPostingComment

    fun deleteComment(commentId: Int) {
        compositeDisposable.add(commentsRepository.deleteActivityComment(commentId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action {
                    commentsChanged = true
                    Timber.i("deleted commentId[$commentId]")
                    // Removes every entry with a matching id; the list size used in onCleared
                    // drops to match.
                    commentList.removeIf { it.id == commentId }
                    // Once the last comment is deleted, a one-shot event is sent instead of a
                    // Content state.
                    if (commentList.isEmpty()) {
                        lastCommentDeletedEventInternal.value = Event(Unit)
                    } else {
                        safeSetContentState()
                    }
                },
                Consumer {
                    Timber.e(it, "Exception trying to remove a comment[$commentId]")
                    // On failure the list and state are left as they were; only the error event is
                    // raised.
                    raiseErrorEvent(CommentDeletionErrorEvent())
                }
            ))
    }
}
