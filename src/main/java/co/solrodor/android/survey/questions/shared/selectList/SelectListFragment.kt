/*
 * Base screen for survey questions answered by picking from a list of options, with subclasses
 * supplying the view model through getViewModel. The view model pushes view states to the
 * observer. A fetched state picks single or multi selection, sets the grid's columns and spacing,
 * and loads the options. Save states either report the saved question to the survey flow or show a
 * retry snackbar. Taps flip the selected flag on the held options list, which progress later hands
 * to the view model to save. getViewModel runs in onCreate, before the view exists.
 */
package co.solrodor.android.survey.questions.shared.selectList

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.MessageHelper
import co.solrodor.android.R
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.survey.models.responses.QuestionType
import co.solrodor.android.survey.questions.BaseSurveyEvent
import co.solrodor.android.survey.questions.BaseSurveyFragment
import co.solrodor.android.survey.questions.shared.selectList.models.SurveyOption

import com.solrodor.launcher.util.GridSpacingItemDecoration

import javax.inject.Inject

import timber.log.Timber

abstract class SelectListFragment(analyticsScreenName: String) : BaseSurveyFragment(analyticsScreenName) {
    private val viewStateObserver = Observer<SelectListViewState> { state ->
        when (state) {
            is SelectListViewState.SelectListFetched -> {
                Timber.i("Fetched")
                // Multi-select and gallery questions allow several choices and use two columns;
                // every other type gets one column and single choice.
                allowMultiselect = state.type == QuestionType.MULTI_SELECT ||
                        state.type == QuestionType.GALLERY
                val columns = if (allowMultiselect) { 2 } else { 1 }
                listView.layoutManager = GridLayoutManager(activity, columns)
                (0 until listView.itemDecorationCount).map { listView.getItemDecorationAt(it) }
                        .filterIsInstance<GridSpacingItemDecoration>()
                        .forEach { listView.removeItemDecoration(it) }
                // Earlier GridSpacingItemDecorations are removed first, so a repeated fetch does
                // not stack spacing.
                listView.addItemDecoration(GridSpacingItemDecoration(columns, 32, true))
                // The fragment keeps the same list object the adapter shows, so tap handling and
                // progress work on exactly what the user sees.
                options = state.options
                adapter.setData(state.options)
            }
            is SelectListViewState.SelectListSaved -> {
                Timber.i("Saved")
                completedSubject.onNext(BaseSurveyEvent.QuestionSaved)
            }
            is SelectListViewState.SelectListSaveFailed -> {
                setIsLoading(false)
                // -2 is Snackbar.LENGTH_INDEFINITE; the action retries the save
                mainContainer.showErrorSnackbar(duration = -2, offerRetry = true, onRetry = { progress() })
            }
            is SelectListViewState.SelectListNoValueSelected -> {
                Timber.d("No value selected")
                MessageHelper.showToast(context, getString(R.string.no_value_selected))
            }
        }
    }

    private lateinit var viewModel: SelectListViewModel
    lateinit var listView: RecyclerView
    lateinit var adapter: SelectListAdapter
    lateinit var options: List<SurveyOption>
    abstract fun getViewModel(): SelectListViewModel
    @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
    var allowMultiselect: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById(R.id.recyclerView)
        adapter = SelectListAdapter()
        listView.adapter = adapter

        adapter.onOptionSelected = { option ->
            if (!allowMultiselect) {
                // In single-select mode every option is cleared before the tapped one is toggled.
                // Tapping the option already chosen therefore keeps it chosen rather than clearing
                // it.
                options.forEach {
                    it.selected = false
                }
            }
            options.first { it.value == option.value }.selected =
                    !options.first { it.value == option.value }.selected
            adapter.setData(options)
        }

        viewModel.viewStates.observe(viewLifecycleOwner, viewStateObserver)
    }

    override fun progress() {
        // The second argument is true only outside a survey, the same case in which the saving
        // indicator is shown.
        viewModel.saveAnswer(options, !isInSurvey)
        if (!isInSurvey) {
            setIsLoading(true, getString(R.string.saving))
        }
    }

    override fun getTitle(): String {
        return viewModel.getTitle()
    }

    override fun getSubtitle(): String {
        return viewModel.getSubtitle()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_select_list
    }
}
