/*
 * Wifi Password Fail connection event with no properties or traits; its name alone carries the
 * meaning.
 */
package co.solrodor.android.analytics.events.connection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class WifiPasswordFail : DefaultEvent(EVENT_NAME, Event.EventType.CONNECTION) {
  companion object {
    private const val EVENT_NAME = "Wifi Password Fail"
  }
}
