/*
 * Network change event that stores the value of the NetworkType before and after the change as two
 * properties.
 */
package co.solrodor.android.analytics.events.connection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.network.NetworkType

class NetworkConnectionChange(
  private val preChange: NetworkType,
  private val postChange: NetworkType
) : DefaultEvent(EVENT_NAME, Event.EventType.CONNECTION) {

  init {
    buildProperties()
  }

  private fun buildProperties() {
    // Both keys are always set, even when preChange and postChange are equal.
    this.addProperties(
        mapOf(
          "preChangeNetwork" to preChange.value,
          "postChangeNetwork" to postChange.value
        )
    )
  }

  companion object {
    private const val EVENT_NAME = "Network Connection Change"
  }
}
