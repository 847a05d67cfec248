/*
 * Keeps the sleep timeout in minutes in step across SettingsRepository, the mirror and the UI. On
 * creation it subscribes to SleepModeResponse messages and asks the mirror for its current value.
 * Until a reply arrives, the exposed value is whatever the repository last stored. Local changes
 * update the repository and LiveData at once, without waiting for the mirror to confirm.
 */
package co.solrodor.android.tabs.settings.core.sleepMode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.util.Event
import co.solrodor.android.util.SettingsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class SleepModeViewModel @Inject constructor(
  var settingsRepository: SettingsRepository,
  val protoServiceManager: ProtoServiceManager,
  val protoResponseDispatcher: ProtoResponseSubjects
) : BaseViewModel() {

  val errorFromMirror = MutableLiveData<Event<String>>()

  /**
   * Starting from the stored value gives the picker something to show before the mirror replies.
   */
  private val sleepModeMinutesInternal = MutableLiveData<Int>().apply {
    value = settingsRepository.sleepModeMinutes
  }
  val sleepModeMinutes: LiveData<Int>
    get() = sleepModeMinutesInternal

  init {
    // observeOn mainThread is required because setting MutableLiveData.value off the main thread
    // throws.
    compositeDisposable.add(
        protoResponseDispatcher
            .onResponse(ProtoResponse.SleepModeResponse::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sleepModeResponse ->
              settingsRepository.sleepModeMinutes = sleepModeResponse.minutes
              sleepModeMinutesInternal.value = sleepModeResponse.minutes
              Timber.i("Mirror sleep mode setting in minutes ${sleepModeMinutesInternal.value}")
            }, { error ->
              Timber.e(error)
              // An Rx error ends the stream, so once this fires, later responses no longer reach
              // this subscription; a null message gets fallback text.
              errorFromMirror.value = Event(error.message ?: "no message from error")
            })
    )

    // Requests the mirror's current setting; the reply is handled by the subscription above.
    protoServiceManager.sendRequest(ProtoRequest.SendSleepTimeRequest())
  }

  /**
   * This is an optimistic update: a later SleepModeResponse overwrites it. The fragment's observer
   * sees that the value matches the picker and leaves the picker alone.
   */
  fun setSleepModeValue(minutes: Int) {
    protoServiceManager.sendRequest(ProtoRequest.SendSetSleepTimeRequest(minutes))
    settingsRepository.sleepModeMinutes = minutes
    sleepModeMinutesInternal.value = minutes
    Timber.i("setting new sleep mode minutes $minutes")
  }
}
