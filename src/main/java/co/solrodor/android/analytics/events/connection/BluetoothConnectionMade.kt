/*
 * Connection-made event with no properties, named by Bluetooth connection type; it also defines
 * the type enum that BluetoothConnectionLost reuses.
 */
package co.solrodor.android.analytics.events.connection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class BluetoothConnectionMade(
  bluetoothType: BluetoothConnectionType
) : DefaultEvent(generateEventName(bluetoothType), Event.EventType.CONNECTION) {

  companion object {
    private const val AUDIO_CONNECTION_MADE = "Audio Connection Made"
    private const val HEART_CONNECTION_MADE = "Heart Rate Connection Made"

    enum class BluetoothConnectionType {
      AUDIO,
      HR
    }

    /**
     * The when has no else, so adding an enum constant fails to compile until it is mapped here
     * and in BluetoothConnectionLost.
     */
    fun generateEventName(type: BluetoothConnectionType): String {
      return when (type) {
        BluetoothConnectionType.AUDIO -> AUDIO_CONNECTION_MADE
        BluetoothConnectionType.HR -> HEART_CONNECTION_MADE
      }
    }
  }
}
