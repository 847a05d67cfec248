/*
 * Holds the filter screen's state: filters fetched for a genre are turned into UI items, and the
 * user's choices live in a set of option ids plus a switches object. Each selection, switch or
 * clear change re-maps the fetched filters so that selected flags follow the set, then posts a
 * FiltersChanged state to viewStates. Until the fetch in init succeeds, filters is empty, so
 * re-mapping yields no items. Query items are rebuilt from the set and the switches on every read,
 * and changeFilters pushes them, with the caller's count and extras, to onFiltersChange
 * subscribers.
 */
package co.solrodor.android.filters

import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.usernavigation.SearchCleared
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.filters.FiltersViewState.FiltersChanged
import co.solrodor.android.filters.FiltersViewState.FiltersFetched
import co.solrodor.android.filters.models.response.Filter
import co.solrodor.android.filters.models.response.Option
import co.solrodor.android.filters.models.ui.FilterItem
import co.solrodor.android.filters.models.ui.FilterResult
import co.solrodor.android.filters.models.ui.FilterSwitches
import co.solrodor.android.filters.models.ui.OptionItem
import co.solrodor.android.filters.models.ui.QueryItem
import co.solrodor.android.filters.models.ui.QueryItem.SwitchType.BOOKMARKED
import co.solrodor.android.filters.models.ui.QueryItem.SwitchType.COMPLETED
import co.solrodor.android.filters.models.ui.QueryItem.SwitchType.DEMO
import co.solrodor.android.util.AnalyticsManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import timber.log.Timber

