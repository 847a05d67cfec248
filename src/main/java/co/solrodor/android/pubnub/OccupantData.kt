package co.solrodor.android.pubnub

import co.solrodor.android.util.parseIntOrNull

/**
 * A negative workoutPosition marks the entry invalid, and PresenceHistory.fromJson discards such
 * entries. emojiId is reparsed from effort on every read.
 */
data class OccupantData(
    val uuid: String?,
    val workoutPosition: Long,
    val avatar: String? = null,
    val effort: String? = null,
    val name: String? = null,
    val nickname: String? = null,
    val location: String? = null
) {
    /**
     * [effort] parsed as an emoji id, or null if it is not a number
     */
    val emojiId: Int?
        get() = effort.parseIntOrNull()

    /**
     * This will be true if [emojiId] is not null
     */
    val hasEmoji: Boolean
        get() = emojiId != null

    /**
     * If workoutPosition >= 0
     */
    val isValid: Boolean
        get() = workoutPosition >= 0
}
