/*
 * Turns the repository's camera flag into screen state and posts modal requests as one-shot
 * events. The init subscription updates state on the main thread whenever the flag emits.
 */
package co.solrodor.android.tabs.settings.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.Event
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class CameraSettingsViewModel @Inject constructor(
    val settingsRepository: SettingsRepository,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    /**
     * Only this class writes state, while views observe viewStates read-only.
     */
    private val viewStatesInternal = MutableLiveData<CameraViewState>()
    val viewStates: LiveData<CameraViewState> = this.viewStatesInternal

    private val eventsInternal = MutableLiveData<Event<CameraEvent>>()
    val events: LiveData<Event<CameraEvent>> = eventsInternal

    init {
        // The subscription is held in compositeDisposable instead of being dropped.
        compositeDisposable.add(
            settingsRepository.workoutCameraEnabled
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    // copy keeps any other Content fields and replaces just isEnabled.
                    viewStatesInternal.value = getContentState().copy(isEnabled = it)
                }
        )
    }

    fun handleModal(isEnabled: Boolean) {
        // Wrapping in Event marks each request as a single occurrence.
        eventsInternal.value = Event(CameraEvent.ShowModal(isEnabled))
    }

    fun handleInfoModal() {
        eventsInternal.value = Event(CameraEvent.OpenInfoModal)
    }

    fun updateCameraPermission(isEnabled: Boolean) {
        settingsRepository.workoutCameraIsEnabled = !isEnabled
    }

    /**
     * A null or Error value yields a fresh Content, which defaults isEnabled to true.
     */
    private fun getContentState() = viewStatesInternal.value as? CameraViewState.Content ?: CameraViewState.Content()
}
