/*
 * Runs a Bluetooth LE scan for a diagnostic screen and writes an HTML report of the results.
 * fullScan posts Loading, scans on the io scheduler and posts the mapped device list as Content.
 * It then passes the raw results to collectReport, which runs GATT discovery on complete HRM
 * results one at a time. It pairs that discovery with the first user emitted, and generateReport
 * writes the file that is posted on report. An error in either chain posts Error, and bleManager
 * connections are cleared before the scan and when the report chain ends.
 */
package co.solrodor.android.devbox

import android.app.Application
import android.bluetooth.BluetoothGatt
import android.bluetooth.le.ScanResult
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.auth.model.User
import co.solrodor.android.hr.BLEManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.text.Charsets
import kotlinx.html.body
import kotlinx.html.h1
import kotlinx.html.h2
import kotlinx.html.h3
import kotlinx.html.head
import kotlinx.html.html
import kotlinx.html.li
import kotlinx.html.p
import kotlinx.html.title
import kotlinx.html.ul
import kotlinx.html.stream.appendHTML
import timber.log.Timber

class BleHrmDiagnosticViewModel @Inject constructor(
    private val bleManager: BLEManager,
    private val userRepository: UserRepository,
    private val context: Application
) : BaseViewModel() {

    /**
     * Holds Loading, Content or Error. It is written with value, so every write happens on the
     * main thread, including the direct write at the start of fullScan.
     */
    private val viewStatesInternal = MutableLiveData<BleHrmDiagnosticViewState>()
    val viewStates: LiveData<BleHrmDiagnosticViewState> = viewStatesInternal
    /**
     * Receives the File from each finished report. A failed report posts Error to viewStates and
     * leaves this unchanged.
     */
    private val reportInternal = MutableLiveData<File>()
    val report: LiveData<File> = reportInternal

    fun isAvailable() = bleManager.isAvailable()

    /**
     * Must be called on the main thread, because it sets viewStatesInternal.value synchronously
     * before subscribing.
     */
    fun fullScan() {
        viewStatesInternal.value = BleHrmDiagnosticViewState.Loading

        // Drops connections held by bleManager before a new scan starts, so discovery for this
        // report starts from an empty set.
        bleManager.clearConnections()

        compositeDisposable.add(
            bleManager.fullScan()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ results ->
                    val items = results.map {
                        // The Boolean in each pair picks the item type: (result, true) becomes Hrm
                        // and (result, false) becomes Other. The name is null when the scan record
                        // is missing.
                        if (it.second) BleItem.Hrm(
                            it.first.scanRecord?.deviceName,
                            it.first.device.address,
                            isComplete(it.first)
                        )
                        else BleItem.Other(
                            it.first.scanRecord?.deviceName,
                            it.first.device.address,
                            isComplete(it.first)
                        )
                    }

                    viewStatesInternal.value = BleHrmDiagnosticViewState.Content(items)

                    // Content is posted first, so the list is visible while discovery and file
                    // writing are still running. The report uses the full results, not the mapped
                    // items.
                    collectReport(results)
                }, {
                    Timber.e(it)

                    viewStatesInternal.value = BleHrmDiagnosticViewState.Error
                })
        )
    }

    /**
     * Before API 26 a ScanResult has no dataStatus, so every result counts as complete there. On
     * API 29, a truncated result gives false.
     */
    private fun isComplete(scanResult: ScanResult) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) scanResult.dataStatus == ScanResult.DATA_COMPLETE else true

    private fun collectReport(results: List<Pair<ScanResult, Boolean>>) {
        // Only results flagged as HRM and complete get GATT discovery. Truncated HRMs still get a
        // device section in the report, but no service tree.
        val completeHrms = results.filter { it.second && isComplete(it.first) }

        // With no complete HRMs, the chain still waits for the first user, so the report always
        // has user details, with an empty GATT list.
        val single = if (completeHrms.isEmpty()) {
            userRepository.onUserChanged
                .firstOrError()
                .map { user ->
                    Pair(emptyList<BluetoothGatt>(), user)
                }
        } else {
            // Single.concat subscribes to these one after another in list order, so discoveries
            // run one at a time and toList keeps the scan order.
            val gatts = completeHrms.map { bleManager.discoverGatt(it.first.device) }

            // zip emits only when both the GATT list and the first user are ready. If
            // onUserChanged completes without emitting, firstOrError fails and the error handler
            // posts Error.
            Single
                .zip(
                    Single.concat(gatts).toList(),
                    userRepository.onUserChanged.firstOrError(),
                    BiFunction<MutableList<BluetoothGatt>, User, Pair<List<BluetoothGatt>, User>> { t1, t2 ->
                        Pair(t1, t2)
                    }
                )
        }

        // The timeout covers discovery, the user lookup and the file writing together. When it
        // expires, a TimeoutException reaches the error handler, and doFinally still clears
        // connections.
        compositeDisposable.add(
            single.flatMap { (hrms, user) ->
                generateReport(results, hrms, user)
            }
                .timeout(REPORT_TIMEOUT_SECONDS, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs after success, error or timeout, so connections opened for discovery
                    // are released. It also runs if the subscription is disposed instead.
                    bleManager.clearConnections()
                }
                .subscribe({
                    reportInternal.value = it
                }, {
                    Timber.e(it)

                    // A failed report replaces the Content already shown with Error, even though
                    // the scan itself succeeded.
                    viewStatesInternal.value = BleHrmDiagnosticViewState.Error
                })
        )
    }

    /**
     * Writes the whole file inside the Single's subscription, so an exception thrown while writing
     * reaches the subscriber as an error. The name depends only on user.uuid, and FileOutputStream
     * truncates, so each run for the same user overwrites the previous report.
     */
    private fun generateReport(results: List<Pair<ScanResult, Boolean>>, hrms: List<BluetoothGatt>, user: User) =
        Single.create<File> {
            val file = context.cacheDir.let { File(it, "ble-hrm-${user.uuid}.html") }

            // use closes the UTF-8 writer even if building the HTML throws, and that happens
            // before onSuccess is called.
            FileOutputStream(file).writer(Charsets.UTF_8).use {
                it.appendHTML()
                    .html {
                        head {
                            title {
                                +"BLE HRM Scan for ${user.profile.username}"
                            }
                        }
                        body {
                            h1 {
                                +"BLE HRM Scan for ${user.profile.username}"
                            }
                            // The phone and app section comes first, with the account's name and
                            // email next to the Build fields.
                            ul {
                                li {
                                    +"User name: ${user.name}"
                                }
                                li {
                                    +"Email address: ${user.email}"
                                }
                                li {
                                    +"Manufacturer: ${Build.MANUFACTURER}"
                                }
                                li {
                                    +"Model: ${Build.MODEL}"
                                }
                                li {
                                    +"Device: ${Build.DEVICE}"
                                }
                                li {
                                    +"Fingerprint: ${Build.FINGERPRINT}"
                                }
                                li {
                                    +"API Level: ${Build.VERSION.SDK_INT}"
                                }
                                li {
                                    +"App Version Name: 1.14.1.7712"
                                }
                                li {
                                    +"App Version Code: 11407712"
                                }
                            }
                            // Every scan result gets a section, HRM or not. A missing scan record
                            // or UUID list becomes an empty list and is reported as "No service
                            // UUIDs!".
                            results.forEach { (scanResult, _) ->
                                val serviceUuids = scanResult.scanRecord?.serviceUuids.orEmpty()

                                h2 {
                                    +"Device: ${scanResult.device.address}"
                                }
                                ul {
                                    li {
                                        +"Name: ${scanResult.device.name} (${scanResult.scanRecord?.deviceName})"
                                    }
                                    li {
                                        +"Class: ${scanResult.device.bluetoothClass}"
                                    }
                                    // Uses the same API 26 check as isComplete, so the status line
                                    // appears only where dataStatus exists.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        li {
                                            +"Data status: ${if (scanResult.dataStatus == ScanResult.DATA_COMPLETE) {
                                                "COMPLETE"
                                            } else {
                                                "TRUNCATED"
                                            }}"
                                        }
                                    }
                                    if (serviceUuids.isEmpty()) {
                                        li {
                                            +"No service UUIDs!"
                                        }
                                    }
                                }
                                if (serviceUuids.isNotEmpty()) {
                                    h3 {
                                        +"Service UUIDs"
                                    }
                                    ul {
                                        serviceUuids.forEach {
                                            // Compares the text form of each advertised UUID with
                                            // bleManager.HEART_RATE_SERVICE_UUID, so only an exact
                                            // text match is marked HRM.
                                            if (it.toString() == bleManager.HEART_RATE_SERVICE_UUID) {
                                                li {
                                                    +"$it --> HRM!"
                                                }
                                            } else {
                                                li {
                                                    +"$it"
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // One section per discovered GATT, in discovery order. This loop
                            // writes nothing when no complete HRM was found.
                            hrms.forEach { bluetoothGatt ->
                                h2 {
                                    +"HRM: ${bluetoothGatt.device.address}"
                                }
                                // Lists the services the GATT reports after discovery. An empty
                                // list produces a "No services found" paragraph instead of a list.
                                val services = bluetoothGatt.services
                                if (services.isEmpty()) {
                                    p {
                                        +"No services found"
                                    }
                                } else {
                                    h3 {
                                        +"Services"
                                    }
                                    ul {
                                        services.forEach { service ->
                                            val characteristics = service.characteristics

                                            if (characteristics.isEmpty()) {
                                                li {
                                                    +"UUID ${service.uuid}: no characteristics"
                                                }
                                            } else {
                                                li {
                                                    +"UUID ${service.uuid}"
                                                }
                                                ul {
                                                    characteristics.forEach { characteristic ->
                                                        val hrm = if (characteristic.uuid == bleManager.HEART_RATE_MEASUREMENT_CHAR_UUID) "HRM" else ""
                                                        if (characteristic.descriptors.isEmpty()) {
                                                            li {
                                                                +"Characteristic ${characteristic.uuid}: $hrm no descriptors"
                                                            }
                                                        } else {
                                                            li {
                                                                +"Characteristic ${characteristic.uuid} $hrm"
                                                            }
                                                            ul {
                                                                characteristic.descriptors.forEach { descriptor ->
                                                                    val isConfig = if (descriptor.uuid == bleManager.CLIENT_CHARACTERISTIC_CONFIG_UUID) "Config" else ""
                                                                    li {
                                                                        +"${descriptor.uuid} $isConfig"
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
            }

            // Emits the file only after the writer has been closed, so observers of report get the
            // finished document.
            it.onSuccess(file)
        }
}
