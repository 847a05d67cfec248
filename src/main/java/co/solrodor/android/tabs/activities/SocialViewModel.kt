/*
 * Base for feed view models. It keeps the current list of activity descriptions, which
 * createActivityDescriptions builds from server items and onFeedbackSent patches after a reaction
 * is sent; each new list is pushed to the subclass through updateActivities. observeFeedback
 * merges the reaction and comment change streams and passes each change to a caller's callback,
 * which can use compareAndUpdate to build the updated entry. compareAndUpdate itself leaves the
 * stored list unchanged.
 */
package co.solrodor.android.tabs.activities

import co.solrodor.android.BaseViewModel
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.emoji.findById
import co.solrodor.android.model.ActivityHistoryItem
import co.solrodor.android.model.toActivityDescription
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.tabs.activities.comments.CommentsRepository
import co.solrodor.android.tabs.activities.model.SocialUser
import co.solrodor.android.tabs.activities.reactions.ReactionsRepository
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.timberSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Shows Activity feed and process reactions
 */
abstract class SocialViewModel(
    private val reactionsRepository: ReactionsRepository,
    private val commentsRepository: CommentsRepository,
    private val resolver: StringResourceResolver
) : BaseViewModel() {

    fun observeFeedback(setNewDescription: (description: ActivityDescription) -> Unit) {
        Timber.v("reactions listener set on ${javaClass.simpleName}")
        // Both streams emit ActivityDescription, and the merge delivers them in arrival order on
        // the main thread.
        compositeDisposable.add(Observable.merge(
            reactionsRepository
                .onReactionCountChanged,
            commentsRepository.onActivityChanged
        ).observeOn(AndroidSchedulers.mainThread()).timberSubscribe { setNewDescription(it) })
    }

    fun compareAndUpdate(
        current: List<ActivityDescription>?,
        newDescription: ActivityDescription
    ): ActivityDescription? {
        // Matches by activityId only, and the first match wins.
        val foundActivity = current?.firstOrNull { it.activityId == newDescription.activityId }
        return if (foundActivity != null) {
            Timber.i("updating reactions count on ${foundActivity.activityId}")
            // Only the comment count, reaction count and emojis are taken from the new value; all
            // other fields keep the values of the current entry.
            foundActivity.copy(
                commentCount = newDescription.commentCount, reactionCount = newDescription.reactionCount,
                emojis = newDescription.emojis
            )
        } else {
            Timber.w("activity with reactions change not found ${newDescription.activityId}")
            // Returns null when current is null or contains no entry with that id.
            null
        }
    }

    open fun sendReaction(activityDescription: ActivityDescription, emoji: EmojiDef) {
        compositeDisposable.add(reactionsRepository.sendReaction(
            activityDescription.activityId,
            emoji
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onFeedbackSent(activityDescription.withSentReaction(emoji, it.wasCreated)) },
                {
                    Timber.e(it, "Exception sending reaction")
                    // On failure the error is logged, and the description is still updated as if
                    // the reaction had been created.
                    onFeedbackSent(activityDescription.withSentReaction(emoji, true))
                }
            ))
    }

    private var activitiesDescList: List<ActivityDescription> = emptyList()

    protected open fun onFeedbackSent(activityDescription: ActivityDescription) {
        // Builds a new list in which the entry with the same activityId is replaced and all others
        // are kept. If no id matches, an equal list is still stored and pushed.
        val newList = activitiesDescList.mapTo(ArrayList(activitiesDescList.size)) {
            if (it.activityId == activityDescription.activityId) activityDescription else it
        }
        activitiesDescList = newList
        updateActivities(newList)
    }

    abstract fun updateActivities(activityDescList: List<ActivityDescription>)

    protected fun createActivityDescriptions(
        response: List<ActivityHistoryItem>?,
        fullEmojis: List<EmojiDef>,
        user: SocialUser? = null
    ) {
        val activities = if (response != null) {
            // Drops items whose session has neither a workout nor a training. For example, 3
            // items, one with both null, give 2 descriptions.
            response.filter { it.session.workout != null || it.session.training != null }.map {
                // When a user is given, that user's username and image URL are passed into each
                // description; otherwise the overload without a user is used.
                if (user != null) {
                    it.toActivityDescription(user.profile.username, user.image?.url, resolver, fullEmojis::findById)
                } else {
                    it.toActivityDescription(resolver, fullEmojis::findById)
                }

            }
        } else {
            // A null response yields an empty list, which is still stored and pushed, so the
            // subclass clears its feed.
            emptyList()
        }
        // Stored so that later reaction updates in onFeedbackSent patch this list.
        activitiesDescList = activities
        updateActivities(activities)
    }

}
