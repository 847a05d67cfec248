/*
 * Loads collections from the repository and publishes them as gallery cards through
 * collectionsResponse. The response's data list is unpacked, and each collection is converted by
 * collectionToGallery. The cards are gathered back into one list, and then either a SuccessState
 * or an ErrorState with the failure message is posted on the main thread. The subscription lives
 * in the inherited compositeDisposable, which onCleared disposes.
 */
package co.solrodor.android.tabs.classes.collections

import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.R
import co.solrodor.android.home.classes.gallery.GalleryViewState
import co.solrodor.android.model.Collection
import co.solrodor.android.model.GalleryUI
import co.solrodor.android.util.StringResourceResolver
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class CollectionsViewModel @Inject constructor(
    private val collectionsRepository: CollectionsRepository,
    val resources: StringResourceResolver
) : BaseViewModel() {
    var collectionsResponse = MutableLiveData<GalleryViewState>()

    fun fetchCollections() {
        compositeDisposable.add(
            collectionsRepository.fetchCollections()
                .map { collections ->
                    collections.data
                }.flattenAsObservable {
                    // Each collection is emitted on its own so it can be mapped singly; toList
                    // rebuilds one list, so an empty data list still posts a SuccessState with no
                    // cards.
                    it
                }
                .map {
                    collectionToGallery(it)
                }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("fetchPrograms Success")
                    collectionsResponse.value = GalleryViewState.SuccessState(it)
                }, {
                    collectionsResponse.value =
                        GalleryViewState.ErrorState("fetchCollections Error : ${it.message}")
                    Timber.e(it, "fetchCollections error")
                })
        )
    }

    private fun collectionToGallery(collection: Collection): GalleryUI {
        // workoutCount is passed twice, once to pick the plural form and once as the format
        // argument: a count of 3 selects the plural wording filled with 3. A collection without an
        // image yields a null URL.
        return GalleryUI(
            collection.id,
            collection.uuid,
            collection.image?.url,
            collection.name,
            resources.getQuantityString(
                R.plurals.collection_subtitle,
                collection.workoutCount,
                collection.workoutCount
            ),
            collection.levelText,
            bgColor = collection.backgroundColor,
            titleColor = R.color.lightGrey,
            subtitleColor = R.color.lightGrey,
            description = collection.description,
            equipments = listOf(),
            workoutCount = collection.workoutCount
        )
    }

    override fun onCleared() {
        // Disposing first stops a fetch still in flight from posting to collectionsResponse after
        // the view model is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
