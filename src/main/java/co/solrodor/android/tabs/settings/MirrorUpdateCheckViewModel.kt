package co.solrodor.android.tabs.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.proto.MirrorState
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.socket.MirrorSocketManager
import co.solrodor.android.util.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Asks the backend whether the connected mirror's OS version needs an update. A check the user
 * asked for always runs; automatic ones run once per mirror.
 */
class MirrorUpdateCheckViewModel @Inject constructor(
    private val mirrorSocketManager: MirrorSocketManager,
    private val mirrorInfoRepository: MirrorInfoRepository,
    private val protoResponseSubjects: ProtoResponseSubjects
) : BaseViewModel() {

    private val statusInternal = MutableLiveData<Event<VersionStatus>>()
    val status: LiveData<Event<VersionStatus>> = statusInternal

    private var monitorDisposable: Disposable = Disposables.disposed()

    /**
     * The mirror socket's latest state; it replays its last state to each subscriber.
     */
    @Volatile
    private var mirrorState: MirrorState = MirrorState.NotConnected

    init {
        compositeDisposable.add(
            mirrorSocketManager.mirrorState.subscribe({ mirrorState = it }, { e -> Timber.e(e) })
        )
    }

    /**
     * Checks the mirror connected now; without one, a requested check reports ERROR.
     */
    fun checkForUpdates(wasRequested: Boolean) {
        check(mirrorState, wasRequested)
    }

    /**
     * Checks every mirror that connects while the view model lives, once per mirror.
     */
    fun monitorForConnections() {
        if (!monitorDisposable.isDisposed) return
        monitorDisposable = mirrorSocketManager.mirrorState
            .ofType(MirrorState.Connected::class.java)
            .distinctUntilChanged { old, new -> old.serial == new.serial && old.osVersion == new.osVersion }
            .subscribe(
                { state -> check(state, false) },
                { e -> Timber.e(e) }
            )
        compositeDisposable.add(monitorDisposable)
    }

    private fun check(state: MirrorState, wasRequested: Boolean) {
        val connected = state as? MirrorState.Connected
        val serial = connected?.serial
        val osVersion = connected?.osVersion
        if (serial.isNullOrEmpty() || osVersion.isNullOrEmpty()) {
            if (wasRequested) statusInternal.postValue(Event(VersionStatus.ERROR))
            return
        }
        if (!wasRequested && mirrorInfoRepository.isAlreadyChecked(serial)) return
        compositeDisposable.add(
            mirrorInfoRepository.checkVersion(serial, osVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { status -> statusInternal.value = Event(status) },
                    { e -> Timber.e(e) }
                )
        )
    }
}
