/*
 * Music provider auth event: success picks the success or failure name, and a non-null error
 * reason is stored as errorCause.
 */
package co.solrodor.android.analytics.events.connection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class MusicProviderAuth(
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
    // A reason passed alongside success true is still added.
    errorReason?.let {
      addProperty("errorCause", errorReason)
    }
  }

  companion object {
    private const val EVENT_NAME_SUCCESS = "Music Provider Auth Success"
    private const val EVENT_NAME_FAILURE = "Music Provider Auth Failure"
  }
}
