/*
 * Bottom sheet for choosing the trainer of a booking. The activity-scoped view model's
 * trainersForSession list fills the adapter, with spinnerTrainerSelection as the checked row, and
 * an empty list makes the view model filter trainers instead. A tap from the adapter is delayed on
 * the main thread, written back to spinnerTrainerSelection, re-emitted on trainerSelected, and
 * then the sheet is dismissed. That subscription lives from onCreate to onDestroy.
 */
package co.solrodor.android.training.booking.screens.calendar.trainers

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.fragments.BaseBottomSheetFragment
import co.solrodor.android.training.booking.BookingViewModel
import co.solrodor.android.training.booking.services.acuity.Calendar
import co.solrodor.android.util.timberSubscribe
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TrainersFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity scope means the stored selection is read by the next instance of this sheet and by
     * other users of the same view model.
     */
    private val bookingViewModel by activityViewModels<BookingViewModel> { viewModelFactory }
    private val adapter = TrainersAdapter()
    private val disposeBag = CompositeDisposable()

    private val onSpinnerTrainerSelected = PublishSubject.create<Optional<Calendar>>()
    val trainerSelected: Observable<Optional<Calendar>> = onSpinnerTrainerSelected

    override val contentLayout: Int
        get() = R.layout.fragment_trainers

    override val titleResource: Int
        get() = R.string.select_trainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The 700 ms delay lets the new check mark show before dismissal; several taps within it
        // each run the handler and dismiss once more.
        disposeBag.add(
            adapter
                .onTrainerSelected
                .delay(DELAY_TIME, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .timberSubscribe { trainerOptional ->
                    bookingViewModel.spinnerTrainerSelection = (
                        if (trainerOptional.isPresent) trainerOptional.get() else null
                    )
                    // Emitted after the view model is updated, so a subscriber reading
                    // spinnerTrainerSelection sees the new value.
                    onSpinnerTrainerSelected.onNext(trainerOptional)
                    dismiss()
                }
        )
    }

    override fun onAttach(context: Context) {
        // Injects viewModelFactory before anything can resolve bookingViewModel, whose lazy
        // delegate needs the factory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.trainerList).adapter = adapter
        view.findViewById<RecyclerView>(R.id.trainerList).layoutManager = LinearLayoutManager(activity)

        bookingViewModel.trainersForSession.observe(viewLifecycleOwner, Observer { trainers ->
            if (trainers.isNotEmpty()) {
                adapter.setData(trainers, bookingViewModel.spinnerTrainerSelection)
            } else {
                // If filtering posts a new list to trainersForSession, this observer receives it
                // and fills the adapter.
                bookingViewModel.filterTrainersForSession()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the delayed subscription, so a pending tap can no longer update the view model
        // or dismiss after destruction.
        disposeBag.clear()
    }

    companion object {
        const val TAG = "TrainersFragment"
        private const val DELAY_TIME = 700L

        fun newInstance(): TrainersFragment {
            return TrainersFragment()
        }
    }
}
