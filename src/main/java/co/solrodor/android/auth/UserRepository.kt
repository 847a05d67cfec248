/*
 * Holds the signed-in user for the app and wraps the user service's auth, profile, image and
 * friends calls in RxJava types. Login and registration store the returned tokens and email in
 * SettingsRepository through authSuccess, and login then loads the user with getMe. Every
 * successful load goes through userSuccess, which caches the user, publishes it on onUserChanged
 * and pushes its identity to crash reporting, session analytics and push messaging. Most profile
 * updates chain updateUser after the update, so the cached user reflects the change.
 */
package co.solrodor.android.auth

import android.graphics.Bitmap
import android.text.TextUtils
import co.solrodor.android.accountcreation.UpdateProfileRequest
import co.solrodor.android.auth.model.AuthResponse
import co.solrodor.android.auth.model.ForgotPasswordRequest
import co.solrodor.android.auth.model.LoginRequest
import co.solrodor.android.auth.model.RegisterRequest
import co.solrodor.android.auth.model.User
import co.solrodor.android.auth.model.VerifyResponse
import co.solrodor.android.model.UsernameChangedResponse
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.network.API.UserService
import co.solrodor.android.network.BackendExceptionFactory
import co.solrodor.android.oobe.scan.SeeIPService
import co.solrodor.android.postworkout.model.Selfie
import co.solrodor.android.sharedPreferences.SharedPreferencesManager
import co.solrodor.android.tabs.activities.model.ProfileResponse
import co.solrodor.android.tabs.activities.model.SocialUser
import co.solrodor.android.tabs.progress.ChallengeRepository
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.retryWithDelay
import com.fullstory.FS
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.iterable.iterableapi.IterableApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

private const val DEFAULT_COUNTRY_CODE = "US"
/**
 * Used with RETRY_DELAY_MS by fetchUserObservable to retry the getMe call.
 */
private const val NUM_RETRIES = 3L
private const val RETRY_DELAY_MS = 2_000L

