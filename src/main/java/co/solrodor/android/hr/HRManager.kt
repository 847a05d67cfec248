/*
 * Merges every HeartRateApi from the factory into shared streams of connection state, heart-rate
 * values, discovered devices and scan completion, and drives connecting, disconnecting and timed
 * scans. init() must be called before any connection or value events are forwarded.
 * deviceAddresses is shared by scans and connection events, so each Bluetooth address or watch id
 * reaches hrDevice only once until clear() is called. connectDevice records the current device and
 * API, so a later connect first disconnects that device and waits for its DisconnectedState.
 */
package co.solrodor.android.hr

import co.solrodor.android.hr.HRConnectionState.ConnectedState
import co.solrodor.android.hr.HRConnectionState.ConnectingState
import co.solrodor.android.hr.HRConnectionState.DisconnectedState
import co.solrodor.android.util.timberSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class HRManager @Inject constructor(private val hrApiFactory: HeartRateApiFactory) {

    /**
     * A BehaviorSubject starting at DisconnectedState gives every new subscriber the current state
     * at once, while the other subjects here replay nothing.
     */
    private val hrConnectionSubject: BehaviorSubject<HRConnectionState> = BehaviorSubject.createDefault(DisconnectedState())
    val hrConnection: Observable<HRConnectionState>
        get() = hrConnectionSubject

    private val hrValueSubject: PublishSubject<Int> = PublishSubject.create()
    val hrValue: Observable<Int>
        get() = hrValueSubject

    private val hrDeviceSubject: PublishSubject<HRDeviceItem> = PublishSubject.create()
    val hrDevice: Observable<HRDeviceItem>
        get() = hrDeviceSubject

    private val hrScanSubject: PublishSubject<Boolean> = PublishSubject.create()
    val hrScan: Observable<Boolean>
        get() = hrScanSubject

    internal val hrApis: List<HeartRateApi> get() = hrApiFactory.getHRApis()

    private var hrDeviceItem: HRDeviceItem? = null
    private var connectedHRApi: HeartRateApi? = null

    /**
     * Bluetooth addresses and watch ids share one set; add() returns false for a repeat, and that
     * result is what suppresses a duplicate emission.
     */
    internal val deviceAddresses: MutableSet<String> = mutableSetOf()

    /**
     * These start out already disposed, so dispose() in connectDevice and clear() is valid before
     * anything has been subscribed.
     */
    private var hrDisposable: Disposable = Disposables.disposed()
    private var compositeDisposable = CompositeDisposable()
    private var scanDisposable: Disposable = Disposables.disposed()

    fun init() {
        val observablesConnection = hrApis.map { it.reportHRConnection() }
        val observablesValueList = hrApis.map { it.reportHRValue() }

        // Clearing first stops a second init() call from forwarding every event twice.
        compositeDisposable.clear()
        // A Bluetooth device seen for the first time in a connection event is emitted once as a
        // device item with its mapped state, and every event, including watch events, is then
        // passed on to hrConnection.
        compositeDisposable.add(Observable.merge(observablesConnection)
            .timberSubscribe {
                (it.device as? HRDeviceItem.Bluetooth)?.bluetoothDevice?.let { bluetoothDevice ->
                    if (deviceAddresses.add(bluetoothDevice.address)) {
                        // For example, ConnectingState for a new address emits Bluetooth(device,
                        // CONNECTING); a later ConnectedState for the same address emits no item.
                        // Any other state maps to DISCONNECTED.
                        val state = when (it) {
                            is ConnectedState -> HRDeviceItem.State.CONNECTED
                            is ConnectingState -> HRDeviceItem.State.CONNECTING
                            else -> HRDeviceItem.State.DISCONNECTED
                        }
                        hrDeviceSubject.onNext(HRDeviceItem.Bluetooth(bluetoothDevice, state))
                    }
                }
                hrConnectionSubject.onNext(it)
            }
        )
        compositeDisposable.add(Observable.merge(observablesValueList)
            .timberSubscribe { hrValueSubject.onNext(it) }
        )
    }

    private var disconnectedDevice: HRDeviceItem? = null
    fun connectDevice(currentHrDeviceItem: HRDeviceItem) {
        val hrApi = hrApiFactory.getHrApi(currentHrDeviceItem)
        // hrDeviceItem is assigned together with connectedHRApi below, so it is set whenever this
        // check succeeds.
        if (connectedHRApi?.hasDeviceConnected() == true) {
            disconnectDevice(hrDeviceItem!!)
            disconnectedDevice = hrDeviceItem
            // Disposing the previous wait means only the most recent connect request reconnects.
            hrDisposable.dispose()
            // hrConnection replays its current state on subscribe, so if that device is already
            // disconnected, the new connection starts immediately.
            hrDisposable = hrConnection.timberSubscribe {
                if (it is DisconnectedState && disconnectedDevice == it.device) {
                    hrDisposable.dispose()
                    hrApi.connectToApp(currentHrDeviceItem)
                }
            }
        } else {
            hrApi.connectToApp(currentHrDeviceItem)
        }
        // These are recorded right away, even when the actual connect is still waiting for the old
        // device to disconnect.
        hrDeviceItem = currentHrDeviceItem
        connectedHRApi = hrApi
    }

    fun disconnectDevice(hrDeviceItem: HRDeviceItem) {
        // The currently recorded API, if there is one, is asked to disconnect; hrDeviceItem is
        // kept.
        connectedHRApi?.disconnectFromApp(hrDeviceItem)
        connectedHRApi = null
    }

    fun scanForHRDevices() {
        // Each API's scan ends after HR_SCAN_LENGTH seconds through the timer on the io scheduler,
        // and when it completes it emits false on hrScan, so with two APIs false arrives twice.
        val scans = CompositeDisposable()
        scanDisposable = scans
        hrApis.forEach { api ->
            scans.add(api.scan()
                .takeUntil(Observable.timer(HR_SCAN_LENGTH, TimeUnit.SECONDS, Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ hrDeviceItem ->
                    when {
                        // The same address or id may arrive from many scan results; only the first
                        // one is emitted.
                        hrDeviceItem is HRDeviceItem.Bluetooth -> {
                            if (deviceAddresses.add(hrDeviceItem.bluetoothDevice.address)) {
                                hrDeviceSubject.onNext(hrDeviceItem)
                            }
                        }
                        hrDeviceItem is HRDeviceItem.Watch -> {
                            if (deviceAddresses.add(hrDeviceItem.id)) {
                                hrDeviceSubject.onNext(hrDeviceItem)
                            }
                        }
                    }
                    },
                    { error -> Timber.e(error) },
                    {
                        // This runs only on completion, including the timer cut-off; a scan that
                        // fails is logged by the error handler and never gets here.
                        api.stopScan()
                        hrScanSubject.onNext(false)
                    }
                ))
        }
    }

    /**
     * Emptying deviceAddresses lets the next scan emit devices that were already known, while the
     * connection and value subscriptions from init() stay active.
     */
    fun clear() {
        hrApis.forEach { it.stopScan() }

        deviceAddresses.clear()
        hrDisposable.dispose()
        scanDisposable.dispose()
    }
}
