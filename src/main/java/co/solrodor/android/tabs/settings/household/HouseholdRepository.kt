/*
 * Singleton holding the household members and limit in memory, kept in step with the user service.
 * After each change it publishes a fresh copy on a BehaviorSubject, so a new subscriber gets the
 * latest state at once. A fetch replaces the list, an add appends after the server confirms, and a
 * remove drops the member before the request and reinserts it if the request fails. Add and remove
 * errors are mapped through the household error handlers.
 */
package co.solrodor.android.tabs.settings.household

import co.solrodor.android.network.API.UserService
import co.solrodor.android.tabs.settings.household.list.HouseholdMember
import co.solrodor.android.tabs.settings.household.models.AddHouseholdMemberRequest
import co.solrodor.android.tabs.settings.household.models.RemoveHouseholdMemberRequest

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HouseholdRepository @Inject constructor(private val userService: UserService) {
    /**
     * Emitted states get a copy made with toMutableList, so subscribers never share this list.
     */
    var members: MutableList<HouseholdMember> = mutableListOf()
    /**
     * Used until the first successful fetch replaces it.
     */
    private var limit: Int = 5

    private var householdChangeSubject = BehaviorSubject.create<HouseholdRepositoryState>()
    val onHouseholdsChanged: Observable<HouseholdRepositoryState> = householdChangeSubject

    fun fetchMembers(): Completable {
        return userService
            .householdMembers()
            .doOnSuccess {
                // A null response or data leaves the list and limit unchanged and emits nothing.
                val data = it?.data ?: return@doOnSuccess

                // Parent entries are dropped; accepted members come before invites, so list
                // positions follow that order.
                val acceptedMembers = data.members
                    .filter { !it.isParent }
                    .map { HouseholdMember(it.email, HouseholdMember.Status.ACCEPTED) }

                val invitedMembers = data.invites
                    .map { HouseholdMember(it.email, HouseholdMember.Status.INVITED) }

                val allMembers = acceptedMembers + invitedMembers
                members.clear()
                members.addAll(allMembers)
                limit = data.limit
                householdChangeSubject.onNext(HouseholdRepositoryState.HouseholdsChanged(members.toMutableList(), limit))
            }
            .ignoreElement()
    }

    fun addMember(member: HouseholdMember): Completable {
        return userService
            .addHouseholdMember(AddHouseholdMemberRequest(member.email))
            .doOnComplete {
                members.add(member)
                householdChangeSubject.onNext(HouseholdRepositoryState.HouseholdsChanged(members.toMutableList(), limit))
            }
            .onErrorResumeNext(AddMemberErrorHandler)
    }

    fun removeMember(member: HouseholdMember, position: Int): Completable {
        // Matched by email, so the caller's instance need not be the stored one; if none matches,
        // no request is made and the result just completes.
        val member = members.find { it.email == member.email }
        if (member != null) {
            // Remove locally right away and put the member back if the request fails
            members.remove(member)
            householdChangeSubject.onNext(HouseholdRepositoryState.HouseholdsChanged(members.toMutableList(), limit))
            return userService
                .removeHouseholdMember(RemoveHouseholdMemberRequest(member.email))
                .doOnError {
                    // The member goes back at the caller's index, and the restored list is emitted
                    // before the error is mapped.
                    members.add(position, member)
                    householdChangeSubject.onNext(HouseholdRepositoryState.HouseholdsChanged(members.toMutableList(), limit))
                }
                .onErrorResumeNext(RemoveMemberErrorHandler)
        }
        return Completable.complete()
    }
}
