/*
 * Connection-lost event for an audio or heart-rate Bluetooth link, named from the connection type
 * that BluetoothConnectionMade defines, carrying an error cause.
 */
package co.solrodor.android.analytics.events.connection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.analytics.events.connection.BluetoothConnectionMade.Companion.BluetoothConnectionType

class BluetoothConnectionLost(
  errorReason: String? = null,
  bluetoothType: BluetoothConnectionType
) : DefaultEvent(
  generateEventName(bluetoothType),
  Event.EventType.CONNECTION,
) {

  init {
    // Added even when errorReason is null, so the key is always present.
    this.addProperty("errorCause", errorReason)
  }

  companion object {
    private const val AUDIO_CONNECTION_LOST = "Audio Connection Lost"
    private const val HEART_CONNECTION_LOST = "Heart Rate Connection Lost"

    /**
     * Lives in the companion because the superclass constructor call needs it before any instance
     * exists.
     */
    fun generateEventName(type: BluetoothConnectionType): String {
      return when (type) {
        BluetoothConnectionType.AUDIO -> AUDIO_CONNECTION_LOST
        BluetoothConnectionType.HR -> HEART_CONNECTION_LOST
      }
    }
  }
}
