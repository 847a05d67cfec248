/*
 * Drives the confirm-your-info booking form. On creation it fills firstName, lastName and
 * phoneNumber from the first user that userRepository emits. The screen then calls
 * initTrainingRequest to build the request and createTraining to validate and submit it. Outcomes
 * reach the screen through viewStates: Loading at first, then Error carrying a
 * ConfirmInfoErrorState (or null) on failure, or Content on success. createTraining does nothing
 * until initTrainingRequest has run.
 */
package co.solrodor.android.training.booking.screens.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.network.API.ApiErrorCode
import co.solrodor.android.training.booking.BookingRepository
import co.solrodor.android.training.booking.Field
import co.solrodor.android.training.booking.TrainingRequest
import co.solrodor.android.training.booking.screens.form.ConfirmInfoErrorState.DuplicateSessionEvent
import co.solrodor.android.training.booking.screens.form.ConfirmInfoErrorState.FirstNameRequirementsNotMetState
import co.solrodor.android.training.booking.screens.form.ConfirmInfoErrorState.LastNameRequirementsNotMetState
import co.solrodor.android.training.booking.screens.form.ConfirmInfoErrorState.PhoneInvalidState
import co.solrodor.android.training.booking.screens.form.ConfirmInfoErrorState.PhoneRequirementsNotMetState
import co.solrodor.android.training.booking.screens.form.ConfirmYourInfoViewState.Content
import co.solrodor.android.training.booking.screens.form.ConfirmYourInfoViewState.Error
import co.solrodor.android.training.booking.screens.form.ConfirmYourInfoViewState.Loading
import co.solrodor.android.training.booking.services.acuity.AcuityError
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class ConfirmYourInfoViewModel @Inject constructor(
		private val bookingRepository: BookingRepository,
		private val userRepository: UserRepository
) : BaseViewModel() {

	internal val viewStatesInternal = MutableLiveData<ConfirmYourInfoViewState>(Loading)
	val viewStates: LiveData<ConfirmYourInfoViewState> = viewStatesInternal

	var firstName: String? = null
	var lastName: String? = null
	var phoneNumber: String? = null
	var equipment = arrayListOf<String>()

	/**
	 * Stays null until initTrainingRequest runs; while it is null, createTraining is a no-op.
	 */
	private var trainingRequest: TrainingRequest? = null

	// Only responses with this status carry an error body that can be parsed
	private val PARSEABLE_SERVER_ERROR_CODE = 404

	init {
		prepareUserInformation()
	}

	fun initTrainingRequest(dateTime: Date,
							appointmentTypeId: Int,
							appointmentTypeName: String?,
							calendarId: Int,
							firstName: String,
							lastName: String,
							phone: String,
							duration: Int,
							equipment: Pair<Int, String>,
							note: Pair<Int, String>) {

		// Z writes an RFC 822 offset such as +0100, with no colon, and the time is formatted in
		// the device's default time zone.
		val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US )
		val equipmentField = Field(equipment.first,equipment.second)
		val noteField = Field(note.first,note.second)
		// The order is equipment first, then note.
		val fields = listOf<Field>(equipmentField, noteField)
		trainingRequest =
					TrainingRequest(
					sdf.format(dateTime),
					appointmentTypeId,
					appointmentTypeName ?: "",
					calendarId,
					firstName,
					lastName,
					phone,
					duration,
					fields)
	}

	/**
	 * The checks run in order: first name, last name, blank phone, then phone length. Only the
	 * first failure is reported, and no request is sent. The length check counts every character,
	 * so "555-1234" (8) fails while "(555) 123-4" (11) passes.
	 */
	fun createTraining(){
		trainingRequest?.let { trainingRequest ->
			if (trainingRequest.firstName.isBlank()){
				viewStatesInternal.value = Error(FirstNameRequirementsNotMetState)
				return
			}

			if (trainingRequest.lastName.isBlank()){
				viewStatesInternal.value = Error(LastNameRequirementsNotMetState)
				return
			}

			if (trainingRequest.phone.isBlank()){
				viewStatesInternal.value = Error(PhoneRequirementsNotMetState)
				return
			}

			if (trainingRequest.phone.length < 10){
				viewStatesInternal.value = Error(PhoneInvalidState)
				return
			}

			// The result is observed on the main thread because LiveData.value must be set there.
			// A success whose data is null sets no new state.
			compositeDisposable.add(
				bookingRepository.createTraining(trainingRequest)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe({ response ->
						response.data?.let { trainingResponse ->
							viewStatesInternal.value = Content(trainingResponse, trainingRequest)
							Timber.i("training created, booked ${trainingRequest.appointmentTypeName}")
						}
					}, { error ->
						Timber.e("bad booking response for type ${trainingRequest.appointmentTypeName} on ${trainingRequest.dateTime}")
						handleError(error)
					})
			)
		}
	}

	/**
	 * Only an HttpException changes the view state. A 404 body is parsed for an error code:
	 * SLOT_NOT_AVAILABLE maps to DuplicateSessionEvent, and any other HTTP failure maps to
	 * Error(null). Any other throwable, such as a network IOException, is only logged, so the view
	 * state stays where it was.
	 */
	internal fun handleError(error: Throwable) {
		if (error is HttpException) {
			var errorCode: ApiErrorCode? = null
			// A body that cannot be read or parsed is logged, and errorCode stays null, which
			// leads to the generic error.
			try {
				if (error.code() == PARSEABLE_SERVER_ERROR_CODE) {
					errorCode = ApiErrorCode.getEnumValue(
						AcuityError.getErrorResponse(
							error.response()
								?.errorBody()
								?.string()
						)?.errors?.errorCode
					)
				}
			} catch (t: Throwable) {
				Timber.e(t)
			}

			if (errorCode == ApiErrorCode.SLOT_NOT_AVAILABLE) {
				Timber.e("404 error, ${error.code()}")
				viewStatesInternal.value = Error(DuplicateSessionEvent)
			}
			else {
				viewStatesInternal.value = Error(null)
				Timber.e("unknown error, ${error.message()}")
			}
		}
		else{
			Timber.e("unknown error, ${error.message}")
		}
	}

	/**
	 * firstOrError takes only the first emitted user and errors if the stream completes without
	 * one.
	 */
	private fun prepareUserInformation(){
		val firstUserEvent = userRepository.onUserChanged
			.firstOrError()

		compositeDisposable.add(
			timberSubscribe(firstUserEvent) { user ->
				val name = user.name ?: ""
				// Example: "Ana Maria Lopez" gives first name "Ana" and last name "Lopez"; middle
				// words are dropped.
				firstName = name.trim().split(" ").firstOrNull() ?: ""
				lastName = name.trim().split(" ").lastOrNull() ?: ""

				// A single-word name, or an empty one, yields the same first and last word, so the
				// last name is cleared. Example: "Ana" gives "Ana" and "".
				if (firstName == lastName){
					lastName = ""
				}
				phoneNumber = user.profile.phoneNumber ?: ""
			}
		)
	}

}
