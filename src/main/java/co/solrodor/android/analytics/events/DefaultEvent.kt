/*
 * Base class that keeps an event's properties in an insertion-ordered map and its traits in a
 * Segment Traits object, both filled by subclass init blocks.
 */
package co.solrodor.android.analytics.events

import com.segment.analytics.Traits

abstract class DefaultEvent(
  override val eventName: String,
  override val eventType: Event.EventType
) : Event {

  private val eventDataList: MutableMap<String, Any?> = linkedMapOf()
  override val traits = Traits()

  /**
   * Returns the live map, not a copy, so edits by callers change the event.
   */
  override fun getEventData(): MutableMap<String, Any?> {
    return eventDataList
  }

  override fun addProperties(properties: Map<String, Any?>) {
    eventDataList.putAll(properties)
  }

  override fun addTraits(traits: Map<String, Any?>) {
    traits.forEach { addTrait(it.key, it.value) }
  }

  override fun addTrait(key: String, value: Any?) {
    this.traits.putValue(key, value)
  }

  override fun addProperty(key: String, value: Any?) {
    this.eventDataList.put(key, value)
  }
}
