/*
 * Connects to a mirror over BLE by trying its candidate addresses one after another, then collects
 * its status, version, MAC address and socket match into a ViewState. The path is connect, then
 * connectToMirror (pop the next address and wait for a terminal state), then connectLegacy, then
 * getMacAddress, which publishes Content. Any failure goes to handleError, which disconnects and
 * calls connectToMirror again with the next address. Error or Timeout is published only when no
 * addresses remain. The class also runs a Wi-Fi speed test and BLE resets on connectedDevice.
 */
package co.solrodor.android.tabs.settings.advanced

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.ble.MirrorBleDevice
import co.solrodor.android.ble.MirrorBleInfo
import co.solrodor.android.ble.MirrorBleScanner
import co.solrodor.android.ble.MirrorBleTypes
import co.solrodor.android.ble.MirrorState
import co.solrodor.android.ble.VersionState
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.proto.socket.MirrorSocketManager
import co.solrodor.android.util.Event
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import timber.log.Timber

private const val CONNECT_TIMEOUT_SECONDS: Long = 4
private const val SPEED_TEST_TIMEOUT_SECONDS: Long = 60
private const val DELAY_MILLISECONDS: Long = 500

/**
 * These states end the wait in connectToMirror. Only Ready counts as success; every other state
 * disconnects and moves on to the next address.
 */
private val TERMINAL_STATES = listOf(
    MirrorState.Ready,
    MirrorState.Disconnected,
    MirrorState.Error,
    MirrorState.Timeout
)

