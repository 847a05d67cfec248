/*
 * Wraps the collections service in Single calls for the collection list, one collection, and the
 * listings of a collection one page at a time.
 */
package co.solrodor.android.tabs.classes.collections

import co.solrodor.android.model.Collection
import co.solrodor.android.model.Listing
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.network.API.CollectionsService

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Only one instance is created per injecting component.
 */
@Singleton
class CollectionsRepository @Inject constructor(private val collectionService: CollectionsService) {

    companion object {
        const val PAGE_SIZE = 25
    }

    fun fetchCollections(): Single<WrappedResponse<List<Collection>>> =
        collectionService.getCollections()

    fun fetchCollection(id: Int): Single<WrappedResponse<Collection>> =
        collectionService.getCollection(id)

    /**
     * Passes page * PAGE_SIZE and PAGE_SIZE, so page 2 gives 50 and 25, and returns only the
     * response's data list.
     */
    fun fetchCollectionListings(id: Int, page: Int): Single<List<Listing>> =
        collectionService.getCollectionListings(id, page * PAGE_SIZE, PAGE_SIZE).map { it.data }
}
