/*
 * Collects a client's name, phone number, equipment picks and an optional note for a training
 * session, then hands the result to the booking state shared across the activity. onViewCreated
 * sets up the equipment grid, the next button and the view-state observer. A click clears field
 * errors, builds a request from the form and from bookingViewModel in setupTraining, then calls
 * createTraining. statesObserver turns each resulting state into field errors, an error dialog or
 * a saved training. Typed text and equipment picks are copied into the screen ViewModel on save
 * and read back on restore, so they survive recreation.
 */
package co.solrodor.android.training.booking.screens.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.training.booking.BookingViewModel
import co.solrodor.android.training.booking.screens.BookingBannerPresenter
import co.solrodor.android.training.booking.screens.BookingErrorFragment
import co.solrodor.android.util.timberSubscribe
import com.solrodor.launcher.util.GridSpacingItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_confirm_your_info.view.*
import kotlinx.android.synthetic.main.fragment_confirm_your_info.view.confirm_your_info_next_button as confirmYourInfoNextButton
import kotlinx.android.synthetic.main.fragment_confirm_your_info.view.equipment_recycler_view as equipmentRecyclerView
import kotlinx.android.synthetic.main.fragment_confirm_your_info.view.last_name_text_field as lastNameTextField
import kotlinx.android.synthetic.main.fragment_confirm_your_info.view.name_text_field as nameTextField
import kotlinx.android.synthetic.main.fragment_confirm_your_info.view.note_text_field as noteTextField
import kotlinx.android.synthetic.main.fragment_confirm_your_info.view.phone_number_text_field as phoneNumberTextField
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class ConfirmYourInfoFragment : MirrorFragment() {

    companion object {
        const val TAG = "ConfirmYourInfoFragment"
        fun newInstance() = ConfirmYourInfoFragment()
    }

    /**
     * Both view models below are created lazily through this factory, so it must be injected
     * before onViewCreated first reads either of them.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: ConfirmYourInfoViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped, so it holds the session type, date, calendar, trainer name and forms shared
     * with other fragments of the same activity.
     */
    private val bookingViewModel: BookingViewModel by activityViewModels { viewModelFactory }

    /**
     * Kept apart from compositeDisposable because it holds only the error dialog's click
     * subscription, which it clears itself on the first click rather than in onDestroyView.
     */
    private val errorDisposable = CompositeDisposable()
    private val compositeDisposable = CompositeDisposable()

    private val numberOfColumns = 2
    private val gridSpacing = 24

    /**
     * Produces the month name, day and year, then "at" and a 12-hour time with AM/PM, always in US
     * English, for the duplicate-session message.
     */
    private val dateFormatter = SimpleDateFormat("MMMM d, yyyy 'at' h:mm a", Locale.US)
    private lateinit var confirmYourInfoAdapter: ConfirmYourInfoAdapter
    /**
     * Current equipment selection. Each adapter emission replaces the whole list rather than
     * merging into it.
     */
    var equipment: ArrayList<String> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirm_your_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeded from the ViewModel, so a selection kept across recreation is still sent if the
        // user never touches the grid again.
        equipment  = viewModel.equipment

        confirmYourInfoAdapter = ConfirmYourInfoAdapter(requireContext())
        requireView().equipmentRecyclerView.apply {
            adapter = confirmYourInfoAdapter
            layoutManager = GridLayoutManager(context, numberOfColumns)
            addItemDecoration(GridSpacingItemDecoration(numberOfColumns, gridSpacing, true))
            itemAnimator = null
        }

        // The adapter emits the full selection list on every change. The subscription is cleared
        // in onDestroyView so it does not outlive the view.
        compositeDisposable.add(confirmYourInfoAdapter.onEquipmentChanged
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { equipment = it}
        )

        // Order matters here. Old errors are cleared first, so only errors from this attempt are
        // shown. The request is handed to viewModel before createTraining is called.
        requireView().confirmYourInfoNextButton.setOnClickListener {
            removeErrorsFromTextFields()
            setupTraining()
            viewModel.createTraining()
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, and a
        // recreated view can register it again.
        viewModel.viewStates.observe(viewLifecycleOwner, statesObserver)

        val bannerPresenter = BookingBannerPresenter(view)
        bannerPresenter.fillSessionInformation(bookingViewModel)
        // Must run after the adapter is created above, because it pushes option data and the saved
        // selection into it.
        fillFormInformation()
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the same CompositeDisposable can take new subscriptions
        // when the view is created again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Shows the error dialog in the child fragment manager. On the first click the subscription is
     * cleared, so later clicks do nothing, and the booking flow steps back.
     */
    private fun showError(message: String) {
        val title = getString(R.string.booking_error)
        val buttonText = getString(R.string.choose_another_session)
        BookingErrorFragment.newInstance(title, message, buttonText)
            .apply {
                errorDisposable.add(click
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe {
                        errorDisposable.clear()
                        bookingViewModel.goBack()
                    }
                )
                show(childFragmentManager, "BOOKING_ERROR_FRAGMENT")
            }
    }

    private fun setupTraining() {
        val selectedDate = bookingViewModel.selectedDate
        // A missing session type gives -1 for both the id and the duration.
        val sessionId = bookingViewModel.sessionType?.id ?: -1
        val sessionName = bookingViewModel.sessionType?.name
        val selectedCalendarId = bookingViewModel.selectedCalendarId
        val firstName = requireView().nameTextField.text.toString()
        val lastName = requireView().lastNameTextField.text.toString()
        val phoneNumber = requireView().phoneNumberTextField.text.toString()
        val duration = bookingViewModel.sessionType?.duration ?: -1

        val equipmentForm = bookingViewModel.equipmentForm
        // A missing form gives key 0. The same holds for the note form below.
        val equipmentFormkey = equipmentForm?.id ?: 0
        // Picks are joined with commas and no spaces, for example ["Mat", "Bands"] gives
        // "Mat,Bands". An empty selection gives "".
        val equipmentFormValue = equipment.joinToString(separator = ",")

        val notesForm = bookingViewModel.noteForm
        val notesFormKey = notesForm?.id ?: 0
        val notesFormValue = requireView().noteTextField.text.toString()

        viewModel.initTrainingRequest(
            selectedDate,
            sessionId,
            sessionName,
            selectedCalendarId,
            firstName,
            lastName,
            phoneNumber,
            duration,
            Pair(equipmentFormkey, equipmentFormValue),
            Pair(notesFormKey, notesFormValue)
        )
    }

    private fun fillFormInformation() {
        requireView().nameTextField.setText(viewModel.firstName ?: "")
        requireView().lastNameTextField.setText(viewModel.lastName ?: "")
        requireView().phoneNumberTextField.setText(viewModel.phoneNumber ?: "")
        requireView().selectEquipmentTextView.setText(bookingViewModel.equipmentForm?.name ?: "")
        // Options are wrapped in FormFieldState, and there are none if no equipment form exists.
        // The kept selection is applied before notifyDataSetChanged redraws the grid.
        confirmYourInfoAdapter.setData((bookingViewModel.equipmentForm?.options ?: emptyList()).map { FormFieldState(it) })
        confirmYourInfoAdapter.selectedEquipment = viewModel.equipment
        confirmYourInfoAdapter.notifyDataSetChanged()

        requireView().noteTextField.hint = bookingViewModel.noteForm?.name ?: ""
        // The note field is hidden entirely when the booking has no note form.
        requireView().noteTextField.visibility = if (bookingViewModel.noteForm == null) View.GONE else View.VISIBLE
    }

    private fun removeErrorsFromTextFields() {
        requireView().nameTextField.setError(null)
        requireView().lastNameTextField.setError(null)
        requireView().phoneNumberTextField.setError(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // view can be null if state is saved after the view is destroyed. In that case only the
        // equipment list is copied.
        view?.let {
            viewModel.firstName = it.nameTextField.text.toString()
            viewModel.lastName = it.lastNameTextField.text.toString()
            viewModel.phoneNumber = it.phoneNumberTextField.text.toString()
        }
        viewModel.equipment = equipment
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Runs after the framework restores view state, so non-null ViewModel values overwrite
        // whatever the fields restored.
        super.onViewStateRestored(savedInstanceState)
        viewModel.firstName?.let { requireView().nameTextField.setText(it) }
        viewModel.lastName?.let { requireView().lastNameTextField.setText(it) }
        viewModel.phoneNumber?.let { requireView().phoneNumberTextField.setText(it) }
    }

    /**
     * Loading does nothing. Validation errors mark one field each. Content passes the created
     * training and its request to bookingViewModel for saving.
     */
    private val statesObserver = Observer<ConfirmYourInfoViewState> { state ->
        when (state) {
            ConfirmYourInfoViewState.Loading -> {
            }
            is ConfirmYourInfoViewState.Error -> {
                when (state.errorType) {
                    is ConfirmInfoErrorState.FirstNameRequirementsNotMetState ->
                        requireView().nameTextField
                            .setError(resources.getString(R.string.first_name_error))
                    ConfirmInfoErrorState.LastNameRequirementsNotMetState ->
                        requireView().lastNameTextField
                            .setError(resources.getString(R.string.last_name_error))
                    ConfirmInfoErrorState.PhoneRequirementsNotMetState ->
                        requireView().phoneNumberTextField
                            .setError(resources.getString(R.string.phone_empty_error))
                    ConfirmInfoErrorState.PhoneInvalidState ->
                        requireView().phoneNumberTextField
                            .setError(resources.getString(R.string.invalid_phone_error))
                    // The message is filled with the selected trainer's name and the selected date
                    // formatted by dateFormatter.
                    ConfirmInfoErrorState.DuplicateSessionEvent ->
                        showError(
                            resources.getString(
                                R.string.duplicate_session_error,
                                bookingViewModel.selectedTrainerName,
                                dateFormatter.format(bookingViewModel.selectedDate)
                            )
                        )
                    // An error with no specific type falls back to the general error dialog.
                    null ->
                        showError(resources.getString(R.string.general_error))
                }
            }
            is ConfirmYourInfoViewState.Content -> bookingViewModel.saveTraining(
                training = state.training,
                trainingRequest = state.trainingRequest
            )
        }
    }
}
