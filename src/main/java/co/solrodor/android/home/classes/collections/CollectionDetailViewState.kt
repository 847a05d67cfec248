/*
 * The three states the collection detail screen renders: waiting for the first pages, a paged list
 * of workouts, or a failure.
 */
package co.solrodor.android.home.classes.collections

import androidx.paging.PagingData

import co.solrodor.android.model.WorkoutCardData

sealed class CollectionDetailViewState {
    object Loading : CollectionDetailViewState()
    data class Content(val workouts: PagingData<WorkoutCardData>) : CollectionDetailViewState()
    object Error : CollectionDetailViewState()
}
