/*
 * Holds the one active PubNub client for a workout and turns its streams into a WorkoutTimeline
 * and into PubNubEvent emissions. registerForNotifications builds PubNub and loads emojis. It then
 * wires either live presence (current occupants, joins, leaves and own state) or stored history
 * plus realtime messages into the timeline. unregister tears that down and resets per-workout
 * state. Callers pass the current position to activeUsersAt and consumeEmojiAt, which record it so
 * that incoming realtime events are placed at that position.
 */
package co.solrodor.android.pubnub

import co.solrodor.android.ConfigRepository
import co.solrodor.android.auth.model.User
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.emoji.EmojiRepository
import co.solrodor.android.model.PubnubChannel
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.timberSubscribe
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.presence.PNHereNowChannelData
import com.pubnub.api.models.consumer.presence.PNHereNowResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Age after which an emoji counts as outdated
 */
private const val EMOJI_OUTDATED_MS = 3 * 1000L

/**
 * Keeps the PubNub state of a workout and dispatches its presence, emoji
 * and live stream events.
 */
@Singleton
class WorkoutEventDispatcher @Inject constructor(
    private val configRepository: ConfigRepository,
    private val emojiRepository: EmojiRepository,
    private val analyticsManager: AnalyticsManager
) {

    private val workoutEventSubject = PublishSubject.create<PubNubEvent>()
    private var rxPubNubClient: RxPubNubClient? = null

    /**
     * Guards LiveStreamStartsAt so it is emitted at most once per registration, whichever of
     * hereNow() or own presence state reports the start first. unregister resets it.
     */
    private var workoutStarted = false
    /**
     * Incoming live and realtime events are restamped with this value, replacing the position the
     * sender put in them.
     */
    private var lastSeenPosition: Long = 0

    /**
     * The subject is never completed, so it survives unregister. A late subscriber misses any
     * start event already emitted.
     */
    val workoutEvent: Observable<PubNubEvent> = workoutEventSubject
    val hasActiveClient: Boolean
        get() = rxPubNubClient != null

    /**
     * unregister clears rather than disposes this container, so it can take new subscriptions on
     * the next registration.
     */
    private var compositeDisposable = CompositeDisposable()

    private var workoutTimeline = WorkoutTimeline(emptyList())

    /**
     * Emoji events already returned or skipped. Matching uses data-class equality, so two
     * identical events count as one.
     */
    private val consumedEmoji = mutableSetOf<PresenceHistory>()

    /**
     * Zipping means the client is created only after both the PubNub build and the emoji load
     * succeed. The rest runs on the main thread: it installs the emoji map and client, checks
     * whether the workout already started, then subscribes to live or history sources according to
     * isLive.
     */
    fun registerForNotifications(channel: PubnubChannel, isLive: Boolean) {
        val sources = Single.zip(
            configRepository.buildPubNub(),
            emojiRepository.getAllEmojis(),
            BiFunction { client: PubNub, allEmojis: List<EmojiDef> -> client to allEmojis }
        )

        // The channel owner id is passed as the client's uuid. Presence from that uuid is
        // therefore treated as own state, and it is the occupant checkForStartedWorkout looks for.
        val loadPubNubObs = sources
            .map { (pubNub, emojis) ->
                RxPubNubClient(pubNub, channel.name, channel.ownerId, analyticsManager) to emojis
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Emojis without a legacyId are dropped because events carry an emoji only as that number.
        // With duplicate ids, the last emoji wins.
        compositeDisposable.add(
            loadPubNubObs.timberSubscribe { (pubNubClient, emojis) ->
                emojiMap = emojis.filter { it.legacyId != null }
                    .associateBy { it.legacyId!! }
                rxPubNubClient = pubNubClient
                // Runs before the live/history branch, so the started check happens in both modes.
                checkForStartedWorkout()

                if (isLive) {
                    // Live mode has no history to wait for, so consumeEmojiAt may act at once.
                    isTimelineComplete = true
                    compositeDisposable.add(
                        pubNubClient.presenceEvents
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .timberSubscribe { data ->
                                sendEvents(data)
                            }
                    )

                    compositeDisposable.add(
                        pubNubClient.liveWorkoutEvents
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .timberSubscribe { event ->
                                Timber.i("received live event: $event")
                                applyLiveEvent(event.forPosition(lastSeenPosition))
                            }
                    )

                    compositeDisposable.add(
                        pubNubClient.loadCurrentOccupants()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .timberSubscribe { events ->
                                Timber.i("received here-now: $events")
                                // hereNow occupants go straight into the timeline as joins,
                                // bypassing applyLiveEvent, so their state never adds emoji
                                // events.
                                for (event in events) {
                                    workoutTimeline.applyRealtimeEvent(event.forPosition(lastSeenPosition))
                                }
                            }
                    )
                } else {
                    compositeDisposable.add(
                        pubNubClient.loadHistory()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete {
                                // Also reached after a logged history error, since history
                                // failures complete the stream. Until then consumeEmojiAt returns
                                // null.
                                isTimelineComplete = true
                            }
                            .timberSubscribe { events ->
                                Timber.d("Loaded ${events.size} history events, with ${events.count { it.action == PresenceAction.Emoji }} emoji")
                                // Each emission holds the whole history so far, so the timeline is
                                // replaced instead of appended to.
                                workoutTimeline = WorkoutTimeline(events)
                            }
                    )
                    compositeDisposable.add(
                        pubNubClient.realtimeWorkoutEvents
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .timberSubscribe { event ->
                                workoutTimeline.applyRealtimeEvent(event.forPosition(lastSeenPosition))
                            }
                    )
                }
            }
        )
    }

    /**
     * Records the position, then returns avatars of users the timeline reports active there. Users
     * without an avatar are dropped. currentUserUuid is matched against the join event's top-level
     * uuid, which joins built from presence or hereNow leave null.
     */
    fun activeUsersAt(position: Long, currentUserUuid: String? = null): List<String> {
        lastSeenPosition = position
        return workoutTimeline.activeUsersAt(position)
            .filter { it.joinEvent.uuid != currentUserUuid }
            .mapNotNull { it.joinEvent.data.avatar }
    }

    private var isTimelineComplete = false

    private var lastSentEmoji = SentEmoji()

    private var emojiMap: Map<Int, EmojiDef> = emptyMap()

    /**
     * Returns at most one emoji per call: the first not-yet-consumed emoji in the timeline up to
     * position. Emoji more than EMOJI_OUTDATED_MS old are first marked consumed without being
     * shown. For example, at 10000 everything up to 7000 is swallowed, and only an event from 7000
     * to 10000 can be returned. An event whose id is not in emojiMap is still consumed, and null
     * is returned.
     */
    fun consumeEmojiAt(position: Long): EmojiDef? {
        if (!isTimelineComplete) return null
        lastSeenPosition = position

        // emoji more than 3 seconds behind the position count as consumed
        if (position >= EMOJI_OUTDATED_MS) {
            consumedEmoji += workoutTimeline.emojiUntil(position - EMOJI_OUTDATED_MS)
        }

        val act = workoutTimeline.emojiUntil(position)
        val emojiAct = (act - consumedEmoji).firstOrNull()
        if (emojiAct != null) consumedEmoji += emojiAct
        val emojiDef = emojiAct?.data?.emojiId?.let { emojiMap[it] }

        // Suppresses the echo of our own last sent emoji once. The first matching event clears
        // lastSentEmoji, so a later identical emoji from the same user is shown.
        if (emojiAct != null && emojiAct.data.uuid == lastSentEmoji.userUuid && emojiDef == lastSentEmoji.emoji) {
            lastSentEmoji = SentEmoji()
            return null
        }
        return emojiDef
    }

    fun publishUserEvent(
        user: User,
        action: PresenceAction,
        workoutPosition: Long,
        timestamp: Long = System.currentTimeMillis(),
        emoji: EmojiDef? = null
    ) {
        // Recorded before publishing so consumeEmojiAt can recognize the echo. Without a
        // registered client, nothing else happens.
        if (emoji != null) lastSentEmoji = SentEmoji(user.uuid, emoji)
        rxPubNubClient?.publishUserEvent(user, action, workoutPosition, timestamp, emoji)
    }

    fun unregister() {
        // Clears subscriptions, then releases the client and resets per-workout state. emojiMap,
        // lastSeenPosition and lastSentEmoji are kept.
        compositeDisposable.clear()
        rxPubNubClient?.onCleared()
        rxPubNubClient = null
        workoutStarted = false
        isTimelineComplete = false
        workoutTimeline = WorkoutTimeline(emptyList())
        consumedEmoji.clear()
    }

    /**
     * A state change is applied as a Join carrying the new data, plus an Emoji event when its
     * effort names a known emoji. Emoji and null actions are ignored.
     */
    private fun applyLiveEvent(event: PresenceHistory) {
        when (event.action) {
            PresenceAction.Join,
            PresenceAction.Leave -> {
                workoutTimeline.applyRealtimeEvent(event)
            }
            PresenceAction.StateChange -> {
                workoutTimeline.applyRealtimeEvent(PresenceHistory(PresenceAction.Join, event.data))
                event.data.emojiId?.let {
                    if (emojiMap[it] != null) {
                        workoutTimeline.applyRealtimeEvent(PresenceHistory(PresenceAction.Emoji, event.data))
                    }
                }
            }
            else -> {
            }
        }
    }

    //region Check for already started workout
    private fun checkForStartedWorkout() {
        // Errors and null results are ignored. A good result is moved to the main thread, where
        // workoutStarted and the subject are otherwise touched.
        rxPubNubClient?.let { client ->
            client.pubNub.hereNow()
                .channels(listOf(client.channel))
                .includeUUIDs(true)
                .includeState(true)
                .async(object : PNCallback<PNHereNowResult> {
                    override fun onResponse(result: PNHereNowResult?, status: PNStatus) {
                        if (status.isError || result == null) {
                            return
                        }

                        AndroidSchedulers.mainThread().scheduleDirect { onResult(result) }
                    }
                })
        }
    }

    /**
     * Only the occupant whose uuid is the client's uuid is examined. If its state has
     * workout_started_at and no start was emitted yet, LiveStreamStartsAt is emitted. Non-object
     * state, a parse failure or a missing start time are ignored.
     */
    private fun onResult(result: PNHereNowResult) {
        result.channels.values
            .map(PNHereNowChannelData::getOccupants)
            .flatMap { it.asIterable() }
            .filter { it.uuid == rxPubNubClient?.uuid }
            .forEach {
                val state = it.state ?: return@forEach
                if (it.uuid == rxPubNubClient?.uuid) {
                    val occupantState = try {
                        Gson().fromJson(state.asJsonObject, OccupantState::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    val jobTime = occupantState?.startTime ?: return@forEach
                    if (workoutStarted) return@forEach
                    workoutStarted = true
                    workoutEventSubject.onNext(PubNubEvent.LiveStreamStartsAt(jobTime))
                }
            }
    }
    //endregion

    private val gson by lazy {
        Gson()
    }

    //region Fetch workout events
    private fun sendEvents(event: JsonObject) {
        // The start is emitted once per registration. The end time and any non-empty exercise list
        // are re-emitted on every own-state event that carries them. Unparseable state emits
        // nothing.
        val workoutModel = try {
            gson.fromJson(event, LiveWorkoutPubnubModel::class.java)
        } catch (e: Exception) {
            null
        }

        val startTimeMillis = workoutModel?.startTime
        if (startTimeMillis != null && !workoutStarted) {
            workoutStarted = true
            workoutEventSubject.onNext(PubNubEvent.LiveStreamStartsAt(startTimeMillis))
        }

        val endTimeMillis = workoutModel?.endTime
        if (endTimeMillis != null) {
            workoutEventSubject.onNext(PubNubEvent.LiveStreamEndsAt(endTimeMillis))
        }

        val exercises = workoutModel?.exercises
        if (!exercises.isNullOrEmpty()) {
            workoutEventSubject.onNext(PubNubEvent.ExercisesUpdated(exercises))
        }
    }
    //endregion
}
