/*
 * Maps a list of ProgressDetailAdapterData rows to view types and view holders. The caller
 * supplies the rows with setData and registers a block of collapsible rows with an insert index.
 * Rating rows toggle that block, which is spliced into or removed from the same list in place.
 * Toggles and delete clicks are relayed through sectionExpanded and deleteClick. All holder
 * subscriptions share one CompositeDisposable, which is cleared when the adapter is detached.
 */
package co.solrodor.android.progress

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.auth.model.User
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.model.ListingType
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.progress.viewholder.DifficultyViewHolder
import co.solrodor.android.progress.viewholder.ProgressCommentViewHolder
import co.solrodor.android.progress.viewholder.ProgressDeleteViewHolder
import co.solrodor.android.progress.viewholder.ProgressExerciseViewHolder
import co.solrodor.android.progress.viewholder.ProgressRatingViewHolder
import co.solrodor.android.progress.viewholder.ProgressStatisticsViewHolder
import co.solrodor.android.progress.viewholder.ProgressTitlesViewHolder
import co.solrodor.android.progress.viewholder.TrainingListingViewHolder
import co.solrodor.android.tabs.home.list.section.ListingViewHolder
import co.solrodor.android.tabs.home.model.HomeSectionModel
import co.solrodor.android.util.timberSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ProgressDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Values passed from getItemViewType to onCreateViewHolder; mood and difficulty have
         * separate types but share one holder class.
         */
        const val viewTypeWorkoutCard = 0
        const val viewTypeStatisticsCard = 2
        const val viewTypeTitle = 4
        const val viewTypeExercise = 5
        const val viewTypeRating = 6
        const val viewTypeDifficulty = 7
        const val viewTypeComment = 8
        const val viewTypeDelete = 9
        const val viewTypeTrainingCard = 10
        const val viewTypeMood = 11
    }

    private val deleteClickSubject = PublishSubject.create<FitnessSession>()
    val deleteClick: Observable<FitnessSession> = deleteClickSubject

    private val sectionExpandSubject = PublishSubject.create<Boolean>()
    val sectionExpanded: Observable<Boolean> = sectionExpandSubject

    /**
     * Index in dataList where the collapsible rows start when shown. The row just before it is
     * refreshed on each toggle.
     */
    private var collapsePosition: Int = 0

    private var user: User? = null

    /**
     * Whether the collapsible rows should be in dataList; the activity sets it before calling
     * setExpandedStateIfNeeded.
     */
    var isExpanded: Boolean = false

    /**
     * setData stores the caller's list object itself rather than a copy, so expand and collapse
     * edit that same list.
     */
    private var dataList: MutableList<ProgressDetailAdapterData> = mutableListOf()

    private var collapseItems: List<ProgressDetailAdapterData> = emptyList()

    private val compositeDisposable = CompositeDisposable()

    override fun getItemViewType(position: Int): Int {
        // A session card row maps to the workout card for a Workout and to the training card for
        // any other session.
        return when (val data = dataList[position]) {
            is ProgressDetailAdapterData.ProgressDetailItem<*> -> when (data.item) {
                is Workout -> viewTypeWorkoutCard
                else -> viewTypeTrainingCard
            }
            is ProgressDetailAdapterData.ProgressDetailStatistics<*> -> viewTypeStatisticsCard
            is ProgressDetailAdapterData.ProgressDetailTitle -> viewTypeTitle
            is ProgressDetailAdapterData.ProgressDetailExercise -> viewTypeExercise
            is ProgressDetailAdapterData.ProgressRating -> viewTypeRating
            is ProgressDetailAdapterData.ProgressDifficulty -> viewTypeDifficulty
            is ProgressDetailAdapterData.ProgressMood -> viewTypeMood
            is ProgressDetailAdapterData.ProgressComment -> viewTypeComment
            is ProgressDetailAdapterData.ProgressDelete<*> -> viewTypeDelete
        }
    }

    /**
     * Only records the rows and the index; nothing is inserted until expand runs.
     */
    fun setCollapseItems(collapseItems: List<ProgressDetailAdapterData>, startIndex: Int) {
        this.collapseItems = collapseItems
        collapsePosition = startIndex
    }

    private fun collapse() {
        // Removes at the same index each time because every removal shifts the next row into it.
        // With position 3 and three items, index 3 is removed three times. The block must be in
        // the list when this runs.
        repeat(collapseItems.size) {
            dataList.removeAt(collapsePosition)
            notifyItemRemoved(collapsePosition)
        }
    }

    private fun expand() {
        // Inserts the whole block at one index and reports it as a single range.
        dataList.addAll(collapsePosition, collapseItems)
        notifyItemRangeInserted(collapsePosition, collapseItems.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            viewTypeWorkoutCard -> ListingViewHolder(
                parent,
                orientation = HomeSectionModel.Orientation.VERTICAL,
                type = ListingType.NOT_LIVE
            )
            viewTypeTrainingCard -> TrainingListingViewHolder(parent)
            // Every rating holder gets a toggle subscription. A click flips isExpanded, adds or
            // removes the block, publishes the new state and rebinds the row before the block.
            viewTypeRating -> ProgressRatingViewHolder(parent).also {
                compositeDisposable.add(it.collapseClick
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe {
                        isExpanded = !isExpanded
                        if (isExpanded) {
                            expand()
                        } else {
                            collapse()
                        }
                        sectionExpandSubject.onNext(isExpanded)
                        // With the block at index 3, this refreshes index 2, the rating row placed
                        // just before it.
                        notifyItemChanged(collapsePosition - 1)
                    })
            }
            viewTypeStatisticsCard -> ProgressStatisticsViewHolder(parent)
            viewTypeTitle -> ProgressTitlesViewHolder(parent)
            viewTypeExercise -> ProgressExerciseViewHolder(parent)
            // Mood and difficulty share one holder: onBindViewHolder passes a drawable ID for mood
            // and a text for difficulty.
            viewTypeDifficulty, viewTypeMood -> DifficultyViewHolder(parent)
            viewTypeComment -> ProgressCommentViewHolder(parent)
            viewTypeDelete -> ProgressDeleteViewHolder(parent).also {
                compositeDisposable.add(it.deleteClick
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe { item ->
                        deleteClickSubject.onNext(item)
                    })
            }
            else -> TrainingListingViewHolder(parent)
        }

    override fun getItemCount(): Int = dataList.size

    /**
     * Releases every holder subscription; holders created after the adapter is attached again
     * subscribe anew.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        compositeDisposable.clear()
    }

    /**
     * Replaces the rows and the user and refreshes everything. The expanded flag is left as it is.
     */
    fun setData(galleries: MutableList<ProgressDetailAdapterData>, user: User) {
        dataList = galleries
        this.user = user
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            viewTypeWorkoutCard -> {
                val item = (dataList[position] as ProgressDetailAdapterData.ProgressDetailItem<Workout>).item
                (holder as ListingViewHolder).bind(item.toCardData())
            }
            viewTypeTrainingCard -> {
                val item = (dataList[position] as ProgressDetailAdapterData.ProgressDetailItem<Training>).item
                // A training card is bound only after a user has been set.
                user?.let { (holder as TrainingListingViewHolder).bind(item, it) }
            }
            viewTypeStatisticsCard -> {
                (holder as ProgressStatisticsViewHolder).bind(dataList[position] as ProgressDetailAdapterData.ProgressDetailStatistics<FitnessSession>)
            }
            viewTypeTitle -> {
                (holder as ProgressTitlesViewHolder).bind((dataList[position] as ProgressDetailAdapterData.ProgressDetailTitle).title)
            }
            viewTypeExercise -> {
                (holder as ProgressExerciseViewHolder).bind(dataList[position] as ProgressDetailAdapterData.ProgressDetailExercise)
            }
            // Passes the current expanded flag so the rating row can reflect it.
            viewTypeRating -> {
                (holder as ProgressRatingViewHolder).bind(dataList[position] as ProgressDetailAdapterData.ProgressRating, isExpanded)
            }
            viewTypeDifficulty -> {
                val difficulty = dataList[position] as ProgressDetailAdapterData.ProgressDifficulty
                (holder as DifficultyViewHolder).bind(difficulty.caption, difficulty.difficulty)
            }
            viewTypeMood -> {
                val mood = dataList[position] as ProgressDetailAdapterData.ProgressMood
                (holder as DifficultyViewHolder).bind(mood.caption, mood.mood)
            }
            viewTypeComment -> {
                (holder as ProgressCommentViewHolder).bind((dataList[position] as ProgressDetailAdapterData.ProgressComment).comment)
            }
            viewTypeDelete -> {
                (holder as ProgressDeleteViewHolder).bind((dataList[position] as ProgressDetailAdapterData.ProgressDelete<FitnessSession>).item)
            }
        }
    }

    /**
     * Inserts the block only when isExpanded is true. It expects the block to be absent from the
     * list, as it is straight after setData.
     */
    fun setExpandedStateIfNeeded() {
        if (isExpanded) {
            expand()
        }
    }
}
