/*
 * Retrofit definition of the friend request endpoints: listing requests, sending an invite or
 * referral with a FriendRequestBody, and settling a request by PATCH on its id. Listing and
 * inviting return WrappedResponse payloads, while referral and settling report only success or
 * failure.
 */
package co.solrodor.android.tabs.activities.friends

import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.tabs.activities.model.FriendRequest
import co.solrodor.android.tabs.activities.model.FriendRequestAction

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface FriendsService {

    @GET("v2/friend_requests/")
    fun getFriendRequests(): Single<WrappedResponse<List<FriendRequest>>>

    @POST("v2/friend_requests/")
    fun sendInvite(@Body email: FriendRequestBody): Single<WrappedResponse<FriendRequest>>

    @POST("v2/friend_requests/referral/")
    fun sendReferral(@Body email: FriendRequestBody): Completable

    /**
     * The path id is the friend request's id; the body carries the action, Accept or Deny as
     * FriendsRepository uses it.
     */
    @PATCH("v2/friend_requests/{id}/")
    fun completeInvite(@Path("id") friendRequestId: Int, @Body action: FriendRequestAction): Completable
}
