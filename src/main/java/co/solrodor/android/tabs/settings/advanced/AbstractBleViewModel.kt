/*
 * Shared base for view models that need the system Bluetooth manager and a one-way signal, posted
 * by subclasses, asking observers to enable Bluetooth.
 */
package co.solrodor.android.tabs.settings.advanced

import android.bluetooth.BluetoothManager
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.util.Event

abstract class AbstractBleViewModel(context: Context) : BaseViewModel() {

    protected val enableBluetoothInternal = MutableLiveData<Event<Unit>>()
    val enableBluetooth: LiveData<Event<Unit>> = enableBluetoothInternal

    /**
     * The nullable cast leaves this null instead of throwing when no Bluetooth service is
     * returned, so subclasses must null-check it.
     */
    protected val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?

}
