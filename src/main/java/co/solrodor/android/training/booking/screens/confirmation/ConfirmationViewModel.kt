/*
 * Backs the booking confirmation screen: it cancels a booked training, records booking and
 * add-to-calendar analytics, and decides whether a session is inside the late-cancellation window.
 * Cancellation is fire-and-forget: its subscription is kept in compositeDisposable, and the cancel
 * analytics event is sent right after subscribing, before the cancel result arrives.
 */
package co.solrodor.android.training.booking.screens.confirmation

import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.usernavigation.AddToCalendar
import co.solrodor.android.analytics.events.usernavigation.SessionBooking
import co.solrodor.android.model.Training
import co.solrodor.android.training.TrainingRepository
import co.solrodor.android.training.booking.TrainingRequest
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.timberSubscribe
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ConfirmationViewModel @Inject constructor(
	private val trainingRepository: TrainingRepository,
	private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

	private val twelveHoursSeconds = 12 * 3600

	fun cancelSession(trainingId: String, trainingRequest: TrainingRequest, sessionType: String) {
		compositeDisposable.add(
			timberSubscribe(trainingRepository.cancelTraining(trainingId.toInt())) {
				Timber.i("Training canceled")
			})

		analyticsManager.track(SessionBooking(trainingRequest, sessionType, false))
	}

	/**
	 * Takes timeOfSession in epoch milliseconds and converts the gap to whole seconds, truncating.
	 * Example: a session 11 hours away gives 39600 < 43200, so true. A past session gives a
	 * negative gap, so also true.
	 */
	fun hasCancelCharge(timeOfSession: Long) = TimeUnit.SECONDS.convert((timeOfSession - Calendar.getInstance().time.time), TimeUnit.MILLISECONDS) < twelveHoursSeconds

	fun trackAddtoCalendar(training: Training) {
		analyticsManager.track(AddToCalendar(training))
	}
}
