/*
 * Loads one collection's listings page by page, keyed by page number starting at 0, and maps each
 * Listing to a WorkoutCardData.
 */
package co.solrodor.android.home.classes.collections

import androidx.paging.PagingSource

import co.solrodor.android.model.BasePagingSource
import co.solrodor.android.model.Listing
import co.solrodor.android.model.WorkoutCardData
import co.solrodor.android.tabs.classes.collections.CollectionsRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CollectionListingPagingSource(
    private val collectionsRepository: CollectionsRepository,
    private val collectionId: Int,
    onError: (Throwable) -> Unit
) : BasePagingSource<Listing, WorkoutCardData>(onError) {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, WorkoutCardData>> {
        // A null key means the initial load. For key 2 the request is page 2, with previous key 1
        // and next key 3. Key 0 gets no previous key, and an empty page gets no next key, which
        // ends paging.
        val currentOffset = params.key ?: 0
        // Page 0 has no previous page
        val nextOffset: Int? = if (currentOffset == 0) null else currentOffset - 1

        return collectionsRepository
            .fetchCollectionListings(
                id = collectionId,
                page = currentOffset
            )
            .handleErrors()
            .subscribeOn(Schedulers.io())
            .map { response ->
                val listings = response.map(Listing::toWorkoutCardData)
                LoadResult.Page(listings, nextOffset, if (listings.isEmpty()) null else currentOffset + 1)
            }
    }
}
