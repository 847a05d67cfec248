/*
 * Update Complete event that records the build being replaced and the new build as the
 * previousBuild and newBuild properties.
 */
package co.solrodor.android.analytics.events.application

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class UpdateComplete(
  private val previousBuild: String,
  private val newBuild: String
) : DefaultEvent(EVENT_NAME, Event.EventType.APPLICATION) {
  init {
    this.addProperties(
      mapOf(
        "newBuild" to newBuild,
        "previousBuild" to previousBuild
      )
    )
  }

  companion object {
    private const val EVENT_NAME = "Update Complete"
  }
}
