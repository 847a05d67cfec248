/*
 * Passes HRManager's connection state, discovered device items and scan progress to the UI as
 * LiveData, and forwards connect, disconnect and scan requests back to the manager. In init, each
 * manager stream is subscribed into the base class's compositeDisposable before hrManager.init()
 * runs. This order matters because hrDevice and hrScan do not replay past values, so anything they
 * emit once the manager starts listening still reaches the LiveData. onCleared hands cleanup to
 * hrManager.clear().
 */
package co.solrodor.android.hr

import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class HRListViewModel @Inject constructor(
    private val hrManager: HRManager,
    private val bluetoothAdapter: BluetoothAdapter?
) : BaseViewModel() {

    private val hrConnectionStateInternal = MutableLiveData<HRConnectionState>()
    val hrState: LiveData<HRConnectionState>
        get() {
            return hrConnectionStateInternal
        }

    /**
     * Holds only the latest device item, because each emission replaces the previous one, so an
     * observer that shows a list must build that list itself.
     */
    private val hrItemInternal = MutableLiveData<HRDeviceItem>()
    val hrItem: LiveData<HRDeviceItem>
        get() {
            return hrItemInternal
        }

    private val scanProgressInternal = MutableLiveData<Boolean>()
    val scanProgression: LiveData<Boolean>
        get() {
            return scanProgressInternal
        }

    init {
        // LiveData.value may only be set on the main thread, so each stream is moved there with
        // observeOn before it is subscribed.
        compositeDisposable.add(hrManager.hrConnection
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                Timber.i("HRM hrConnection: $it")
                hrConnectionStateInternal.value = it
            })
        compositeDisposable.add(hrManager.hrDevice
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                Timber.i("HRM hrDevice: $it")
                hrItemInternal.value = it
            })
        compositeDisposable.add(hrManager.hrScan
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                Timber.i("HRM hrScan: $it")
                scanProgressInternal.value = it
            })

        hrManager.init()
    }

    /**
     * This is false both when the device has no adapter (the adapter is null) and when Bluetooth
     * is switched off.
     */
    val bluetoothEnabled: Boolean
        get() = bluetoothAdapter?.isEnabled == true

    fun manageHRConnection(connection: HRConnectionRequest) {
        Timber.i("HRM manageHRConnection() $connection")
        // The isDisconnect flag alone decides between disconnecting and connecting the same device
        // item.
        if (connection.isDisconnect) {
            hrManager.disconnectDevice(connection.device)
        } else {
            hrManager.connectDevice(connection.device)
        }
    }

    fun scanHRMonitors() {
        Timber.i("HRM scanHRMonitors()")
        hrManager.scanForHRDevices()
    }

    val isBleAdapterAvailable: Boolean
        get() = bluetoothAdapter != null

    override fun onCleared() {
        // hrManager is a singleton, so clearing it here stops its scans, empties its deduplication
        // set and cancels any pending reconnect.
        super.onCleared()
        hrManager.clear()
    }
}
