/*
 * Validates an email address, sends the referral through the repository on an IO thread and
 * reports the result on the main thread. Results leave by three routes: viewStates carries the
 * invalid-email flag, events carries a one-shot ReferralSent, and raiseError receives failures.
 */
package co.solrodor.android.tabs.activities.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.network.API.ErrorResponseContent
import co.solrodor.android.network.MirrorHttpException
import co.solrodor.android.util.EmailValidator
import co.solrodor.android.util.Event
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException

/**
 * A 400 response is treated as a rejected referral whose JSON body holds a readable message.
 */
private const val RESPONSE_CODE_REFERRAL_ERROR = 400

class ReferFriendViewModel @Inject constructor(
    val friendsRepository: FriendsRepository,
    private val emailValidator: EmailValidator
) : BaseViewModel() {

    private val viewStatesInternal = MutableLiveData<ReferFriendViewState>()
    val viewStates: LiveData<ReferFriendViewState> = viewStatesInternal

    private val eventsInternal = MutableLiveData<Event<ReferFriendEvent>>()
    val events: LiveData<Event<ReferFriendEvent>> = eventsInternal

    /**
     * If no Content has been posted yet, this falls back to a default Content with isEmailInvalid
     * false, so copy always has a base.
     */
    private val contentState: ReferFriendViewState.Content
        get() = viewStates.value as? ReferFriendViewState.Content ?: ReferFriendViewState.Content()

    fun sendReferral(email: String) {
        // The trimmed address is both validated and sent.
        if (emailValidator.isValidEmail(email.trim())) {
            (viewStates.value as? ReferFriendViewState.Content)?.takeIf { it.isEmailInvalid }?.let {
                viewStatesInternal.value = it.copy(isEmailInvalid = false)
            }
            // Results are observed on the main thread because the LiveData value setters must run
            // there.
            compositeDisposable.add(
                friendsRepository.sendReferralByEmail(email.trim())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            eventsInternal.value = Event(ReferFriendEvent.ReferralSent)
                        },
                        { exception ->
                            if (exception is HttpException && exception.code() == RESPONSE_CODE_REFERRAL_ERROR) {
                                val errors = extractErrors(exception)
                                // If the body fails to parse or has no detail, the callback
                                // returns without raising any error.
                                val errorMessage = errors?.description?.detail ?: return@subscribe
                                raiseError(ReferralErrorState(errorMessage))
                            } else if (exception is MirrorHttpException) {
                                // The untrimmed input is stored here; a retry passes it back
                                // through sendReferral, which trims it again.
                                raiseError(ReferralHttpError(email = email))
                            }
                        }
                    )
            )
        } else {
            contentState.copy(isEmailInvalid = true).let {
                viewStatesInternal.value = it
            }
        }
    }

    /**
     * Parses the error body as JSON; a null response yields a null string, which Gson turns into
     * null, and any parse failure also returns null.
     */
    private fun extractErrors(ex: HttpException): ErrorResponseContent? {
        val errorBody = ex.response()?.errorBody()
        val responseBody = ex.response()?.let { errorBody?.string() }
        return try {
            Gson().fromJson(responseBody, ErrorResponseContent::class.java)
        } catch (ignore: Throwable) {
            null
        }
    }
}
