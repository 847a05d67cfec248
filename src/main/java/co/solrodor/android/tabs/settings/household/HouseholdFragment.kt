/*
 * Bottom sheet that lists household members, lets the user invite one by email and remove one
 * after a confirmation dialog. It renders view states from the view model. Content fills the
 * adapter and progress bar, sets label and button text from the free slots, and switches between
 * list mode and email-entry mode. Error opens a blocking dialog whose retry fetches again.
 * Recoverable errors come on a separate LiveData and show either a retry snackbar or an inline
 * field error. Rx subscriptions for remove clicks and the dialogs are held in disposables that are
 * released when the sheet closes.
 */
package co.solrodor.android.tabs.settings.household

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.solrodor.android.R
import co.solrodor.android.hideKeyboard
import co.solrodor.android.fragments.AnalyticsBottomSheetFragment
import co.solrodor.android.fragments.ErrorFragment
import co.solrodor.android.shared.RecoverableErrorState
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.tabs.settings.household.list.HouseholdAdapter
import co.solrodor.android.util.MirrorAlertDialogFragment
import co.solrodor.android.util.convertIntoWords
import co.solrodor.android.util.timberSubscribe
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_household.*
import timber.log.Timber

private const val ERROR_FRAGMENT = "errorFragment"

class HouseholdFragment : AnalyticsBottomSheetFragment("Household Members Sheet") {

    override val titleResource = R.string.household_members
    override val contentLayout = R.layout.fragment_household

