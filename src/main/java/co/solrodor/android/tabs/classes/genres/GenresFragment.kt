/*
 * Shows the genre grid and a preloaded-workouts button, and offers an update when preloaded
 * workouts need one. On view creation it sets up a two-column grid and observes featuredResponse
 * to fill the adapter and reveal the button. Then it starts the genre fetch. A second observer on
 * offerPLC either hides the button, makes it open PreloadedWorkoutsActivity, or makes it show a
 * dialog whose positive choice runs checkPresenter.checkForUpdates. The view models and presenter
 * are created in onCreate, so they exist before onViewCreated uses them.
 */
package co.solrodor.android.tabs.classes.genres

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.fragments.safeDismiss
import co.solrodor.android.shared.IconButton
import co.solrodor.android.tabs.classes.preloaded.PreloadedWorkoutsActivity
import co.solrodor.android.tabs.settings.MirrorUpdateCheckPresenter
import co.solrodor.android.tabs.settings.MirrorUpdateCheckViewModel
import co.solrodor.android.util.timberSubscribe
import com.solrodor.launcher.util.GridSpacingItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import timber.log.Timber

class GenresFragment : MirrorFragment("Class List") {
    private lateinit var genresViewModel: GenresViewModel
    private lateinit var genresAdapter: GenresAdapter

    private lateinit var checkPresenter: MirrorUpdateCheckPresenter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val checkViewModel: MirrorUpdateCheckViewModel by viewModels { viewModelFactory }

    private val compositeDisposable = CompositeDisposable()

    private var dialogDisposable: Disposable = Disposables.disposed()

    /**
     * Shared by the layout manager and the spacing decoration, so both work on the same grid.
     */
    private val numberOfColumns = 2
    private val gridSpacing = 48

    companion object {
        fun newInstance(): GenresFragment {
            return GenresFragment()
        }

        private const val TAG_MIRROR_NEEDS_UPDATE = "updateNeeded"
    }

    /**
     * Only a SuccessState with a non-null list fills the grid and makes the button visible. An
     * ErrorState shows the error and logs its message, and any other state is ignored.
     */
    private val featuredObserver = Observer<GenresViewState> {
        if (it is GenresViewState.SuccessState) {
            it.genres?.let { genresList ->
                genresAdapter.setData(genresList)
                view!!.findViewById<IconButton>(R.id.preloadedWorkoutsButton).visibility =
                    View.VISIBLE
            }
        } else if (it is GenresViewState.ErrorState) {
            showError()
            Timber.e("%s", it.errorMessage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected here, since reading an unset lateinit property
        // throws.
        genresViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(GenresViewModel::class.java)
        // Created once and reused by every dialog's positive click.
        checkPresenter = MirrorUpdateCheckPresenter(
            this,
            checkViewModel,
            childFragmentManager,
            requireActivity(),
            true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_genres, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        genresAdapter = GenresAdapter(context)
        view.findViewById<RecyclerView>(R.id.genresListview).adapter = genresAdapter

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view registers a fresh observer.
        genresViewModel.featuredResponse.observe(viewLifecycleOwner, featuredObserver)
        genresViewModel.fetchGenres()

        // Same column count as the decoration below, so spacing matches the grid.
        view.findViewById<RecyclerView>(R.id.genresListview).layoutManager =
            GridLayoutManager(context, numberOfColumns)
        view.findViewById<RecyclerView>(R.id.genresListview).addItemDecoration(
            GridSpacingItemDecoration(
                numberOfColumns, gridSpacing, true
            )
        )

        // Hide the preloaded workouts button when unsupported, otherwise open them or ask for an update
        genresViewModel.offerPLC.observe(viewLifecycleOwner, Observer { status ->
            if (status == GenresPLCStatus.NotSupported) {
                view.findViewById<IconButton>(R.id.preloadedWorkoutsButton).visibility = View.GONE
            } else {
                view.findViewById<IconButton>(R.id.preloadedWorkoutsButton).setOnClickListener {
                    // The status is captured when the listener is set; a later offerPLC value
                    // installs a new listener with the newer status.
                    if (status == GenresPLCStatus.Supported) {
                        activity?.let { activity -> PreloadedWorkoutsActivity.launchPreloaded(activity) }
                    } else {
                        showMirrorNeedsUpdateDialog()
                    }
                }
            }
        })
    }

    internal fun showMirrorNeedsUpdateDialog() {
        val dialog = MirrorDialogFragment.newInstance(
            R.string.update_required_title,
            R.string.preload_update_message,
            R.string.preload_update_positive,
            R.string.cancel
        )

        // The previous dialog's subscription is disposed first, so only the newest dialog's clicks
        // are handled.
        dialogDisposable.dispose()
        dialogDisposable =
            dialog.selectClick.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
                // Any click dismisses the dialog; only the positive button starts an update check.
                dialog.safeDismiss()

                if (it == MirrorDialogFragment.DialogAction.PosBtnClick) {
                    checkPresenter.checkForUpdates()
                }
            }
        dialog.show(childFragmentManager, TAG_MIRROR_NEEDS_UPDATE)
    }

    override fun onStop() {
        super.onStop()
        compositeDisposable.clear()
    }
}
