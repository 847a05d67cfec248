/*
 * Events the dispatcher emits: live stream start and end times, and updated exercise lists.
 */
package co.solrodor.android.pubnub

sealed class PubNubEvent {
    data class LiveStreamEndsAt(val endTime: Long) : PubNubEvent()

    data class LiveStreamStartsAt(val startTime: Long) : PubNubEvent()

    data class ExercisesUpdated(val exerciseList: List<ExerciseDataUpdate>) : PubNubEvent()
}
