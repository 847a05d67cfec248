/*
 * Shows the workouts preloaded on a connected mirror as a swipeable list, along with a storage bar
 * and separate empty and not-connected states. The activity observes LiveData from
 * PreloadedWorkoutsViewModel, covering view states, content space, the needs-update signal and
 * error events, and turns each one into view visibility or a dialog. User actions such as swiping,
 * clear all and snackbar retry go back to the view model as removal calls. Both dialogs share one
 * disposable, so only the latest dialog's click subscription stays live, and it is disposed in
 * onDestroy.
 */
package co.solrodor.android.tabs.classes.preloaded

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.fragments.safeDismiss
import co.solrodor.android.model.Listing
import co.solrodor.android.oobe.activity.OobeActivity
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.tabs.settings.MirrorUpdateCheckPresenter
import co.solrodor.android.tabs.settings.MirrorUpdateCheckViewModel
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.timberSubscribe
import com.solrodor.launcher.util.VerticalSpacingItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.android.synthetic.main.activity_preloaded_workouts.*
import kotlinx.android.synthetic.main.activity_preloaded_workouts.close_button as closeButton
import kotlinx.android.synthetic.main.activity_preloaded_workouts.connect_button as connectButton
import kotlinx.android.synthetic.main.activity_preloaded_workouts.scenario_title as scenarioTitle
import javax.inject.Inject

