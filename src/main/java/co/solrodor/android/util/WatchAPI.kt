/*
 * Connects a paired Wear OS watch to the HeartRateApi interface through the Play services Wearable
 * clients. Three PublishSubjects push connection states, heart-rate integers and scanned watches
 * to subscribers, who only get events emitted after they subscribe. connectToApp stores
 * currentWatch, and the message listener registered at construction uses it as a filter, so
 * heart-rate values flow only after a watch is connected. scan and sendMessage both look up
 * reachable nodes that advertise the watch capability, then act on them asynchronously in the
 * task's completion listener.
 */
package co.solrodor.android.util

import android.content.Context
import co.solrodor.android.hr.HRConnectionState
import co.solrodor.android.hr.HRDeviceItem
import co.solrodor.android.hr.HeartRateApi
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class WatchAPI @Inject constructor(private val context: Context) : HeartRateApi {

    // region Public API

    override fun connectToApp(watch: HRDeviceItem) {
        // Callers must pass a HRDeviceItem.Watch; any other HRDeviceItem makes this cast throw
        // ClassCastException before any state changes.
        currentWatch = watch as HRDeviceItem.Watch
        hrConnectionSubject.onNext(HRConnectionState.ConnectedState(watch))
    }

    /**
     * The disconnected state is built from the stored watch, not the argument, so calling this
     * with no watch connected emits nothing and just leaves currentWatch null.
     */
    override fun disconnectFromApp(device: HRDeviceItem) {
        currentWatch?.let {
            hrConnectionSubject.onNext(HRConnectionState.DisconnectedState(it))
        }
        currentWatch = null
    }

    override fun hasDeviceConnected(): Boolean = (currentWatch != null)

    override fun reportHRConnection(): Observable<HRConnectionState> = hrConnection

    override fun reportHRValue(): Observable<Int> = hrValue

    /**
     * Watches are emitted later, inside the capability task's completion listener, so callers must
     * subscribe to the returned observable before that listener runs or the PublishSubject drops
     * them.
     */
    override fun scan(): Observable<HRDeviceItem> {
        getPairedWatches { watches ->
            watches.forEach { hrScanSubject.onNext(it) }
        }
        return hrScan
    }

    override fun stopScan() {}

    // endregion Public API

    // region State

    var currentWatch: HRDeviceItem.Watch? = null
    /**
     * Each subject is exposed only through the read-only Observable getter below it, so only this
     * class can emit.
     */
    private val hrConnectionSubject : PublishSubject<HRConnectionState> = PublishSubject.create()
    private val hrConnection : Observable<HRConnectionState> get() = hrConnectionSubject
    private val hrValueSubject : PublishSubject<Int> = PublishSubject.create()
    private val hrValue : Observable<Int> get() = hrValueSubject
    private val hrScanSubject : PublishSubject<HRDeviceItem> = PublishSubject.create()
    private val hrScan : Observable<HRDeviceItem> get() = hrScanSubject

    // endregion State

    // region Connectivity

    init {
        // Only messages coming from the currently connected watch are handled
        val onMessageReceivedListener = object : MessageClient.OnMessageReceivedListener {
            override fun onMessageReceived(messageEvent: MessageEvent) {
                // With no connected watch the right side is null, so no message passes this check.
                if (messageEvent.sourceNodeId == currentWatch?.id) {
                    handleMessage(messageEvent)
                }
            }
        }

        // The listener is registered once when the singleton is built and stays attached for its
        // whole lifetime.
        val messageClient = Wearable.getMessageClient(context)
        messageClient.addListener(onMessageReceivedListener)
    }

    private fun handleMessage(messageEvent: MessageEvent) {
        Timber.d(
            ">>> message event received... path: ${messageEvent.path} from node: ${messageEvent.sourceNodeId}"
        )

        // A heart-rate payload is read as text in the platform default charset and parsed, e.g.
        // the bytes of "72" emit 72; a non-numeric payload throws NumberFormatException inside the
        // listener.
        when (messageEvent.path) {
            "/heart_rate" -> hrValueSubject.onNext(String(messageEvent.data).toInt())
            else -> Timber.i("not currently listened")
        }
    }

    companion object {

        private const val CAPABILITY_WATCH_APP = "watch_client"

    }

    private fun getPairedWatches(completion: (List<HRDeviceItem.Watch>) -> Unit) {
        val capabilityClient = Wearable.getCapabilityClient(context)
        val retrieveNodes = capabilityClient.getCapability(CAPABILITY_WATCH_APP, CapabilityClient.FILTER_REACHABLE)

        // The completion is called on every outcome: a failed task or a null result yields an
        // empty list.
        retrieveNodes.addOnCompleteListener { task ->
            completion(
                if (task.isSuccessful) {
                    // Only nearby nodes are kept, and the node matching currentWatch is marked
                    // CONNECTED so the scan list shows which watch is in use.
                    task.result?.nodes?.filter { it.isNearby }?.map {
                        HRDeviceItem.Watch(
                            it.id,
                            it.displayName,
                            if (it.id == currentWatch?.id) HRDeviceItem.State.CONNECTED else HRDeviceItem.State.DISCONNECTED
                        )
                    }
                } else {
                    null
                } ?: emptyList()
            )
        }
    }

    fun sendMessage(message: WatchMessage) {
        val capabilityClient = Wearable.getCapabilityClient(context)
        val retrieveNodes = capabilityClient.getCapability(CAPABILITY_WATCH_APP, CapabilityClient.FILTER_REACHABLE)

        retrieveNodes.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The message goes to every reachable node with the capability, not only
                // currentWatch.
                task.result?.nodes?.forEach {
                    val messageClient = Wearable.getMessageClient(context)
                    messageClient.sendMessage(it.id, message.path, message.content)
                }
            } else {
                Timber.d("Capability request failed to return any results.")
            }
        }
    }

    // endregion Connectivity

    sealed class WatchMessage {
        object StartWorkout : WatchMessage()
        object FinishWorkout : WatchMessage()
        object Play : WatchMessage()
        object Pause : WatchMessage()

        /**
         * Each command maps to a fixed path, and content is null for all of them, so the receiving
         * side tells commands apart by path alone.
         */
        val path: String
            get() = when (this) {
                is StartWorkout -> "/start_workout"
                is FinishWorkout -> "/finish_workout"
                is Play -> "/play"
                is Pause -> "/pause"
            }

        val content: ByteArray?
            get() = null
    }
}
