/*
 * Loads all programs and publishes them as gallery states for the programs list. fetchPrograms
 * unwraps the response, converts each Program to a GalleryUI and posts the collected list to
 * galleryResponse on the main thread. If the request fails, it posts an error state carrying the
 * failure message instead.
 */
package co.solrodor.android.tabs.classes.programs

import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.R
import co.solrodor.android.home.classes.gallery.GalleryViewState
import co.solrodor.android.model.Equipment
import co.solrodor.android.model.GalleryUI
import co.solrodor.android.model.Program
import co.solrodor.android.util.StringResourceResolver
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class ProgramsViewModel @Inject constructor(
    val programsRepository: ProgramsRepository,
    val resources: StringResourceResolver
) : BaseViewModel() {

    /**
     * Holds only the latest state, and each finished fetch overwrites it.
     */
    var galleryResponse: MutableLiveData<GalleryViewState> = MutableLiveData()

    // fetch programs and send them to Program Fragment
    fun fetchPrograms() {
        // Each call adds another subscription to compositeDisposable, so repeated calls can run at
        // once and whichever finishes last sets the value.
        compositeDisposable.add(programsRepository.fetchPrograms()
            .map {
                it.data
            }
            .flattenAsObservable { it }
            .map { program ->
                programToGallery(program)
            }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ galleries ->
                Timber.d("fetchPrograms Success")
                // toList keeps source order and emits an empty list for empty data, so three
                // programs give a SuccessState of three items in the same order, and zero programs
                // still give a success.
                galleryResponse.value = GalleryViewState.SuccessState(galleries)
            }, { error ->
                galleryResponse.value =
                    GalleryViewState.ErrorState("fetchPrograms Error : ${error.message}")
                Timber.e(error, "fetchPrograms error")
            })
        )
    }


    /**
     * Title and subtitle colours are fixed resources, and only the background colour comes from
     * the program.
     */
    private fun programToGallery(program: Program): GalleryUI {
        return GalleryUI(
            id = program.id,
            uuid = program.uuid,
            imageUrl = program.image?.url,
            title = program.name,
            subTitle = resources.getString(R.string.program_subtitle, program.durationText),
            level = program.levelText,
            bgColor = program.backgroundColor,
            titleColor = R.color.black100,
            subtitleColor = R.color.black60,
            description = program.description,
            equipments = getGalleryEquipments(program.equipment)
        )
    }


    /**
     * Copies into a new list, so a null equipment list becomes an empty one instead of null.
     */
    private fun getGalleryEquipments(equipments: List<Equipment>?): List<Equipment> {
        val list: ArrayList<Equipment> = arrayListOf()
        equipments?.forEach { equipment ->
            list.add(equipment)
        }
        return list
    }
}