class PreloadedWorkoutsActivity : MirrorActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both view models are created lazily on first access, so viewModelFactory must already be
     * injected by then; the first access is the observe calls in onCreate.
     */
    internal val viewModel: PreloadedWorkoutsViewModel by viewModels { viewModelFactory }
    private val checkViewModel: MirrorUpdateCheckViewModel by viewModels { viewModelFactory }
    /**
     * Starts out already disposed, so the dialog methods and onDestroy can call dispose() even
     * before any dialog has been shown.
     */
    private var dialogDisposable: Disposable = Disposables.disposed()

    private lateinit var checkPresenter: MirrorUpdateCheckPresenter
    private lateinit var adapter: PreloadedWorkoutsAdapter

    companion object {
        private const val TAG_CLEAR_ALL = "mirrorClearAll"
        private const val TAG_MIRROR_NEEDS_UPDATE = "mirrorNeedsUpdate"
        fun launchPreloaded(context: Activity) {
            context.startActivity(Intent(context, PreloadedWorkoutsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preloaded_workouts)
        // The presenter shares checkViewModel and the support fragment manager with this activity,
        // and it is only called when the user accepts the needs-update dialog.
        checkPresenter =
                MirrorUpdateCheckPresenter(this, checkViewModel, supportFragmentManager, this, true)

        viewModel.viewStates.observe(this, viewStateObserver)
        viewModel.mirrorContentSpace.observe(this, contentSpaceViewStateObserver)
        // The emitted value is ignored, so every emission shows a new needs-update dialog.
        viewModel.mirrorNeedsUpdate.observe(this, Observer {
            showMirrorNeedsUpdateDialog()
        })

        // Whether the snackbar offers retry comes from the event, and tapping retry calls
        // removeAllListings.
        viewModel.errorEvents.observe(this, EventObserver {
            mainContainer.showErrorSnackbar(offerRetry = it.offerRetry) {
                viewModel.removeAllListings()
            }
        })
        setupRecyclerView()
        showInitialState()

        clearAllButton.setOnClickListener {
            showClearWorkoutsDialog()
        }
        connectButton.setOnClickListener {
            OobeActivity.launch(this)
        }

        closeButton.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate.
        viewModel.sendMirrorToDashBoard()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogDisposable.dispose()
    }

    private fun setupRecyclerView() {
        listView.layoutManager = LinearLayoutManager(this)
        val events = viewModel.bookmarkEvents
        adapter = PreloadedWorkoutsAdapter(events)
        listView.adapter = adapter

        val verticalSpacingItemDecoration = VerticalSpacingItemDecoration(
                resources,
                16,
                16
        )
        listView.addItemDecoration(verticalSpacingItemDecoration)

        // Swiping an item away removes that workout
        val itemTouchHelper = ItemTouchHelper(SwipePreloadedWorkoutCallback(adapter, this, ::removeWorkout))
        itemTouchHelper.attachToRecyclerView(listView)
    }

    /**
     * The adapter row is removed first so the swiped item disappears at once, and then the view
     * model is told to remove the listing; index is the position reported by the swipe callback.
     */
    private fun removeWorkout(index: Int, listing: Listing) {
        adapter.removeAt(index)
        viewModel.removeListing(listing)
    }

    private fun showInitialState() {
        scenarioTitle.setText(R.string.preloaded_workouts)
    }

    /**
     * Within Content, connection state decides first: a disconnected state shows the not-connected
     * view even if it carries listings, and a connected state with zero listings shows the empty
     * message with maxMinutes. Loading only shows the overlay and leaves the other views as they
     * were.
     */
    private val viewStateObserver = Observer<PreloadedViewState> { state ->
        when (state) {
            is PreloadedViewState.Loading -> loadingOverlay.visibility = View.VISIBLE
            is PreloadedViewState.Content -> {
                loadingOverlay.visibility = View.GONE
                if (state.isConnectedToMirror) {
                    if (state.listings.isEmpty()) {
                        showEmptyState(state.maxMinutes)
                    } else {
                        showPreloadedContent(state.listings)
                    }
                } else {
                    showNotConnectedState()
                }

            }
            is PreloadedViewState.Error -> showError()
        }
    }

    /**
     * Each show method sets the visibility of every section, so whichever one runs last decides
     * the whole screen. Clearing the adapter here drops rows left over from an earlier Content
     * state.
     */
    private fun showEmptyState(maxContentMinutes: Int) {
        empty_state.visibility = View.VISIBLE
        empty_secondary.text =
                resources.getString(R.string.preloaded_empty_message, maxContentMinutes)
        clearAllButton.visibility = View.GONE
        availabilityView.visibility = View.GONE
        listView.visibility = View.GONE
        not_connected_state.visibility = View.GONE
        adapter.setData(emptyList())
    }

    private fun showPreloadedContent(listings: List<Listing>) {
        clearAllButton.visibility = View.VISIBLE
        availabilityView.visibility = View.VISIBLE
        listView.visibility = View.VISIBLE
        not_connected_state.visibility = View.GONE
        empty_state.visibility = View.GONE
        adapter.setData(listings)
    }

    private fun showNotConnectedState() {
        not_connected_state.visibility = View.VISIBLE
        empty_state.visibility = View.GONE
        clearAllButton.visibility = View.GONE
        availabilityView.visibility = View.GONE
        listView.visibility = View.GONE
    }

    private fun showClearWorkoutsDialog() {
        val fragment = MirrorDialogFragment.newInstance(
                R.string.preloaded_clear_title,
                R.string.preloaded_clear_message,
                R.string.preloaded_positive,
                R.string.preloaded_negative
        )
        // The previous dialog's click subscription is disposed before it is replaced, so an older
        // dialog's click cannot trigger an action.
        dialogDisposable.dispose()
        dialogDisposable = timberSubscribe(
                fragment.selectClick.observeOn(AndroidSchedulers.mainThread())
        ) {
            // The dialog is dismissed on any action, but only the positive button clears all
            // listings.
            fragment.safeDismiss()
            if (it == MirrorDialogFragment.DialogAction.PosBtnClick) {
                viewModel.removeAllListings()
            }
        }
        fragment.show(supportFragmentManager, TAG_CLEAR_ALL)
    }

    private fun showMirrorNeedsUpdateDialog() {
        // The dialog can arrive while the Loading overlay is still up, so the overlay is hidden
        // first.
        loadingOverlay.visibility = View.GONE
        val fragment = MirrorDialogFragment.newInstance(
                R.string.update_required_title,
                R.string.preload_update_message,
                R.string.preload_update_positive,
                R.string.cancel
        )
        dialogDisposable.dispose()
        dialogDisposable = timberSubscribe(
                fragment.selectClick.observeOn(AndroidSchedulers.mainThread())
        ) {
            fragment.safeDismiss()
            // The positive button starts an update check through the presenter, and any other
            // action closes this activity.
            if (it == MirrorDialogFragment.DialogAction.PosBtnClick) {
                checkPresenter.checkForUpdates()
            } else {
                finish()
            }
        }
        fragment.show(supportFragmentManager, TAG_MIRROR_NEEDS_UPDATE)
        // This is set after show(), and with it set the user cannot back out and must pick one of
        // the two buttons.
        fragment.isCancelable = false
    }

    private val contentSpaceViewStateObserver = Observer<MirrorContentSpace> {
        updateProgressBar(it)
    }

    /**
     * minUsed and minAvailable are formatted into the two labels, and progress is written straight
     * to the bar, so its scale must match the bar's max.
     */
    private fun updateProgressBar(mirrorContentSpace: MirrorContentSpace) {
        timeUsedTextView.text =
                resources.getString(R.string.preloaded_used_space, mirrorContentSpace.minUsed)
        timeAvailableTextView.text =
                resources.getString(
                        R.string.preloaded_available_space,
                        mirrorContentSpace.minAvailable
                )
        progressBar.progress = mirrorContentSpace.progress
    }
}
