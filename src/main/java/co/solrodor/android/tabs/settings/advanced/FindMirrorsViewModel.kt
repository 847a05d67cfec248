/*
 * Scans over Bluetooth LE for mirrors and publishes progress and outcome as a ViewState.
 * findMirrors checks the inherited bluetoothManager and adapter, posts an enable-Bluetooth event
 * when the adapter is off, then chains up to three timed scans and keeps the first non-empty
 * result. The subscription is added to the inherited compositeDisposable.
 */
package co.solrodor.android.tabs.settings.advanced

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.ble.MirrorBleInfo
import co.solrodor.android.ble.MirrorBleScanner
import co.solrodor.android.util.Event
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Each scan attempt asks for 3 seconds, so three empty attempts request 9 seconds in all.
 */
private const val SCAN_TIME_SECONDS = 3L

class FindMirrorsViewModel @Inject
constructor(context: Context, private val scanner: MirrorBleScanner) :
    AbstractBleViewModel(context) {

    private val viewStatesInternal = MutableLiveData<ViewState>()
    val viewStates: LiveData<ViewState> = viewStatesInternal

    fun findMirrors() {
        val bluetoothManager = this.bluetoothManager
        if (bluetoothManager == null) {
            Timber.e(IllegalStateException("Could not obtain BluetoothManager instance"))
            viewStatesInternal.value = ViewState.Error
            return
        }

        val bluetoothAdapter = bluetoothManager.adapter
        // With Bluetooth off, no scan starts and the view state is left as it was; findMirrors has
        // to be called again to scan.
        if (!bluetoothAdapter.isEnabled) {
            enableBluetoothInternal.value = Event(Unit)
            return
        }

        viewStatesInternal.value = ViewState.Loading
        compositeDisposable.add(scanner.findMirrors(SCAN_TIME_SECONDS, TimeUnit.SECONDS)
            .flatMap {
                // An empty list triggers a second scan, while a non-empty one passes straight
                // through; the next flatMap gives a third and last try.
                if (it.isEmpty()) scanner.findMirrors(SCAN_TIME_SECONDS, TimeUnit.SECONDS) else Single.just(
                    it
                )
            }
            .flatMap {
                if (it.isEmpty()) scanner.findMirrors(SCAN_TIME_SECONDS, TimeUnit.SECONDS) else Single.just(
                    it
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Empty is shown only when all three attempts returned an empty list.
                viewStatesInternal.value =
                    if (it.isEmpty()) ViewState.Empty else ViewState.Content(it)
            }) {
                // Any scan error ends the whole chain, with no further retries.
                Timber.e(it, "Exception finding mirrors via BLE")
                viewStatesInternal.value = ViewState.Error
            })

    }

    sealed class ViewState {
        data class Content(val mirrors: List<MirrorBleInfo>) : ViewState()
        object Empty : ViewState()
        object Error : ViewState()
        object Loading : ViewState()
    }
}
