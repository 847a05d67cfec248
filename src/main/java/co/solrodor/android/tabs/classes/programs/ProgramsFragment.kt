/*
 * Shows the list of programs. onCreate gets ProgramsViewModel through the injected factory, and
 * onCreateView binds the list and the progress bar. onViewCreated then attaches a GalleryAdapter,
 * observes the view model's gallery state and starts the fetch. A success state fills the adapter
 * and swaps the progress bar for the list, and a tapped item opens ProgramDetailActivity.
 */
package co.solrodor.android.tabs.classes.programs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.home.classes.gallery.GalleryAdapter
import co.solrodor.android.home.classes.gallery.GalleryViewState
import co.solrodor.android.home.classes.programs.ProgramDetailActivity
import co.solrodor.android.util.timberSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class ProgramsFragment : MirrorFragment("Program") {

    /**
     * Must be injected before onCreate runs, because onCreate reads it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var programsViewModel: ProgramsViewModel
    private lateinit var programs: RecyclerView
    private lateinit var galleryAdapter: GalleryAdapter
    private lateinit var progressBar: ProgressBar
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment rather than its view, so the view model and its last gallery
        // state outlive a re-created view.
        programsViewModel = ViewModelProviders.of(this, viewModelFactory)[ProgramsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_programs, container, false).apply {
            programs = findViewById(R.id.programs)
            progressBar = findViewById(R.id.program_progress_bar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        galleryAdapter = GalleryAdapter(requireContext())
        programs.adapter = galleryAdapter
        // Observing with viewLifecycleOwner ties the observer to this view, so a re-created view
        // does not add observers on top of old ones; the adapter must exist first because the
        // observer writes into it.
        programsViewModel.galleryResponse.observe(viewLifecycleOwner, galleryObserver)
        // Starts a new request every time the view is created, even when a state is already held.
        programsViewModel.fetchPrograms()

        programs.layoutManager = LinearLayoutManager(context)

        // A re-created view gets a new adapter, so the click subscription on the previous adapter
        // is dropped before subscribing to the new one.
        disposable?.dispose()
        disposable = galleryAdapter.galleryAdapterClick
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                // activity is null once the fragment is detached, and the click is then ignored
                // instead of launching.
                activity?.let { hostActivity -> ProgramDetailActivity.launch(hostActivity, it) }
            }
    }

    /**
     * Releases the last click subscription; earlier ones were already disposed when onViewCreated
     * replaced them.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    /**
     * observe program response
     */
    private val galleryObserver =
        Observer<GalleryViewState> {
            // Only the success branch changes visibility; an error leaves the progress bar and the
            // list as they were.
            when (it) {
                is GalleryViewState.SuccessState -> {
                    galleryAdapter.setData(it.galeries)
                    progressBar.visibility = View.GONE
                    programs.visibility = View.VISIBLE
                }

                is GalleryViewState.ErrorState -> {
                    // show error
                    showError()
                    Timber.e("${it.errorMessage}")
                }
            }
        }

    companion object {
        fun newInstance(): ProgramsFragment {
            return ProgramsFragment()
        }
    }
}