class BleMirrorViewModel @Inject constructor(
  context: Context,
  private val protoServiceManager: ProtoServiceManager,
  private val protoResponseDispatcher: ProtoResponseSubjects,
  private val scanner: MirrorBleScanner,
  private val mirrorSocketManager: MirrorSocketManager
) : AbstractBleViewModel(context) {

  // The device that reached Ready. It is set when connectLegacy starts and cleared by handleError
  // and onCleared. The reset calls do nothing while it is null.
  internal var connectedDevice: MirrorBleDevice? = null

  sealed class ViewState {
    object Loading : ViewState()
    /**
     * macAddress is empty when unknown. offerSpeedRow is the socket-match result from
     * getMacAddress. offerFactoryReset is true when the version is Actual.
     */
    data class Content(val ssid: String, val macAddress: String, val offerSpeedRow: Boolean, val offerFactoryReset: Boolean) : ViewState()
    object Error : ViewState()
    object Timeout : ViewState()
  }

  private val viewStatesInternal: MutableLiveData<ViewState> = MutableLiveData()
  val viewStates: LiveData<ViewState> = viewStatesInternal


  sealed class SpeedTestResultState {
    object Loading : SpeedTestResultState()
    data class Content(val downloadSpeed: Double) : SpeedTestResultState()
    object Error : SpeedTestResultState()
  }

  private val speedTestResultsInternal: MutableLiveData<SpeedTestResultState> = MutableLiveData()
  val speedTestResults: LiveData<SpeedTestResultState> = speedTestResultsInternal

  private var speedTestDisposable: Disposable = Disposables.disposed()

  // Untried addresses. connect refills the list, and connectToMirror takes addresses from the
  // front.
  private var possibleAddresses: MutableList<String> = mutableListOf()

  fun connect(mirror: MirrorBleInfo) {
    Timber.d("connecting to $mirror")
    // The list is copied, so taking addresses from it does not change the mirror's own list.
    possibleAddresses = mirror.possibleAddresses.toMutableList()

    if (bluetoothManager == null) {
      Timber.e(IllegalStateException("Could not obtain BluetoothManager instance"))
      viewStatesInternal.value = ViewState.Error
      return
    }
    if (bluetoothManager!!.adapter.isEnabled) {
      viewStatesInternal.value = ViewState.Loading
      connectToMirror(mirror.name, ViewState.Error)
    } else {
      // When Bluetooth is off, only the enable event is raised. The view state stays as it was,
      // and no address is tried.
      enableBluetoothInternal.value = Event(Unit)
    }
  }

  // Synchronized because it runs from connect and again from subscription callbacks through
  // handleError.
  @Synchronized
  private fun connectToMirror(mirrorName: String, errorState: ViewState) {
    if (possibleAddresses.isEmpty()) {
      Timber.d("ran out of candidate addresses, emitting $errorState")
      // errorState comes from the last failure. For addresses [A, B], if A times out, B is tried
      // with Timeout pending. If B then fails with another error, the list is empty and Error is
      // posted.
      viewStatesInternal.postValue(errorState)
      return
    }

    val bleAddress = possibleAddresses.removeAt(0)
    // If scanner.connect throws or returns null, the next address is tried.
    val device = try {
      scanner.connect(mirrorName, bleAddress)
    } catch (throwable: Throwable) {
      Timber.e(throwable)
      null
    }

    if (device != null) {
      Timber.d("connecting to address ${device.address}")
      var initialReady = true
      // The app waits for the first terminal state, and the wait fails with TimeoutException after
      // 4 seconds. The subscription is registered first, and then device.connect() starts the
      // connection.
      compositeDisposable.add(
        device.observableState.subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .filter { it in TERMINAL_STATES }.firstOrError()
          .timeout(4, TimeUnit.SECONDS, Schedulers.computation())
          .subscribe({
            Timber.d("connect success $it")
            if (it == MirrorState.Ready) {
              if (initialReady) {
                initialReady = false
                connectLegacy(mirrorName, device)
                connectedDevice = device
              }
            } else {
              // Any terminal state other than Ready counts as a failure for this address.
              val e = IllegalStateException("Received $it for observableState for ${device.address}")
              device.disconnect()
              handleError(e, mirrorName, "connect")
            }
          }, { t ->
            device.disconnect()
            handleError(t, mirrorName, "connect timeout")
          })
      )
      device.connect()
    } else {
      connectToMirror(mirrorName, ViewState.Error)
    }
  }

  fun doSpeedTest() {
    // Starting a new test cancels the previous test's wait.
    speedTestDisposable.dispose()
    speedTestResultsInternal.value = SpeedTestResultState.Loading

    // Each WifiSpeedInfoResponse becomes Content. If no response arrives within 60 seconds, the
    // state becomes Error.
    speedTestDisposable = protoResponseDispatcher.onResponse(ProtoResponse.WifiSpeedInfoResponse::class.java)
      .subscribeOn(Schedulers.io())
      .timeout(60L, TimeUnit.SECONDS, Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        speedTestResultsInternal.value = SpeedTestResultState.Content(it.downloadSpeed)
      }, {
        Timber.e(it)
        speedTestResultsInternal.value = SpeedTestResultState.Error
      }
    )

    protoServiceManager.sendRequest(ProtoRequest.SendWifiSpeedInfoRequest())
  }

  fun doBleDeviceReset() {
    Timber.d("requesting BLE reset")
    // Does nothing when no device is connected. The device is disconnected after the result
    // callback, whatever the result was.
    connectedDevice?.deviceReset {
      Timber.d("BLE reset result: $it")
      connectedDevice?.disconnect()
    }
  }

  fun doBleFactoryReset() {
    Timber.d("requesting BLE factory reset")
    connectedDevice?.factoryDataReset {
      Timber.d("BLE factory reset result: $it")
      connectedDevice?.disconnect()
    }
  }

  // Called once the device has reached the Ready state.
  internal fun connectLegacy(mirrorName: String, device: MirrorBleDevice) {
    Timber.d("connectLegacy start observe")
    // Passes the first legacy status to getMacAddress. If no status arrives within 4 seconds, the
    // timeout goes to handleError.
    compositeDisposable.add(device.observableLegacyStatus.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .firstOrError()
      .timeout(4, TimeUnit.SECONDS, Schedulers.computation())
      .subscribe({
        getMacAddress(mirrorName, device, it)
      }, {
        handleError(it, mirrorName, "connectLegacy")
      })
    )
    // The status query is sent 500 ms after the observer above is set up. Its own callback does
    // nothing, so only the observer acts on a status.
    compositeDisposable.add(Completable.timer(500, TimeUnit.MILLISECONDS, Schedulers.computation())
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { device.queryStatus { } },
        { t -> handleError(t, mirrorName, "queryStatus delay") }
      )
    )
  }

  // After a 500 ms delay, the version (and the MAC address when the version allows it) is combined
  // with the socket match. The whole chain must finish within 4 seconds. An Actual version with
  // MAC m and a matching socket gives Content(ssid, m, true, true). Any other version gives
  // Content(ssid, "", connected, false).
  private fun getMacAddress(mirrorName: String, device: MirrorBleDevice, legacyStatus: MirrorBleTypes.LegacyStatus) {
    data class VersionAndMacAddress(
      val versionState: VersionState,
      val macAddress: String? = null
    )

    // The MAC query runs 500 ms after the version answer and keeps the version in the result.
    val buildMacQuery = { interimResult: VersionAndMacAddress ->
      Completable.timer(500, TimeUnit.MILLISECONDS, Schedulers.computation())
        .andThen(Single.create<VersionAndMacAddress> { emitter ->
          device.queryMacAddress {
            emitter.onSuccess(interimResult.copy(macAddress = it))
          }
        })
    }

    val versionQuery = Single.create<VersionAndMacAddress> { emitter ->
      device.queryVersion {
        emitter.onSuccess(VersionAndMacAddress(it))
      }
    }
    val versionedMacQuery = versionQuery.flatMap {
      if (it.versionState is VersionState.Actual) {
        buildMacQuery(it)
      } else {
        Single.just(it.copy(macAddress = null))
      }
    }

    // True only when an active mirror exists and its serviceName equals "mirror-" plus the device
    // name. For device "X", that name is "mirror-X". Only the first emitted value is used.
    val connectedQuery = mirrorSocketManager
      .activeMirror
      .map { it.isPresent && it.get().metadata.serviceName == "mirror-" + device.name }
      .firstOrError()

    // Waits for both queries, and fails if either one fails.
    val bothQueries = Single.zip(versionedMacQuery, connectedQuery, BiFunction { t1, t2 -> Pair(t1, t2) })

    Timber.d("getMacAddress begin observe")
    compositeDisposable.add(
      Completable
        .timer(500, TimeUnit.MILLISECONDS, Schedulers.computation())
        .andThen(bothQueries)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .timeout(4, TimeUnit.SECONDS, Schedulers.computation())
        .subscribe({
          val (version, connected) = it
          viewStatesInternal.value = ViewState.Content(
            legacyStatus.ssid ?: "",
            version.macAddress ?: "",
            connected,
            version.versionState is VersionState.Actual
          )
        }, {
          handleError(it, mirrorName, "getMacAddress")
        })
    )
  }

  // A TimeoutException maps to Timeout, and any other error maps to Error. The mapped state is
  // handed to connectToMirror, which shows it only if no addresses are left to try.
  internal fun handleError(t: Throwable, mirrorName: String, scenario: String) {
    val state = if (t is TimeoutException) {
      Timber.d("$scenario timeout")
      ViewState.Timeout
    } else {
      Timber.e(t, "Receive error from $scenario")
      ViewState.Error
    }
    connectedDevice?.disconnect()
    connectedDevice = null
    connectToMirror(mirrorName, state)
  }

  // Disconnects the device and stops any speed test that is still waiting.
  override fun onCleared() {
    super.onCleared()
    connectedDevice?.disconnect()
    connectedDevice = null

    speedTestDisposable.dispose()
  }

}
