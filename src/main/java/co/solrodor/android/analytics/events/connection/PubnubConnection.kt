/*
 * Pubnub connection event: success chooses the Made name and failure the Lost name, with
 * errorCause added only when a reason is given.
 */
package co.solrodor.android.analytics.events.connection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class PubnubConnection(
  private val errorReason: String? = null,
  success: Boolean
) : DefaultEvent(
  if (success) EVENT_NAME_SUCCESS else EVENT_NAME_FAILURE,
  Event.EventType.CONNECTION
) {

  init {
    buildProperties()
  }

  private fun buildProperties() {
    // A null reason adds no key at all.
    errorReason?.let {
      addProperty("errorCause", errorReason)
    }
  }

  companion object {
    private const val EVENT_NAME_SUCCESS = "Pubnub Connection Made"
    private const val EVENT_NAME_FAILURE = "Pubnub Connection Lost"
  }
}
