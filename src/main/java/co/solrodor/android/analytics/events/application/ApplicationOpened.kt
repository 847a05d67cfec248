/*
 * Application Opened event that adds no properties or traits; its name and category are all it
 * carries.
 */
package co.solrodor.android.analytics.events.application

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class ApplicationOpened : DefaultEvent(EVENT_NAME, Event.EventType.APPLICATION) {
  companion object {
    private const val EVENT_NAME = "Application Opened"
  }
}
