/*
 * Loads a program's weeks from ProgramsRepository into programDetailResponse as a success or error
 * view state, and holds the app bar state the activity restores after a configuration change.
 */
package co.solrodor.android.home.classes.programs

import androidx.lifecycle.MutableLiveData

import co.solrodor.android.bookmark.BookmarkRepository
import co.solrodor.android.home.classes.BaseClassesViewModel
import co.solrodor.android.tabs.classes.programs.ProgramsRepository
import co.solrodor.android.ui.AppBarState

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import timber.log.Timber

class ProgramDetailViewModel @Inject constructor(
  private val programsRepository: ProgramsRepository,
  bookmarkRepository: BookmarkRepository
) : BaseClassesViewModel(bookmarkRepository) {

  var programDetailResponse = MutableLiveData<ProgramDetailViewState>()
  var appBarState: AppBarState = AppBarState.INDETERMINATE

  fun fetchProgramDetail(id: Int) {
    // Fetches only while no state is set, so a recreated activity gets the stored result instead
    // of a new request; an error state also blocks refetching.
    if (programDetailResponse.value == null) {
      compositeDisposable.add(
          programsRepository.fetchProgramWeeks(id)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                  {
                    Timber.d("fetchPrograms Success")

                    // Weeks are sorted by position; null data gives a success state with null
                    // weeks.
                    programDetailResponse.value =
                        ProgramDetailViewState.ProgramWeekSuccessState(it.data?.sortedBy { it.position })
                  },
                  {
                    programDetailResponse.value =
                        ProgramDetailViewState.ErrorState("fetchPrograms Error : ${it.message}")
                    Timber.e("fetchPrograms error")
                  }
              )
      )
    }
  }
}
