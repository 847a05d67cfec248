/*
 * Loads appointment types from the booking repository and publishes them as Loading, Content or
 * Error states through LiveData. It also keeps the user's current pick, which decides whether the
 * next button starts enabled.
 */
package co.solrodor.android.training.booking.screens.sessiontypes

import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.training.booking.BookingRepository
import co.solrodor.android.training.booking.services.acuity.AppointmentType
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class SessionTypesViewModel @Inject constructor(private val bookingRepository: BookingRepository) :
    BaseViewModel() {

  var selectedTypeSession: AppointmentType? = null
  var sessionTypesResponse = MutableLiveData<SessionTypeViewState>()

  fun fetchSessionTypes() {
    // Set synchronously, so observers see Loading before any result.
    sessionTypesResponse.value = SessionTypeViewState.Loading
    // Each call adds a new subscription, and an earlier request still in flight is not cancelled.
    compositeDisposable.add(
        bookingRepository
            .appointmentTypes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                  // Only types explicitly marked as not private are listed
                  sessionTypesResponse.value =
                      SessionTypeViewState.Content(
                          it.map { SessionRowState(it) }.filter { it.sessionType.private == false },
                          selectedTypeSession != null
                      )
                },
                { sessionTypesResponse.value = SessionTypeViewState.Error(it.message.orEmpty()) }
            )
    )
  }
}
