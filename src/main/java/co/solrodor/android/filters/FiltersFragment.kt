/*
 * Shows a genre's filters in a full-screen dialog and sends the user's choices to an
 * activity-scoped view model. The genre ID comes from arguments set by newInstance and drives
 * view-model init, both on create and on error retry. View states from the view model rebuild the
 * adapter rows and rebind the show-results button. Adapter selection and switch changes flow back
 * to the view model. A click on that button counts the selections, passes them to the view model
 * and closes the dialog.
 */
package co.solrodor.android.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.analytics.events.usernavigation.ScreenEvent
import co.solrodor.android.filters.list.FiltersAdapter
import co.solrodor.android.filters.list.FiltersAdapterData
import co.solrodor.android.filters.models.ui.FilterItem
import co.solrodor.android.filters.models.ui.FilterSwitches
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.timberSubscribe

import dagger.android.support.AndroidSupportInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class FiltersFragment : DialogFragment() {

  lateinit var adapter: FiltersAdapter
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject
  lateinit var analyticsManager: AnalyticsManager
  /**
   * Scoped to the host activity, so the filters passed to changeFilters stay reachable after this
   * dialog is dismissed; the lazy factory lookup needs injection to have run first.
   */
  private val viewModel: FiltersViewModel by activityViewModels { viewModelFactory }
  private val compositeDisposable = CompositeDisposable()
  private lateinit var listView: RecyclerView
  /**
   * Recomputed from scratch on every show-results click.
   */
  private var selectedFilterCount = 0

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so viewModelFactory is set before onCreate first
    // touches viewModel.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    if (arguments?.containsKey(ARGS_GENRE_ID) != true) {
      Timber.e(IllegalStateException("Did not receive Genre ID"))
      dismiss()
    }

    setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    // Bound to the fragment's own lifecycle; LiveData delivers only while started, which is after
    // onViewCreated has created the adapter and views that refreshAdapter uses.
    viewModel.viewStates.observe(this, viewStateObserver)
    // A failed fetch offers a retry of the same genre's filters.
    viewModel.errorEvents.observe(this, EventObserver { state ->
      view?.showErrorSnackbar(state = state) { viewModel.init(requireArguments().getString(ARGS_GENRE_ID)!!) }
    })
    viewModel.init(requireArguments().getString(ARGS_GENRE_ID)!!)
  }

  override fun onDestroy() {
    // The adapter is only created in onViewCreated, so it may be unset here.
    if (this::adapter.isInitialized) {
      adapter.clear()
    }
    super.onDestroy()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_filters, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    listView = view.findViewById(R.id.recyclerView)
    val showResultsButton = view.findViewById<Button>(R.id.showResultsButton)

    adapter = FiltersAdapter()
    listView.adapter = adapter

    listView.layoutManager = LinearLayoutManager(activity)
    // Stays disabled until the first view state supplies filters to submit.
    showResultsButton.isEnabled = false

    val titleHeader = requireView().findViewById<TextView>(R.id.titleHeader)
    titleHeader.text = arguments?.getString(ARGS_GENRE_NAME)

    requireView().findViewById<ImageButton>(R.id.closeButton)
      .setOnClickListener {
        dismiss()
      }

    setUpObservers()
  }

  private fun setUpObservers() {
    // Both streams hop to the main thread before reaching the view model.
    compositeDisposable.add(
      adapter
        .onSelectionChange
        .observeOn(AndroidSchedulers.mainThread())
        .timberSubscribe {
          viewModel.toggleSelection(it)
        }
    )
    compositeDisposable.add(
      adapter
        .onSwitchChange
        .observeOn(AndroidSchedulers.mainThread())
        .timberSubscribe {
          viewModel.updateSwitches(it)
        }
    )
  }

  private val viewStateObserver = Observer<FiltersViewState> {
    // Any other state leaves the list and button untouched.
    if (it is FiltersViewState.FiltersFetched) {
      refreshAdapter(it.filters, it.switches)
    } else if (it is FiltersViewState.FiltersChanged) {
      refreshAdapter(it.filters, it.switches, it.refreshAdapter)
    }
  }

  private fun refreshAdapter(
    filters: List<FilterItem>,
    switches: FilterSwitches,
    updateData: Boolean = true,
  ) {
    // When false, the current rows stay as they are, and only the button is rebound to the new
    // filters and switches.
    if (updateData) {
      // One switches row first, then one header per filter, so three filters give four rows.
      val adapterData = listOf(FiltersAdapterData.SwitchesRow(switches)) +
        filters.flatMap { filter ->
          listOf(FiltersAdapterData.FilterHeader(filter))
        }
      adapter.setData(adapterData)
    }
    val showResultsButton = requireView().findViewById<Button>(R.id.showResultsButton)
    showResultsButton.isEnabled = true

    // The listener is replaced on every refresh, so a click always uses the filters and switches
    // from the latest state.
    requireView().findViewById<Button>(R.id.showResultsButton)
      .setOnClickListener {
        // For example, bookmarked and demo on with completed off gives 2, plus the fixed 1 makes
        // 3; a null demo counts as off.
        selectedFilterCount = (if (switches.bookmarked) 1 else 0) +
          (if (switches.completed) 1 else 0) + (if (switches.demo == true) 1 else 0) +
          1
        for (filter in filters) {
          for (item in filter.options) {
            // Only selected top-level options count, so two selected level-0 options and one
            // selected level-1 option raise 3 to 5.
            selectedFilterCount = selectedFilterCount + if (item.selected && item.level == 0) 1 else 0
          }
        }
        viewModel.changeFilters(selectedFilterCount, filterItems = filters, switches = switches)
        dismiss()
      }
  }

  override fun onResume() {
    super.onResume()
    // Tracked on every resume, not just on first display.
    analyticsManager.track(ScreenEvent(screenName = "Filters"))
  }

  companion object {

    private const val ARGS_GENRE_ID = "genreId"
    private const val ARGS_GENRE_NAME = "genre"

    fun newInstance(genreId: String, genre: String): FiltersFragment {
      return FiltersFragment()
        .apply {
          // onCreate needs the genre ID, and the name only fills the title header.
          arguments = Bundle().apply {
            putString(ARGS_GENRE_ID, genreId)
            putString(ARGS_GENRE_NAME, genre)
          }
        }
    }
  }
}
