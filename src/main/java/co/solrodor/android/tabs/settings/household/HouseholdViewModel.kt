/*
 * Drives the household settings screen by publishing HouseholdViewState values through LiveData. A
 * repository change stream subscribed in init replaces members and limit, while user actions call
 * the repository, run the work on an io thread where subscribeOn is set, and come back on the main
 * thread to update state, track analytics or raise errors. Every Content update is built by
 * copying contentState, so flags set by one action survive the others. If an Error is showing, the
 * next update starts from a default Content instead.
 */
package co.solrodor.android.tabs.settings.household

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.R
import co.solrodor.android.analytics.events.datacollection.HouseholdInviteSent
import co.solrodor.android.analytics.events.datacollection.HouseholdMemberRemoval
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.network.BackendException
import co.solrodor.android.network.MirrorHttpException
import co.solrodor.android.tabs.settings.household.list.HouseholdMember
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.EmailValidator
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Only the repository changes data; the other dependencies validate input, resolve strings and
 * record analytics.
 */
class HouseholdViewModel @Inject constructor(
    private val householdRepository: HouseholdRepository,
    private val emailValidator: EmailValidator,
    private val analyticsManager: AnalyticsManager,
    private val userRepository: UserRepository,
    private val resources: StringResourceResolver
) : BaseViewModel() {

    /**
     * viewStates is this same object cast to LiveData, so observers see every value written here.
     */
    val viewStatesInternal = MutableLiveData<HouseholdViewState>()
    val viewStates = viewStatesInternal as LiveData<HouseholdViewState>

    init {
        compositeDisposable.add(
            timberSubscribe(
                householdRepository.onHouseholdsChanged
                    .observeOn(AndroidSchedulers.mainThread())
            ) {
                // Other repository states are ignored. A change event copies members and limit
                // into the current Content, so isInInvitationMode and isEmailInvalid carry over.
                if (it is HouseholdRepositoryState.HouseholdsChanged) {
                    viewStatesInternal.value = contentState.copy(
                        members = it.members,
                        limit = it.limit
                    )
                }
            }
        )
    }

    fun fetchHouseholdMembers() {
        compositeDisposable.add(
            householdRepository.fetchMembers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {},
                    {
                        Timber.e(it)
                        // Failure replaces the whole screen state with Error and drops the current
                        // Content. Success does nothing here, because members and limit are set
                        // only by the init subscription.
                        viewStatesInternal.value =
                                HouseholdViewState.Error(resources.getString(R.string.error_fetching_members))
                    }
                )
        )
    }

    fun inviteMember(email: String) {
        val cleanedEmail = email.trim()
        if (!emailValidator.isValidEmail(cleanedEmail)) {
            // Stays in invitation mode so the error can be shown. If an Error is showing, this
            // yields a Content with no members, limit 0 and both flags true.
            viewStatesInternal.value =
                    contentState.copy(isEmailInvalid = true, isInInvitationMode = true)
        } else {
            compositeDisposable.add(
                householdRepository.addMember(
                    HouseholdMember(
                        cleanedEmail,
                        HouseholdMember.Status.INVITED
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // copy clears only isInInvitationMode, so the other Content fields,
                            // including isEmailInvalid, carry over.
                            displayNormalMode()
                            // The inviter email is null when userRepository has no user.
                            analyticsManager.track(
                                HouseholdInviteSent(
                                    cleanedEmail,
                                    userRepository.user?.email
                                )
                            )
                        },
                        {
                            // Only these two error types reach raiseError; any other failure
                            // leaves the view state unchanged.
                            when (it) {
                                is BackendException.HouseholdError -> {
                                    raiseError(HouseholdUserErrorState(it.errorMessage))
                                }
                                is MirrorHttpException -> {
                                    raiseError(HouseholdAddMemberError(email))
                                }
                            }
                        }
                    )
            )
        }
    }

    /**
     * The position goes to the repository and, on a MirrorHttpException, into the error along with
     * the member.
     */
    fun removeMember(member: HouseholdMember, position: Int) {
        compositeDisposable.add(
            householdRepository.removeMember(member, position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The last argument records whether the removed entry still had INVITED
                        // status.
                        analyticsManager.track(
                            HouseholdMemberRemoval(
                                member.email,
                                userRepository.user?.email,
                                member.status == HouseholdMember.Status.INVITED
                            )
                        )
                    },
                    {
                        when (it) {
                            is BackendException.HouseholdError -> {
                                raiseError(HouseholdUserErrorState(it.errorMessage))
                            }
                            is MirrorHttpException -> {
                                raiseError(HouseholdRemoveMemberError(member, position))
                            }
                        }
                    }
                )
        )
    }

    /**
     * Both mode switches start from contentState, so they also turn a showing Error into a default
     * Content.
     */
    fun displayInviteMode() {
        viewStatesInternal.value = contentState.copy(isInInvitationMode = true)
    }

    fun displayNormalMode() {
        viewStatesInternal.value = contentState.copy(isInInvitationMode = false)
    }

    // Current content state, or an empty one when another state is shown
    private val contentState: HouseholdViewState.Content
            get() = viewStatesInternal.value as? HouseholdViewState.Content
            ?: HouseholdViewState.Content()
}
