/*
 * Contract every analytics event meets: a name, a category, a property map and Segment traits,
 * plus methods to add entries to either.
 */
package co.solrodor.android.analytics.events

import com.segment.analytics.Traits

interface Event {

  val eventName: String

  val eventType: EventType

  enum class EventType() {
    DATA_COLLECTION,
    CONNECTION,
    WORKOUT_PROGRESS,
    UI_EVENTS,
    USER_NAVIGATION,
    APPLICATION,
    IDENTIFY
  }

  fun getEventData(): Map<String, Any?>

  val traits: Traits

  fun addProperties(properties: Map<String, Any?>)

  fun addTraits(traits: Map<String, Any?>)

  fun addTrait(key: String, value: Any?)

  fun addProperty(key: String, value: Any?)
}
