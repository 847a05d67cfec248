/*
 * Uploads the chosen bitmap through UserRepository on the io scheduler and reports progress to
 * AddAPhotoFragment as AddPhotoViewState values on the main thread, sending account-creation
 * analytics on success.
 */
package co.solrodor.android.accountcreation

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.datacollection.AccountCreated
import co.solrodor.android.analytics.events.identify.IdentifyAccountCreated
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.StringResourceResolver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class AddAPhotoViewModel @Inject constructor(
    val userRepository: UserRepository,
    val resources: StringResourceResolver,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    private val viewStatesInternal = MutableLiveData<AddPhotoViewState>()

    val viewStates: LiveData<AddPhotoViewState> = viewStatesInternal

    fun uploadImage(bitmap: Bitmap) {
        // Set synchronously before the request starts, so the fragment disables the button at
        // once; assigning value this way requires the main thread.
        viewStatesInternal.value = AddPhotoViewState.UploadingState
        compositeDisposable.add(
            userRepository.uploadImage(bitmap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        // Analytics run before Content is posted and read username and location
                        // from UserRepository; either is null when the user or profile is absent.
                        performAnalytics()
                        viewStatesInternal.value = AddPhotoViewState.Content(bitmap)
                    },
                    {
                        Timber.e(it)
                        // A Throwable without a message yields the text "null", because toString
                        // on a null String? returns that.
                        viewStatesInternal.value =
                            AddPhotoViewState.ErrorState(  it.message.toString() )
                    }))

    }

    private fun performAnalytics() {
        analyticsManager.track(
            AccountCreated(
                userRepository.user?.profile?.username,
                userRepository.user?.profile?.location,
                true
            )
        )

        analyticsManager.identify(
            IdentifyAccountCreated(
                userRepository.user?.profile?.username,
                userRepository.user?.profile?.location,
                true
            )
        )
    }
}
