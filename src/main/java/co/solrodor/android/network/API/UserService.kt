/*
 * Retrofit endpoints for accounts and users: login, signup, email verification, the current user's
 * profile, picture and survey, household members, friends, search and selfie sharing. Single calls
 * emit a wrapped body, and Completable calls only report success or failure. Several methods share
 * a path and differ only in body type: two on v2/user/family/ and two on v2/user/me/.
 */
package co.solrodor.android.network.API

import co.solrodor.android.accountcreation.UpdateProfileRequest
import co.solrodor.android.auth.model.AuthResponse
import co.solrodor.android.auth.model.ForgotPasswordRequest
import co.solrodor.android.auth.model.LoginRequest
import co.solrodor.android.auth.model.RegisterRequest
import co.solrodor.android.auth.model.User
import co.solrodor.android.auth.model.VerifyResponse
import co.solrodor.android.model.UsernameChangedResponse
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.postworkout.model.Selfie
import co.solrodor.android.survey.models.requests.SaveSurveyRequest
import co.solrodor.android.survey.models.responses.Gender
import co.solrodor.android.survey.models.responses.Survey
import co.solrodor.android.tabs.activities.model.ProfileResponse
import co.solrodor.android.tabs.activities.model.SocialUser
import co.solrodor.android.tabs.settings.household.models.AddHouseholdMemberRequest
import co.solrodor.android.tabs.settings.household.models.HouseholdResponse
import co.solrodor.android.tabs.settings.household.models.RemoveHouseholdMemberRequest

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {
    @POST("v2/account/login/")
    fun login(@Body login: LoginRequest): Single<WrappedResponse<AuthResponse>>

    @POST("v2/account/signup/")
    fun register(@Body register: RegisterRequest): Single<WrappedResponse<AuthResponse>>

    @GET("v2/account/{email}/verify/")
    fun verify(@Path("email") email: String): Single<WrappedResponse<VerifyResponse>>

    @GET("v2/user/me/")
    fun getMe(): Single<WrappedResponse<User>>

    @POST("v2/user/forgot_password/")
    fun forgotPassword(@Body request: ForgotPasswordRequest): Completable

    @GET("v2/user/family/")
    fun householdMembers(): Single<WrappedResponse<HouseholdResponse>>

    /**
     * Adding and removing members use the same PATCH path; the two calls differ only by the
     * request body they send.
     */
    @PATCH("v2/user/family/")
    fun addHouseholdMember(
        @Body update: AddHouseholdMemberRequest
    ): Completable

    @PATCH("v2/user/family/")
    fun removeHouseholdMember(
        @Body update: RemoveHouseholdMemberRequest
    ): Completable

    @DELETE("v2/user/me/pic/")
    fun deleteImage(): Completable

    @Multipart
    @POST("v2/user/me/pic/")
    fun uploadImage(
        @Part body: MultipartBody.Part,
        @Part name: MultipartBody.Part
    ): Completable

    @GET("v2/user/{id}/")
    fun getUserProfile(@Path("id") id: Int): Single<WrappedResponse<ProfileResponse>>

    /**
     * Profile edits and survey answers both PATCH the current user; only the body type differs.
     */
    @PATCH("v2/user/me/")
    fun updateProfile(@Body update: UpdateProfileRequest): Completable

    @PATCH("v2/user/me/")
    fun saveSurvey(@Body update: SaveSurveyRequest): Completable

    @GET("v2/user/survey/")
    fun survey(): Single<WrappedResponse<Survey>>

    @GET("v2/user/gender/")
    fun genders(): Single<WrappedResponse<List<Gender>>>

    /**
     * Paged by offset and limit and filtered by the query text; offset 0 with limit 10 asks for
     * the first ten results.
     */
    @GET("v2/user/friends/")
    fun friends(@Query("offset") offset: Int, @Query("limit") limit: Int, @Query("query") query: String): Single<WrappedResponse<List<SocialUser>>>

    @DELETE("v2/user/friends/{id}/")
    fun removeFriend(@Path("id") userId: Int): Completable

    /**
     * Uses the same offset, limit and query parameters as friends, on the search path.
     */
    @GET("v2/user/search/")
    fun search(@Query("offset") offset: Int, @Query("limit") limit: Int, @Query("query") query: String): Single<WrappedResponse<List<SocialUser>>>

    @GET("v2/user/display_name_change/")
    fun usernameChanged(): Single<WrappedResponse<UsernameChangedResponse>>

    /**
     * Sends the image, its name and the workout id as three separate caller-built parts and emits
     * the created Selfie.
     */
    @Multipart
    @POST("v2/selfies/")
    fun shareSelfie(
        @Part body: MultipartBody.Part,
        @Part name: MultipartBody.Part,
        @Part workoutId: MultipartBody.Part
    ): Single<WrappedResponse<Selfie>>
}