    companion object {
        private const val ARG_FORCE_LOAD = "forceLoad"
        const val TAG = "HouseholdFragment"
        /**
         * The flag goes into the arguments so that onCreate starts a fetch; with the default false
         * this fragment starts none.
         */
        fun newInstance(forceLoad: Boolean = false) = HouseholdFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_FORCE_LOAD, forceLoad)
            }
        }
    }

    private lateinit var adapter: HouseholdAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory lambda runs on first access, so viewModel must not be read before injection in
     * onAttach has set viewModelFactory.
     */
    private val viewModel: HouseholdViewModel by viewModels { viewModelFactory }
    private var compositeDisposable = CompositeDisposable()
    private var errorDisposables = CompositeDisposable()
    private var householdRemoveDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked in onCreate, so the fetch runs once per fragment instance rather than on every
        // view recreation.
        if (arguments?.getBoolean(ARG_FORCE_LOAD) == true) {
            viewModel.fetchHouseholdMembers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        householdList.layoutManager = LinearLayoutManager(activity)
        adapter = HouseholdAdapter()
        householdList.adapter = adapter
        // Tapping outside the field leaves invitation mode through the view model, which answers
        // with a new Content state.
        main_content.setOnClickListener { viewModel.displayNormalMode() }
        // Both observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.viewStates.observe(viewLifecycleOwner, viewStateObserver)
        viewModel.errorStates.observe(viewLifecycleOwner, errorStateObserver)
        subscribeListeners()
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so after this call no
     * new subscription on these two composites stays active.
     */
    override fun onSheetClosed() {
        emailTextField.hideKeyboard()
        compositeDisposable.dispose()
        errorDisposables.dispose()
        householdRemoveDisposable?.dispose()
    }

    private fun subscribeListeners() {
        // The adapter emits a member with its list position, and each emission opens its own
        // confirmation dialog.
        compositeDisposable.add(adapter.onRemoveMember.observeOn(AndroidSchedulers.mainThread()).timberSubscribe { (member, position) ->
            val dialog = MirrorAlertDialogFragment.newInstance(
                getString(R.string.remove_member),
                getString(R.string.remove_member_message),
                getString(R.string.yes),
                getString(R.string.cancel)
            )

            // Only the latest dialog's subscription is kept; it is disposed on the first click, so
            // one dialog leads to at most one removal.
            householdRemoveDisposable = dialog.dialogClick.observeOn(AndroidSchedulers.mainThread()).timberSubscribe { clickResult ->
                householdRemoveDisposable?.dispose()
                dialog.dismiss()
                when (clickResult) {
                    MirrorAlertDialogFragment.Result.Positive -> {
                        // The position is passed on so the repository can reinsert the member at
                        // the same index if the request fails.
                        viewModel.removeMember(member, position)
                    }
                    else -> {
                        Timber.i("user canceled removing member")
                    }
                }
            }

            dialog.show(childFragmentManager, "mirrorAlertDialog")
        })
    }

    private fun switchToInvitationMode() {
        // The button starts disabled because the field was just cleared, and it is enabled again
        // once the text is non-empty.
        showAddMemberButton.isEnabled = false
        emailTextField.visibility = View.VISIBLE
        householdList.visibility = View.GONE
        sectionSeparator.visibility = View.GONE
        emailTextField.requestFocus()
        showAddMemberButton.setOnClickListener {
            viewModel.inviteMember(emailTextField.text.toString())
        }
        // Every edit also clears any earlier error on the field.
        emailTextField.onTextChanged = {
            showAddMemberButton.isEnabled = (emailTextField.text?.isNotEmpty() == true)
            emailTextField.setError(null)
        }
    }

    private fun switchToNormalMode() {
        emailTextField.visibility = View.GONE
        householdList.visibility = View.VISIBLE
        emailTextField.clearFocus()
        emailTextField.hideKeyboard()
        emailTextField.setError(null)
        // In list mode the button clears the field and asks for invite mode, which comes back as a
        // Content state with isInInvitationMode set.
        showAddMemberButton.setOnClickListener {
            emailTextField.setText("")
            viewModel.displayInviteMode()
        }
        // The listener is removed here, so the setText call in the button handler runs while no
        // listener is attached.
        emailTextField.onTextChanged = null
    }

    /**
     * Picks text from free slots, e.g. limit 5: 0 members gives remaining 5, the first branch; 3
     * members gives 2, the second; 5 members gives 0, the last branch with the button disabled. A
     * negative remainder also takes the last branch.
     */
    private fun handleRemainingMembers(remainingCount: Int, limitCount: Int) {
        if (remainingCount == limitCount) {
            memberText.text = String.format(getString(R.string.invite_members), remainingCount.convertIntoWords())
            showAddMemberButton.isEnabled = true
            showAddMemberButton.text = getString(R.string.send_invitation)
        } else if (remainingCount > 0) {
            val string = String.format(getString(R.string.invite_members_count), remainingCount.convertIntoWords())
            memberText.text = string
            showAddMemberButton.isEnabled = true
            showAddMemberButton.text = getString(R.string.invite_another)
        } else {
            val maxReached = String.format(getString(R.string.household_max_reached), limitCount.convertIntoWords())
            memberText.text = maxReached
            showAddMemberButton.text = getString(R.string.invite_another)
            showAddMemberButton.isEnabled = false
        }
    }

    private fun handleBlockingError() {
        val errorDialog = ErrorFragment.newInstance(getString(R.string.error_msg_medium),
                retryTitle = getString(R.string.try_again),
                finishOnDismiss = false)

        errorDisposables.add(errorDialog.retryClick.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
            // clear rather than dispose, so the composite stays usable for a later error dialog;
            // both the retry and the cancel subscription end here.
            errorDisposables.clear()
            errorDialog.dismiss()
            viewModel.fetchHouseholdMembers()
        })

        errorDisposables.add(errorDialog.cancelEvent.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
            errorDisposables.clear()
            errorDialog.dismiss()
            // Cancelling closes the household sheet as well as the error dialog.
            dismiss()
        })

        errorDialog.show(parentFragmentManager, "errorFragment")
    }

    private val viewStateObserver = Observer<HouseholdViewState> { viewState ->
        when (viewState) {
            is HouseholdViewState.Content -> {
                adapter.setData(viewState.members)
                // The bar shows members against the limit, e.g. 3 members with limit 5 fill three
                // fifths.
                progressBar.max = viewState.limit
                progressBar.progress = viewState.members.count()

                val remainingMembers = viewState.limit.minus(viewState.members.count())
                handleRemainingMembers(remainingMembers, viewState.limit)

                // The error is set before the mode switch, and switchToNormalMode clears it, so it
                // stays visible only in invitation mode.
                if (viewState.isEmailInvalid) {
                    emailTextField.setError(getString(R.string.invalid_email_address))
                }
                if (viewState.isInInvitationMode) {
                    switchToInvitationMode()
                } else {
                    switchToNormalMode()
                }
            }
            is HouseholdViewState.Error -> handleBlockingError()
        }
    }

    private val errorStateObserver = Observer<RecoverableErrorState> { errorState ->
        emailTextField.hideKeyboard()
        // Without a dialog window nothing is shown, though the keyboard has already been hidden.
        dialog?.window?.let { window ->
            when (errorState) {
                is HouseholdAddMemberError -> {
                    main_content.showErrorSnackbar(window.decorView, errorState, -2) {
                        // Retry sends the email kept in the error state again and returns to list
                        // mode.
                        viewModel.inviteMember(errorState.email)
                        switchToNormalMode()
                    }
                }
                is HouseholdRemoveMemberError -> {
                    main_content.showErrorSnackbar(window.decorView, errorState, -2) {
                        // Retry repeats the removal with the member and position stored in the
                        // error state.
                        viewModel.removeMember(errorState.member, errorState.position)
                        switchToNormalMode()
                    }
                }
                is HouseholdUserErrorState -> {
                    // This error is shown inline on the field, with no snackbar and no retry
                    // action.
                    emailTextField.setError(errorState.error)
                }
            }
        }
    }
}
