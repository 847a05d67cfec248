/*
 * Rebuilds who was present in a workout, and which emojis were sent, by workout position from
 * presence history. It folds past events into per-user join/leave intervals and a list of emoji
 * events. Live events passed to applyRealtimeEvent update the same map and list, so later queries
 * include them.
 */
package co.solrodor.android.pubnub

import timber.log.Timber

class WorkoutTimeline(history: List<PresenceHistory>) {
    // Per user: the earliest join and the latest leave; users without a join map to null
    private val userPositions: MutableMap<String, WorkoutUser?> = history
        .groupBy { it.data.uuid ?: "" }
        .filter { (uuid, _) -> uuid.isNotEmpty() }
        .map { (uuid, events) ->
            val joins = events.filter { it.action == PresenceAction.Join }
            val leaves = events.filter { it.action == PresenceAction.Leave }

            val firstJoin = joins.minByOrNull { it.data.workoutPosition }
            val lastLeave = leaves.maxByOrNull { it.data.workoutPosition }

            // Example: joins at 30 and 10 plus a leave at 50 give a join event at 10 with
            // leavePosition 50.
            uuid to if (firstJoin != null) WorkoutUser(firstJoin, lastLeave?.data?.workoutPosition)
            else null
        }
        .toMap(mutableMapOf())

    private var emojiEvents: List<PresenceHistory> = history.filter {
        it.action == PresenceAction.Emoji && it.data.hasEmoji
    }

    /**
     * The join position counts as active and the leave position does not, so a user who joins at
     * 10 and leaves at 50 is active from 10 through 49.
     */
    fun activeUsersAt(position: Long): List<WorkoutUser> = userPositions.values
        .filterNotNull()
        .filter { it.joinEvent.data.workoutPosition <= position && (it.leavePosition == null || it.leavePosition > position) }
        .sortedBy { it.joinEvent.data.workoutPosition }

    fun emojiUntil(position: Long): List<PresenceHistory> =
        emojiEvents.filter { it.data.workoutPosition <= position }

    fun applyRealtimeEvent(event: PresenceHistory) {
        when (event.action) {
            PresenceAction.Join -> realtimeUserJoin(event)
            PresenceAction.Leave -> realtimeUserLeave(event)
            PresenceAction.Emoji -> {
                // Emoji events without an emoji are dropped, as in the history filter, and the
                // list is re-sorted by position after each append.
                if (event.data.hasEmoji) emojiEvents = (emojiEvents + event).sortedBy { it.data.workoutPosition }
            }

            else -> Timber.e(IllegalStateException("Unexpected event action: ${event.action}"))
        }
    }

    private fun realtimeUserJoin(event: PresenceHistory) {
        // A live join replaces any earlier entry for the uuid, which discards its stored leave.
        event.data.uuid?.let { userPositions[it] = WorkoutUser(event) }
    }

    private fun realtimeUserLeave(event: PresenceHistory) {
        val user = event.data.uuid?.let { userPositions[it] }

        user?.let { currentUser ->
            if (currentUser.leavePosition == null || (currentUser.leavePosition != null && currentUser.leavePosition!! < event.data.workoutPosition)) {
                event.data.uuid?.let {
                    userPositions[it] = WorkoutUser(
                        joinEvent = currentUser.joinEvent,
                        leavePosition = event.data.workoutPosition
                    )
                }
            }
        }
    }
}
