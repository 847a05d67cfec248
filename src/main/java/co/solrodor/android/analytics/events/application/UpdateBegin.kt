/*
 * Update Begin event whose only property is the previous build string passed in.
 */
package co.solrodor.android.analytics.events.application

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class UpdateBegin(private val previousBuild: String) : DefaultEvent(EVENT_NAME, Event.EventType.APPLICATION) {
  init {
    this.addProperty("previousBuild", previousBuild)
  }

  companion object {
    private const val EVENT_NAME = "Update Begin"
  }
}
