/*
 * Wraps FriendsService calls and broadcasts side events. A successful invite by id emits the
 * invitee id on inviteSent, and accepting or denying a request emits on onFriendRequestsChanged.
 * Being a singleton, all injected users share these streams. PublishSubjects replay nothing, so
 * only subscribers present at emission see an event.
 */
package co.solrodor.android.tabs.activities.friends

import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.tabs.activities.model.FriendRequest
import co.solrodor.android.tabs.activities.model.FriendRequestAction

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FriendsRepository @Inject constructor(private val friendsService: FriendsService) {

    private val friendRequestsChangedSubject = PublishSubject.create<Unit>()
    /**
     * Cast to Observable so callers can subscribe but not push events.
     */
    val onFriendRequestsChanged = friendRequestsChangedSubject as Observable<Unit>

    private val inviteSentSubject = PublishSubject.create<Int>()
    val inviteSent: Observable<Int> = inviteSentSubject

    /**
     * A null data payload becomes an empty list.
     */
    fun getFriendRequests(): Single<List<FriendRequest>> = friendsService.getFriendRequests().map { it.data.orEmpty() }

    fun sendInviteByEmail(email: String): Single<WrappedResponse<FriendRequest>> {
        return friendsService.sendInvite(FriendRequestBody(email=email))
    }

    fun sendReferralByEmail(email: String): Completable {
        return friendsService.sendReferral(FriendRequestBody(email=email))
    }

    /**
     * The id is published only after the request succeeds, and only if the returned Single is
     * subscribed.
     */
    fun sendInviteById(id: Int): Single<WrappedResponse<FriendRequest>> {
        return friendsService
                .sendInvite(FriendRequestBody(id = id))
                .doOnSuccess { inviteSentSubject.onNext(id) }
    }

    fun accept(friendRequestId: Int): Completable {
        // The change event fires on completion, on whichever thread the service completes.
        return friendsService.completeInvite(friendRequestId, FriendRequestAction.Accept).doOnComplete {
            friendRequestsChangedSubject.onNext(Unit)
        }
    }

    fun deny(friendRequestId: Int): Completable {
        return friendsService.completeInvite(friendRequestId, FriendRequestAction.Deny).doOnComplete {
            friendRequestsChangedSubject.onNext(Unit)
        }
    }
}
