/*
 * Wraps one PubNub connection to a single workout channel and exposes it through RxJava.
 * Constructing it registers the listener, sets this client's uuid and subscribes with presence, so
 * onCleared must be called to undo that. The listener splits presence events into our own raw
 * state and other users' PresenceHistory events, turns channel messages into PresenceHistory
 * events, and reports connection status both as a stream and to analytics. Separately, hereNow()
 * becomes a Single of current occupants, and history() becomes an Observable that grows chunk by
 * chunk. All four subjects are PublishSubjects, so a subscriber sees only what is emitted after it
 * subscribes.
 */
package co.solrodor.android.pubnub

import co.solrodor.android.analytics.events.connection.PubnubConnection
import co.solrodor.android.auth.model.User
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.util.AnalyticsManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.presence.PNHereNowResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Number of history entries requested per chunk.
 */
private const val HISTORY_CHUNK_SIZE = 100

/**
 * Maximum recursion depth when loading history.
 */
private const val MAX_HISTORY_RECURSION_DEPTH = 2

class RxPubNubClient
constructor(
    val pubNub: PubNub,
    val channel: String,  // shared by all users in the same session
    val uuid: String,      // unique for each user in a session
    private val analyticsManager: AnalyticsManager
) {

    private val presenceEventSubject = PublishSubject.create<JsonObject>()
    val presenceEvents = presenceEventSubject as Observable<JsonObject>     // our own presence events, published as we join/leave

    private val realtimeWorkoutEventSubject = PublishSubject.create<PresenceHistory>()
    val realtimeWorkoutEvents = realtimeWorkoutEventSubject as Observable<PresenceHistory>    // workout events received as messages on the channel

    private val liveWorkoutEventSubject = PublishSubject.create<PresenceHistory>()
    val liveWorkoutEvents = liveWorkoutEventSubject as Observable<PresenceHistory>    // other users joining and leaving
    private val pubNubStatusSubject = PublishSubject.create<PNStatusCategory>()
    val pubNubStatus = pubNubStatusSubject as Observable<PNStatusCategory>    // connection status of the subscription
    // Parses a presence state into OccupantData and posts it to liveWorkoutEvents with the given
    // action and no top-level uuid or timestamp. Malformed JSON is logged and dropped instead of
    // being thrown out of the PubNub callback.
    private fun postLiveWorkoutEvent(action: PresenceAction, json: JsonElement) {
        val occupantData: OccupantData?
        try {
            occupantData = gson.fromJson(json, OccupantData::class.java)
        } catch (e: Throwable) {
            Timber.e(e, "Received unexpected JSON for $action: $json")
            return
        }
        if (occupantData != null) {
            liveWorkoutEventSubject.onNext(PresenceHistory(action = action, data = occupantData))
        }
    }

    // region Lifecycle

    /** Parses occupant state from presence and hereNow() data, and workout events from messages and history. */
    private val gson by lazy { Gson() }

    // Kept as a single instance because removeListener in onCleared must receive the same object
    // that init added.
    internal val listener = object : SubscribeCallback() {

        /** Relays presence events on our channel: our own state to [presenceEvents], and other users'
         * join, leave and state-change events to [liveWorkoutEvents]. */
        override fun presence(pubnub: PubNub, result: PNPresenceEventResult) {
            // A join or leave whose event carries no object state is therefore dropped entirely,
            // not posted with empty data.
            if (result.channel != channel || result.state == null || !result.state.isJsonObject) {
                return  // other channel, or no object state to parse as OccupantData
            }
            // Our own events of any kind go only to presenceEvents. From other users, only join,
            // leave and state-change are relayed, and any other presence event type is ignored.
            if (result.uuid == uuid) {
                presenceEventSubject.onNext(result.state.asJsonObject)    // our own pushed state, for implementing [presenceEvents]
            } else if (result.event == "join") {
                postLiveWorkoutEvent(PresenceAction.Join, result.state)
            } else if (result.event == "leave") {
                postLiveWorkoutEvent(PresenceAction.Leave, result.state)
            } else if (result.event == "state-change") {
                postLiveWorkoutEvent(PresenceAction.StateChange, result.state)
            }
        }

        /** We receive messages over the channel and relay them to [realtimeWorkoutEvents]. */
        override fun message(pubnub: PubNub, result: PNMessageResult) {
            // Any message on the channel is parsed straight into PresenceHistory, without the
            // null-data and position checks that fromJson applies to history. Parse errors are
            // logged and the message is dropped.
            val item: PresenceHistory? = try {
                gson.fromJson(result.message, PresenceHistory::class.java)    // result.message is a JsonElement
            } catch (e: Throwable) {
                Timber.e(e, "Exception parsing workout history item: it.entry")
                null
            }
            if (item != null) {
                realtimeWorkoutEventSubject.onNext(item)
            }
        }
        // Empty overrides: file, message-action, signal and objects events are ignored.
        override fun file(pubnub: PubNub, pnFileEventResult: PNFileEventResult) {}
        override fun messageAction(pubnub: PubNub, pnMessageActionResult: PNMessageActionResult) {}
        override fun signal(pubnub: PubNub, result: PNSignalResult) {}
        override fun uuid(pubnub: PubNub, pnUUIDMetadataResult: PNUUIDMetadataResult) {}
        override fun channel(pubnub: PubNub, pnChannelMetadataResult: PNChannelMetadataResult) {}
        override fun membership(pubnub: PubNub, pnMembershipResult: PNMembershipResult) {}

        // Each status with a category is emitted on pubNubStatus, and every status is tracked as a
        // PubnubConnection. Timeout, network, TLS and unknown categories get their own reasons,
        // and connected or reconnected count as success. Any other category, including a null one,
        // is tracked as a failure with reason Unknown.
        override fun status(pubnub: PubNub, pnStatus: PNStatus) {
            pnStatus.category?.let { pubNubStatusSubject.onNext(it) }
            when (pnStatus.category) {
                PNStatusCategory.PNTimeoutCategory -> {
                    analyticsManager.track(PubnubConnection(errorReason = "Response Timeout", success = false))
                }
                PNStatusCategory.PNNetworkIssuesCategory -> {
                    analyticsManager.track(PubnubConnection(errorReason = "Network Issues", success = false))
                }
                PNStatusCategory.PNTLSConnectionFailedCategory -> {
                    analyticsManager.track(PubnubConnection(errorReason = "Poor Connection", success = false))
                }
                PNStatusCategory.PNConnectedCategory, PNStatusCategory.PNReconnectedCategory -> {
                    analyticsManager.track(PubnubConnection(success = true))
                }
                PNStatusCategory.PNUnknownCategory -> {
                    analyticsManager.track(PubnubConnection(errorReason = "Received Unknown response", success = false))
                }
                else -> {
                    analyticsManager.track(PubnubConnection(errorReason = "Unknown", success = false))
                }
            }
        }
    }

    /** Subscribe to the assigned channel, with presence, when this instance is created. */
    init {
        // listener is declared above this block, so it is already initialized when it is
        // registered here.
        pubNub.addListener(listener)
        // The uuid is set on the shared configuration before subscribing, so presence and
        // hereNow() report this client under it. That is the uuid the listener and
        // loadCurrentOccupants compare against to separate our own entries from other users'.
        pubNub.configuration.uuid = uuid
        // withPresence also subscribes to the channel's presence events, which is what feeds the
        // listener's presence() callback.
        pubNub.subscribe()
            .channels(listOf(channel))
            .withPresence()
            .execute()
    }

    // Undoes init by unsubscribing from the channel and removing the listener. The subjects are
    // never completed, so existing subscribers simply stop receiving events.
    fun onCleared() {
        pubNub.unsubscribe().channels(listOf(channel)).execute()
        pubNub.removeListener(listener)
    }

    /** Publishes the user's event to the channel; an [PresenceAction.Emoji] event without [emoji] is not sent. */
    fun publishUserEvent(user: User, action: PresenceAction, workoutPosition: Long, timestamp: Long = System.currentTimeMillis(), emoji: EmojiDef? = null) {
        if (action == PresenceAction.Emoji && emoji == null) {
            return
        }
        // A missing name, username or location is replaced by an empty string rather than left
        // null. effort carries the emoji's legacyId as text, which receivers read back through
        // OccupantData.emojiId.
        val data = OccupantData(
            uuid = user.uuid,
            workoutPosition = workoutPosition,
            avatar = user.image?.url,
            effort = emoji?.legacyId?.toString(),
            name = user.name ?: "",
            nickname = user.profile.username ?: "",
            location = user.profile.location ?: ""
        )
        // The user uuid goes both on the event and inside its data. The timestamp is what
        // loadHistory sorts by when the message is read back.
        val event = PresenceHistory(uuid = user.uuid, action = action, data = data, timestamp = timestamp)
        // shouldStore(true) keeps the message in channel history, which loadHistory later reads.
        // The callback only logs, so a failed publish is neither retried nor surfaced to the
        // caller.
        pubNub.publish()
            .channel(channel)
            .shouldStore(true)
            .message(event)
            .async(object : PNCallback<PNPublishResult> {
                override fun onResponse(result: PNPublishResult?, status: PNStatus) {
                    Timber.i("sent $action user event for ${user.name} onto $channel: $result $status")
                }
            })
    }
    // endregion

    // region Presence

    /** Loads the channel's current occupants as join events, farthest workout position first. */
    fun loadCurrentOccupants(): Single<List<PresenceHistory>> {
        return Single.create { emitter ->
            pubNub.hereNow()
                .channels(listOf(channel))
                .includeState(true)
                .includeUUIDs(true)
                .async(object : PNCallback<PNHereNowResult> {
                    override fun onResponse(result: PNHereNowResult?, status: PNStatus) {
                        // A PubNub error fails the Single, while a null result yields an empty
                        // list.
                        if (status.isError) {
                            emitter.onError(IllegalStateException("Error from PubNub hereNow(): $status"))
                            return
                        }
                        // Occupants from every returned channel are merged, our own uuid and
                        // stateless occupants are dropped, and unparseable states are logged and
                        // skipped. For example, positions 120, 300 and 45 come out as 300, 120,
                        // 45.
                        val occupantData = result?.channels?.values
                            ?.flatMap { it.occupants }
                            ?.filter { occupant -> occupant.uuid != uuid }
                            ?.mapNotNull { occupant -> occupant.state }
                            ?.mapNotNull { json: JsonElement ->
                                try {
                                    gson.fromJson(json, OccupantData::class.java)
                                } catch (e: Throwable) {
                                    Timber.e(e, "Received unexpected JSON from hereNow(): $json")
                                    null
                                }
                            }
                            ?.sortedByDescending { it.workoutPosition }
                            ?: emptyList()
                        // Each occupant becomes a Join with no top-level uuid or timestamp; only
                        // its data carries the uuid.
                        emitter.onSuccess(occupantData.map { PresenceHistory(action = PresenceAction.Join , data = it) })
                    }
                })
        }
    }
    // endregion

    // region History

    /** Loads the channel's stored history chunk by chunk, emitting all events so far in chronological order. */
    fun loadHistory(): Observable<List<PresenceHistory>> {
        // Each subscription starts its own chain of requests. scan seeds an empty list, so the
        // first emission is empty before any chunk arrives. Each chunk is parsed, appended and the
        // whole list re-sorted by timestamp, with null timestamps first. For example, chunks of
        // 100 and 40 valid entries give emissions of 0, 100 and 140 items.
        return Observable.create<PNHistoryResult> { emitter -> loadHistoryChunk(emitter) }
            .scan(
                emptyList<PresenceHistory>(),
                BiFunction { items: List<PresenceHistory>, result: PNHistoryResult ->
                    (items + result.messages
                        .mapNotNull { it: PNHistoryItemResult ->
                            try {
                                // fromJson returns null for missing data or a negative position,
                                // so mapNotNull drops those along with entries that throw while
                                // parsing.
                                PresenceHistory.fromJson(json = it.entry, gson = gson)
                            } catch (e: Throwable) {
                                Timber.e(e, "Exception parsing workout history item: ${it.entry}")
                                null
                            }
                        }).sortedBy { it.timestamp }
                })
    }

    /** Loads history in chunks of 100 starting at [start], retrying a failed request up to twice; an empty chunk
     * or a remaining error completes the [emitter]. */
    private fun loadHistoryChunk(emitter: ObservableEmitter<PNHistoryResult>, start: Long? = null, depth: Int = 0) {
        // The recursion chains through async callbacks, not the call stack. depth counts retries
        // of the same start and resets to 0 after each good chunk. With
        // MAX_HISTORY_RECURSION_DEPTH at 2, a failing request is sent at depth 0, 1 and 2, so
        // three attempts before giving up.
        pubNub.history()
            .reverse(true)                          // from old to new
            .channel(channel)
            .count(HISTORY_CHUNK_SIZE)
            .start(start)
            .includeTimetoken(true)
            .async(object : PNCallback<PNHistoryResult> {
                override fun onResponse(result: PNHistoryResult?, status: PNStatus) {
                    if (status.isError && depth < MAX_HISTORY_RECURSION_DEPTH) {
                        loadHistoryChunk(emitter, start, depth + 1)
                        return
                    }
                    // History errors never fail the Observable. After the retries the error is
                    // only logged and the stream completes, so subscribers keep the chunks already
                    // emitted and completion handlers still run.
                    if (status.isError) {
                        Timber.e(IllegalStateException("Error from PubNub history(): $status"))
                        emitter.onComplete()
                    } else if (result == null || result.messages.isEmpty()) {
                        emitter.onComplete()
                    } else {
                        emitter.onNext(result)
                        // Loading stops only on an empty chunk, so a channel with exactly 100
                        // entries needs a second, empty request to finish.
                        loadHistoryChunk(emitter, result.endTimetoken, 0)     // continue loading until we get 0 results
                    }
                }
            })
    }
    // endregion
}