class FiltersViewModel @Inject constructor(
        private val filtersRepository: FiltersRepository,
        private val userRepository: UserRepository,
        private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    var viewStates = MutableLiveData<FiltersViewState>()
    /**
     * Assigned only in updateViewStateChange, where it holds the last mapped list.
     */
    private lateinit var filterItems: List<FilterItem>
    private var filters: List<Filter> = emptyList()
    /**
     * Option ids in the key^parentId^id form built by idForKey; insertion order is kept and
     * decides the key order in query items.
     */
    private val selectedOptions = mutableSetOf<String>()
    /**
     * Mutated in place by injected switches and by resets, so states already posted hold this same
     * object; updateSwitches swaps the reference instead. demo stays null unless something sets
     * it.
     */
    var switches = FilterSwitches(false, false, null)
        private set
    /**
     * Recomputed from selectedOptions and switches on every read.
     */
    private val queryItems: List<QueryItem>
        get() = mapToQueryItem()

    private val ROOT_ID = "root"
    /**
     * Fills key, parent id and option id in that order, so genre, root and 42 give
     * "genre^root^42". mapToQueryItem splits on the same separator, so none of the three parts may
     * contain it.
     */
    private val OPTION_ID_FORMAT = "%s^%s^%s"

    private val onFiltersChangeSubject = PublishSubject.create<FilterResult>()
    val onFiltersChange: Observable<FilterResult> = onFiltersChangeSubject

    fun init(genreId: String) {
        // Null data counts as a failure: the error event is raised and an empty FiltersFetched is
        // still posted. A stream error only raises the event and posts nothing.
        compositeDisposable.add(filtersRepository.filtersForGenre(genreId)
                .map {
                    it.data?.let {
                        // Stored so that later re-mapping on selection changes works from the
                        // fetched list.
                        filters = it
                        FiltersFetched(
                                filtersModelMapper(filters),
                                switches
                        )
                    } ?: run {
                        Timber.e(IllegalStateException("Received null data from server for filters list"))
                        raiseErrorEvent(FetchFiltersErrorState)
                        FiltersFetched(
                                emptyList(),
                                switches
                        )
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // LiveData's value setter must run on the main thread, hence the observeOn
                    // above.
                    viewStates.value = it
                }, {
                    Timber.e(it)
                    raiseErrorEvent(FetchFiltersErrorState)
                })
        )
    }

    /**
     * Applied only when nothing is selected, so an existing selection is never merged with
     * incoming items unless clearFilters empties it first. The result is then posted with an
     * adapter reload.
     */
    fun injectQueryItems(qis: List<QueryItem>, clearFilters: Boolean = false) {
        if (clearFilters) clearFilters()
        if (selectedOptions.isEmpty()) {
            for (qi in qis) {
                if (qi is QueryItem.KeyValue) {
                    updateViewModelWithQueryItem(qi)
                } else if (qi is QueryItem.Switch) {
                    updateViewModelWithQueryItem(qi)
                }
            }
            updateViewStateChange()
        }
    }

    /**
     * The filterItems and switches parameters shadow the properties and go into the result as
     * given, while the query items come from this model's own state.
     */
    fun changeFilters(filterCount: Int, clearAll: Boolean = false, filterItems: List<FilterItem>? = null, switches: FilterSwitches? = null) {
        onFiltersChangeSubject.onNext(
                FilterResult(queryItems, filterCount, clearAll, filterItems?.toMutableList(), switches)
        )
    }

    private fun updateViewModelWithQueryItem(qi: QueryItem.KeyValue) {
        for (kv in qi.values) {
            val id = idForKey(qi.key, kv.parentId, kv.id)
            // Only root-level links are taken. This matches the ids built during mapping, which
            // always use ROOT_ID as parent.
            if (kv.parentId == ROOT_ID) {
                selectedOptions.add(id)
            }
        }
    }

    private fun updateViewModelWithQueryItem(qi: QueryItem.Switch) {
        // Keys that match none of the three switch types are ignored.
        when (qi.key) {
            BOOKMARKED.value -> {
                switches.bookmarked = qi.isOn
            }
            COMPLETED.value -> {
                switches.completed = qi.isOn
            }
            DEMO.value -> {
                switches.demo = qi.isOn
            }
        }
    }

    /**
     * Ids come from items built by recursiveOptionsModelMapper, so the toggled id lines up with
     * the selected flag on the next mapping. The adapter is not reloaded.
     */
    fun toggleSelection(option: OptionItem) {
        if (selectedOptions.contains(option.id)) {
            selectedOptions.remove(option.id)
        } else {
            selectedOptions.add(option.id)
        }
        updateViewStateChange(reloadAdapter = false)
    }

    fun updateSwitches(switches: FilterSwitches) {
        this.switches = switches
        updateViewStateChange(reloadAdapter = false)
    }

    /**
     * clearClicked marks a clear from the user, and only that case is tracked.
     */
    fun clearFilters(clearClicked: Boolean = false) {
        resetSwitches()
        resetSelections()
        updateViewStateChange()
        if (clearClicked) {
            analyticsManager.track(SearchCleared())
        }
    }

    private fun resetSelections() {
        selectedOptions.clear()
    }

    private fun resetSwitches() {
        switches.bookmarked = false
        switches.completed = false
        // demo is reset only when a user is present with a non-null isInternal. Otherwise it keeps
        // its value, null included.
        userRepository.user?.let {
            if (it.isInternal != null) {
                switches.demo = false
            }
        }
    }

    private fun idForKey(key: String, parentId: String, id: String) = String.format(OPTION_ID_FORMAT, key, parentId, id)

    private fun updateViewStateChange(reloadAdapter: Boolean = true) {
        // Re-mapping recomputes each option's selected flag from selectedOptions.
        filterItems = filtersModelMapper(filters)
        viewStates.value = FiltersChanged(filterItems, switches, reloadAdapter)
    }

    /**
     * Filters whose options map to an empty list are dropped.
     */
    private fun filtersModelMapper(filters: List<Filter>) =
            filters.map {
                FilterItem(
                        it.title,
                        recursiveOptionsModelMapper(it.options, it.key, ROOT_ID).toMutableList()
                )
            }.filter { it.options.isNotEmpty() }

    /**
     * Maps a single level: each item gets currentLevel, which is 0 by default, and is marked
     * selected when its built id is in selectedOptions. An empty list gives an empty result.
     */
    private fun recursiveOptionsModelMapper(options: List<Option>, key: String, parentId: String, currentLevel: Int = 0): List<OptionItem> {
        if (options.isEmpty()) return arrayListOf()
        return options.map {
            val id = idForKey(key, parentId, it.id)
            OptionItem(
                    id,
                    it.title,
                    it.image?.url,
                    it.tag,
                    it.network,
                    currentLevel,
                    selectedOptions.contains(id)
            )
        }
    }

    /**
     * Example: selections genre^root^1, genre^root^2 and mood^root^7 give KeyValue genre with
     * links 1 and 2, then KeyValue mood with link 7, followed by the bookmarked and completed
     * switches.
     */
    private fun mapToQueryItem(): List<QueryItem> {
        // Group selected options by key
        val globalKvDict = mutableMapOf<String, MutableList<QueryItem.Link>>()

        for (option in selectedOptions) {
            // Parse values from option id string
            val components = option.split("^")
            val key = components[0]
            val parentId = components[1]
            val id = components[2]
            val kvObject = QueryItem.Link(id, parentId)

            // Add option link under parent key
            if (!globalKvDict.containsKey(key)) {
                globalKvDict[key] = mutableListOf()
            }
            globalKvDict[key]?.add(kvObject)
        }

        // Transform dictionary to list of `QueryItem.KeyValue`
        val queryItems = globalKvDict.map {
            QueryItem.KeyValue(it.key, it.value)
        }.toMutableList<QueryItem>()

        // Add switches
        queryItems.add(
                QueryItem.Switch(
                        key = BOOKMARKED.value,
                        isOn = switches.bookmarked
                )
        )
        queryItems.add(
                QueryItem.Switch(
                        key = COMPLETED.value,
                        isOn = switches.completed
                )
        )
        // The demo switch is left out entirely while demo is null.
        switches.demo?.let {
            queryItems.add(
                    QueryItem.Switch(
                            key = DEMO.value,
                            isOn = it
                    )
            )
        }

        return queryItems
    }
}
