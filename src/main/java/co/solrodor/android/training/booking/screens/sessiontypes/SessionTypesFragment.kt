/*
 * Shows a list of session types, lets the user pick one and hands the pick to the activity-wide
 * booking model. On view creation it copies any saved type into the screen's view model, builds
 * the adapter around the current pick, listens for row taps, observes the view states and then
 * starts the fetch. A Content state fills the list and sets the next button, and an Error state
 * opens a dialog that cannot be dismissed without choosing retry, which fetches again. Tap
 * subscriptions live only as long as the view, while the retry subscription lives until the
 * fragment is destroyed.
 */
package co.solrodor.android.training.booking.screens.sessiontypes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.solrodor.android.R
import co.solrodor.android.fragments.ErrorFragment
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.training.booking.BookingViewModel
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_session_types.*

class SessionTypesFragment : MirrorFragment() {

  // Built in onViewCreated before sessionObserver is registered, because the observer calls
  // setData on it.
  private lateinit var sessionTypesAdapter: SessionTypesAdapter

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  private val viewModel: SessionTypesViewModel by viewModels { viewModelFactory }
  // Scoped to the activity, so a session type saved earlier outlives this fragment and is used
  // when there is no local selection.
  private val bookingViewModel: BookingViewModel by activityViewModels { viewModelFactory }

  // Holds the row-tap subscription and is cleared with each view.
  private val compositeDisposable = CompositeDisposable()
  // Holds the retry subscription of the error dialog. It is emptied on each retry and disposed
  // only in onDestroy.
  private val errorDisposable = CompositeDisposable()

  // Maps each view state onto the loading view, the list and the next button.
  private val sessionObserver = Observer<SessionTypeViewState> {
    when (it) {
      is SessionTypeViewState.Loading -> loadingView.visibility = View.VISIBLE
      is SessionTypeViewState.Content -> {
        loadingView.visibility = View.GONE
        sessionTypesAdapter.setData(it.sessionRows)
        // The flag is true only when the view model already had a selection when the response
        // arrived.
        nextButton.isEnabled = it.isNextButtonEnabled
      }
      is SessionTypeViewState.Error -> showErrorForSessionTypes()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = inflater.inflate(R.layout.fragment_session_types, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Copies a saved type in before the fetch when nothing is picked locally, so the Content state
    // arrives with the next button already enabled.
    if (viewModel.selectedTypeSession == null) {
      bookingViewModel.sessionType?.let { viewModel.selectedTypeSession = it }
    }
    sessionTypesRecyclerView.layoutManager = LinearLayoutManager(activity)
    sessionTypesAdapter =
        SessionTypesAdapter(viewModel.selectedTypeSession ?: bookingViewModel.sessionType, requireContext())
    sessionTypesRecyclerView.adapter = sessionTypesAdapter
    // With no item animator, rows replaced by setData change without animation.
    sessionTypesRecyclerView.itemAnimator = null
    compositeDisposable.add(
        sessionTypesAdapter.onSessionTypeSelected
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
              // Storing the pick in the view model rather than in the fragment keeps it across
              // view recreation.
              viewModel.selectedTypeSession = it
              nextButton.isEnabled = true
            }
    )

    // Registered before the fetch, so the Loading state set by fetchSessionTypes is shown.
    viewModel.sessionTypesResponse.observe(viewLifecycleOwner, sessionObserver)
    viewModel.fetchSessionTypes()
    nextButton.setOnClickListener {
      // The local selection is checked first. With neither set, the click does nothing.
      val sessionType = viewModel.selectedTypeSession ?: bookingViewModel.sessionType
      sessionType?.let { selectedSession ->
        bookingViewModel.saveSessionType(selectedSession)
        bookingViewModel.fetchForm()
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Using clear rather than dispose leaves the container usable for the subscription made when
    // the view is created again.
    compositeDisposable.clear()
  }

  override fun onDestroy() {
    super.onDestroy()

    compositeDisposable.clear()
    // After dispose, anything later added to errorDisposable is disposed at once.
    errorDisposable.dispose()
  }

  private fun showErrorForSessionTypes() {
    loadingView.visibility = View.GONE
    val errorFragment = ErrorFragment.newInstance(cancelable = false)
    val retryClickSubscription =
        errorFragment.retryClick.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
          // Dropping the old subscription first means that a later error dialog does not leave an
          // earlier retry listener behind.
          errorDisposable.clear()

          errorFragment.dismiss()
          viewModel.fetchSessionTypes()
        }

    errorDisposable.add(retryClickSubscription)
    // If the fragment has no fragment manager, the dialog is not shown and the screen stays
    // without a loading view.
    fragmentManager?.let { errorFragment.show(it, ERROR_FRAGMENT_TAG) }
  }

  companion object {

    const val TAG = "SessionTypesFragment"
    private const val ERROR_FRAGMENT_TAG = "SESSION_TYPES_ERROR_FRAGMENT"
    fun newInstance() = SessionTypesFragment()
  }
}
