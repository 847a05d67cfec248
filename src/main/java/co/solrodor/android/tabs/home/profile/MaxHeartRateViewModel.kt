/*
 * Reads and saves the user's maximum heart rate for the edit screen. Each save's outcome is
 * reported through viewStates, which exposes the private MutableLiveData as read-only.
 */
package co.solrodor.android.tabs.home.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.datacollection.AccountUpdateEvent
import co.solrodor.android.analytics.events.identify.IdentifyAccountUpdate
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.util.AnalyticsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class MaxHeartRateViewModel @Inject constructor(
    val userRepository: UserRepository,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    private val viewStatesInternal = MutableLiveData<HeartRateViewState>()

    val viewStates: LiveData<HeartRateViewState> = viewStatesInternal

    /**
     * Returns Any because it falls back to an empty string when there is no user, profile or
     * hrMax; callers render the result with toString.
     */
    fun getMaxHeartRate(): Any =
            userRepository.user?.profile?.hrMax ?: ""

    fun saveMaxHeartRate(maxHeartRate: Int) {
        // observeOn moves both callbacks to the main thread, where assigning LiveData.value is
        // allowed; a failure's null message becomes an empty string in the Error state.
        val disposable = userRepository.updateMaxHeartRate(maxHeartRate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            viewStatesInternal.value = HeartRateViewState.Content
                            // Analytics are tracked only after a successful save, tagged maxHr
                            // with the new value.
                            analyticsManager.track(AccountUpdateEvent("maxHr", maxHeartRate, true))
                            analyticsManager.identify(IdentifyAccountUpdate("maxHr", maxHeartRate, true))
                        },
                        { e -> viewStatesInternal.value = HeartRateViewState.Error(e.message ?: "", false) }
                )
        // The disposable is kept in the base class's compositeDisposable alongside the view
        // model's other subscriptions.
        this.compositeDisposable.add(disposable)
    }
}
