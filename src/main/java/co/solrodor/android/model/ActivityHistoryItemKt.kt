/*
 * Maps an activity history item into the ActivityDescription shown in the feed. The first overload
 * takes the name, image and FriendAvatar from the optional user and passes them to the second
 * overload. The second builds a relative date label, a workout or training description and the
 * reaction emojis from the given resolver and mapper.
 */
@file:JvmName("ActivityHistoryItemKt")

package co.solrodor.android.model

import co.solrodor.android.R
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.tabs.activities.friends.FriendAvatar
import co.solrodor.android.tabs.activities.reactions.EmojiRef
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.isToday
import co.solrodor.android.util.isYesterday
import co.solrodor.android.util.toLocalDate
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.min

fun ActivityHistoryItem.toActivityDescription(
    resolver: StringResourceResolver,
    emojiMapper: (EmojiRef) -> EmojiDef?
): ActivityDescription {
    val userName = user?.profile?.username
    val userImageUrl = user?.image?.url
    // FriendAvatar exists only when a user is present; with no user the title falls back to the
    // generic member string.
    val friendAvatar = user?.let {
        FriendAvatar(
            userId = it.id,
            username = it.profile.username,
            avatarUrl = it.image?.url,
            location = it.profile.location
        )
    }

    return toActivityDescription(userName, userImageUrl, resolver, emojiMapper, friendAvatar)
}

fun ActivityHistoryItem.toActivityDescription(
    userName: String?,
    userImageUrl: String?,
    resolver: StringResourceResolver,
    emojiMapper: (EmojiRef) -> EmojiDef?,
    friendAvatar: FriendAvatar? = null
): ActivityDescription {
    // A missing or unparseable date gives an empty label; a date three days before today gives the
    // days_ago string formatted with 3.
    val dateText = getOccurredAtDate()?.toLocalDate()?.let {
        when {
            it.isToday() -> resolver.getString(R.string.today)
            it.isYesterday() -> resolver.getString(R.string.yesterday)
            else -> resolver.getString(R.string.days_ago, ChronoUnit.DAYS.between(it, LocalDate.now()))
        }
    } ?: ""

    val description = session.workout?.let {
        WorkoutDescription.ofWorkout(
            template = it.template,
            lastPerformedAt = it.lastPerformedAt,
            isCompleted = it.isComplete,
            resolver = resolver,
            durationText = it.variantLabel
        )
    } ?: session.training!!.let {
        WorkoutDescription.ofTraining(
            trainerFirstName = it.trainer?.firstName,
            trainerImageUrl = it.trainer?.image?.url,
            durationMinutes = it.durationMinutes,
            startsAt = it.startsAt,
            isCompleted = it.isComplete,
            resolver = resolver
        )
    }

    // Reactions the mapper cannot resolve are dropped, so the count is capped. For example,
    // reactionCount 5 with 2 resolved emojis shows 2, and at most three emojis are kept.
    val emojis = reactions.mapNotNull { emojiMapper(it.emoji) }

    return ActivityDescription(
        title = userName ?: resolver.getString(R.string.mirror_member),
        dateDescription = dateText,
        userImageUrl = userImageUrl,
        workoutDescription = description,
        commentCount = commentCount,
        reactionCount = min(reactionCount, emojis.size),
        emojis = emojis.take(3),
        activityId = activityId,
        fitnessSession = session.workout ?: session.training,
        friend = friendAvatar
    )
}