@Singleton
class UserRepository @Inject constructor(
    private val userService: UserService,
    private val settingsRepository: SettingsRepository,
    private val challengeRepository: ChallengeRepository,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val iterableAPi: IterableApi,
    private val prefsManager: SharedPreferencesManager,
    seeIPService: SeeIPService
) {
    /**
     * The JVM getter is renamed to currentUser so it does not clash with the explicit getUser
     * function below, which has the same JVM signature.
     */
    @get:JvmName("currentUser")
    var user: User? = null

    /**
     * The same value as user, for callers that read it as a getter.
     */
    fun getUser(): User? = user
    /**
     * A BehaviorSubject replays the last loaded user to new subscribers. refreshCurrentUserProfile
     * relies on this to get the user id.
     */
    private var userSubject = BehaviorSubject.create<User>()
    val onUserChanged: Observable<User> = userSubject

    /**
     * Starts as an empty Optional and is reset to empty on logout. It only ever holds the current
     * user's own profile.
     */
    private var profileResponseSubject: BehaviorSubject<Optional<ProfileResponse>> = BehaviorSubject.createDefault(Optional.empty())
    val profileResponseChanged: Observable<Optional<ProfileResponse>> = profileResponseSubject

    private var removedFriendSubject = BehaviorSubject.create<Boolean>()
    val removedFriend: Observable<Boolean> = removedFriendSubject

    private var userLoginSubject = PublishSubject.create<Unit>()
    val onUserLogin: Observable<Unit> = userLoginSubject

    // Falls back to "US" when the geo-IP lookup fails
    val userCountryCode: Single<String> = seeIPService
        .geoip()
        .toSingle()
        .map { it.countryCode ?: DEFAULT_COUNTRY_CODE }
        .onErrorReturnItem(DEFAULT_COUNTRY_CODE)
        .cache()

    /**
     * Recomputed on each read. It is true only when all five stored values are non-empty, which is
     * stricter than isUserLoggedIn.
     */
    val hasUserInCache: Boolean get() =
        !settingsRepository.apiToken.isEmpty() &&
                !settingsRepository.email.isEmpty() &&
                !settingsRepository.userToken.isEmpty() &&
                !settingsRepository.name.isEmpty() &&
                !settingsRepository.userId.isEmpty()

    /**
     * The tokens and email are saved and onUserLogin fires before the user is fetched. On failure,
     * authFailure clears stored data using the raw error before it is mapped to a backend login
     * error. The Completable finishes only after getMe has loaded the user.
     */
    fun login(email: String, password: String): Completable =
        userService.login(LoginRequest(email, password))
            .doOnSuccess { authResponse -> authSuccess(authResponse, email) }
            .doOnError(::authFailure)
            .onErrorResumeNext { Single.error(BackendExceptionFactory.extractBackendLoginError(it)) }
            .flatMapCompletable { fetchUserObservable() }

    /**
     * A token is overwritten only when the response has it. The email is always stored.
     */
    private fun authSuccess(authResponseWrapped: WrappedResponse<AuthResponse>, email: String) {
        authResponseWrapped.data?.apiToken?.let { settingsRepository.apiToken = it }
        authResponseWrapped.data?.userToken?.let { settingsRepository.userToken = it }
        settingsRepository.email = email
        userLoginSubject.onNext(Unit)
    }

    fun updateUser(): Completable =
        fetchUserObservable()

    /**
     * On final failure userFailure nulls the cached user and the error still reaches the caller.
     * ignoreElement drops the loaded value once the side effects have run.
     */
    private fun fetchUserObservable(): Completable =
        userService.getMe().retryWithDelay(NUM_RETRIES, RETRY_DELAY_MS)
            .doOnSuccess(::userSuccess)
            .doOnError(::userFailure)
            .ignoreElement()

    /**
     * Another user's profile is returned but never published. If no user is cached, the id
     * comparison fails, so nothing is published.
     */
    fun getUserProfile(userId: Int): Single<WrappedResponse<ProfileResponse>> =
        userService.getUserProfile(userId).doOnSuccess {
            it.data?.user?.id?.let { id ->
                if (id == user?.id) {
                    profileResponseSubject.onNext(Optional.of(it.data!!))
                }
            }
        }

    /**
     * Waits delayMs on the computation scheduler, then takes the current user from the replaying
     * subject, or waits until one is loaded, and fetches that user's profile.
     */
    fun refreshCurrentUserProfile(delayMs: Long = 0L): Completable =
        Completable.timer(delayMs, TimeUnit.MILLISECONDS, Schedulers.computation())
            .andThen(onUserChanged.firstOrError())
            .flatMap { getUserProfile(it.id) }
            .ignoreElement()

    /**
     * The password is sent twice, as password and confirmation. Unlike login, this neither fetches
     * the user nor maps the error.
     */
    fun register(email: String, password: String, name: String): Single<WrappedResponse<AuthResponse>> =
        userService.register(RegisterRequest(email, password, password, name))
            .doOnSuccess { authResponse -> authSuccess(authResponse, email) }
            .doOnError(::authFailure)

    fun forgotPassword(email: String): Completable =
        userService.forgotPassword(ForgotPasswordRequest(email))

    fun logoutUser() {
        user = null
        settingsRepository.clearUserInformation()
        challengeRepository.clearData()
        profileResponseSubject.onNext(Optional.empty())
    }

    /**
     * Clears stored credentials and challenge data, while userFailure only drops the cached user.
     */
    private fun authFailure(throwable: Throwable) {
        settingsRepository.clearUserInformation()
        challengeRepository.clearData()
        Timber.e(throwable)
    }

    /**
     * If the response has no data, userId and name become empty strings, nothing is published and
     * sharing is set to false.
     */
    private fun userSuccess(userWrappedResponse: WrappedResponse<User>) {
        user = userWrappedResponse.data

        settingsRepository.userId = user?.uuid ?: ""
        settingsRepository.name = user?.name ?: ""
        user?.let {
            userSubject.onNext(it)
            setFirebaseUserInfo(it)
            setFullStoryUserInfo(it)
            enablePushNotifications(it)
        }
        // Runs after userId is assigned above, so the per-user storage is keyed by the new id.
        prefsManager.initPerUserStorage(settingsRepository.userId)
        settingsRepository.initObservableSubjects()
        settingsRepository.isShareWithCommunityEnabled = user?.profile?.shareSelfies ?: false
    }

    private fun setFirebaseUserInfo(user: User) {
        firebaseCrashlytics.setUserId(user.uuid)
        firebaseCrashlytics.setCustomKey("user_email", user.email)
    }

    /**
     * Runs on every successful user load, including after each profile update, so push
     * registration repeats.
     */
    private fun enablePushNotifications(user: User) {
        iterableAPi.setEmail(user.email)
        iterableAPi.registerForPush()
    }

    private fun setFullStoryUserInfo(user: User) {
        FS.identify(user.id.toString(), mapOf(
            Pair("email", user.email),
            Pair("displayName", user.name)
        ))
    }

    private fun userFailure(throwable: Throwable) {
        Timber.e(throwable)
        user = null
    }

    /**
     * Needs only a non-empty API token. Compare with hasUserInCache.
     */
    fun isUserLoggedIn(): Boolean = !TextUtils.isEmpty(settingsRepository.apiToken)

    fun verify(email: String): Single<WrappedResponse<VerifyResponse>> = userService.verify(email)

    fun checkUsernameChanged(): Single<WrappedResponse<UsernameChangedResponse>> = userService.usernameChanged()

    /**
     * andThen subscribes to updateUser only after the update succeeds, so a failed update leaves
     * the cached user untouched.
     */
    fun updateProfile(username: String, location: String): Completable =
        getUpdateProfileCompletable(UpdateProfileRequest(username = username, location = location))
            .andThen(updateUser())

    fun updateName(name: String): Completable =
        getUpdateProfileCompletable(UpdateProfileRequest(name = name))
            .andThen(updateUser())

    fun updatePhoneNumber(phoneNumber: String): Completable =
        getUpdateProfileCompletable(UpdateProfileRequest(phoneNumber = phoneNumber))
            .andThen(updateUser())

    fun updateUsername(username: String): Completable =
        getUpdateProfileCompletable(UpdateProfileRequest(username = username))
            .andThen(updateUser())

    fun updateCity(city: String): Completable =
        getUpdateProfileCompletable(UpdateProfileRequest(location = city))
            .andThen(updateUser())

    fun updateMaxHeartRate(maxHeartRate: Int): Completable =
        getUpdateProfileCompletable(UpdateProfileRequest(hrMax = maxHeartRate))
            .andThen(updateUser())

    /**
     * Does not refetch the user, so the cached user and isShareWithCommunityEnabled keep their old
     * values until the next load.
     */
    fun updateShareWithCommunity(shareWithCommunity: Boolean): Completable =
        getUpdateProfileCompletable(UpdateProfileRequest(shareSelfies = shareWithCommunity))

    /**
     * Backend validation failures are converted by BackendExceptionFactory before they reach
     * callers.
     */
    private fun getUpdateProfileCompletable(updateProfileRequest: UpdateProfileRequest): Completable =
        userService.updateProfile(updateProfileRequest)
            .onErrorResumeNext { Completable.error(BackendExceptionFactory.extractBackendProfileValidationError(it)) }

    fun updateHideProfile(isPrivate: Boolean): Completable =
        getUpdateProfileCompletable(UpdateProfileRequest(isPrivate = isPrivate))
            .andThen(updateUser())

    fun uploadImage(bitmap: Bitmap): Completable {
        // toMediaTypeOrNull returns null only for a string it cannot parse, and this literal is
        // constant, so the non-null assertion holds.
        val imageBody: RequestBody = BitmapRequestBody("multipart/form-data".toMediaTypeOrNull()!!, bitmap)
        // The image travels in form field file as file.jpg, and the separate text field filename
        // carries pic.jpg.
        val file = MultipartBody.Part.createFormData("file", "file.jpg", imageBody)
        val imageName = MultipartBody.Part.createFormData("filename", "pic.jpg")

        return userService.uploadImage(file, imageName).andThen(updateUser())
    }

    /**
     * Unlike uploadImage, this does not refetch the user afterwards.
     */
    fun deleteImage(): Completable = userService.deleteImage()

    fun shareSelfie(
        bitmap: Bitmap,
        fileName: String,
        templateId: String
    ): Single<WrappedResponse<Selfie>> {
        val imageBody: RequestBody = BitmapRequestBody("multipart/form-data".toMediaTypeOrNull()!!, bitmap)
        val file = MultipartBody.Part.createFormData("file", fileName, imageBody)
        val imageName = MultipartBody.Part.createFormData("filename", fileName)
        // templateId is sent under the field name workout_uuid.
        val workoutUuid = MultipartBody.Part.createFormData("workout_uuid", templateId)
        return userService.shareSelfie(file, imageName, workoutUuid)
    }

    fun friends(page: Int, query: String): Single<List<SocialUser>> {
        // Pages are zero-based. For example, page 2 gives offset 2 × 25 = 50 with a limit of 25. A
        // response without data becomes an empty list.
        val offset = page* FRIENDS_PAGE_SIZE
        return userService.friends(offset, FRIENDS_PAGE_SIZE, query).map { it.data.orEmpty() }
    }

    fun removeFriend(userId: Int): Completable {
        // removedFriend replays true to later subscribers, and nothing here resets it.
        return userService.removeFriend(userId).doOnComplete{removedFriendSubject.onNext(true)}

    }

    /**
     * Always requests the first page, offset 0, with up to MEMBERS_AMOUNT (20) results.
     */
    fun search(username: String): Single<WrappedResponse<List<SocialUser>>> = userService.search(0, MEMBERS_AMOUNT, username)

    companion object {
        const val MEMBERS_AMOUNT = 20

        const val FRIENDS_PAGE_SIZE = 25
    }
}
