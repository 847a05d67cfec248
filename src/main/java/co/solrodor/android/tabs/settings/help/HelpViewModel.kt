/*
 * Loads help items once, when the view model is created, and exposes the result as LiveData states
 * that start at Loading. The repository call runs on the io scheduler, and results arrive on the
 * main thread. There a Right result becomes Content, and a Left result or a stream error becomes
 * Error.
 */
package co.solrodor.android.tabs.settings.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import arrow.core.Either

import co.solrodor.android.BaseViewModel
import co.solrodor.android.tabs.settings.HelpError
import co.solrodor.android.tabs.settings.HelpItem
import co.solrodor.android.tabs.settings.HelpRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class HelpViewModel @Inject constructor(
        repo: HelpRepository
) : BaseViewModel() {
    private val viewStatesInternal = MutableLiveData<HelpViewState>(HelpViewState.Loading)
    val viewStates: LiveData<HelpViewState> = viewStatesInternal

    init {
        // observeOn the main thread is needed because assigning LiveData.value must happen on the
        // main thread; the subscription is kept in compositeDisposable from BaseViewModel.
        compositeDisposable.add(
                repo.getHelp().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result: Either<HelpError, List<HelpItem>> ->
                            if (result.isRight()) result.map { viewStatesInternal.value = HelpViewState.Content(it) }
                            else viewStatesInternal.value = HelpViewState.Error
                        }, {
                            Timber.e(it, "Exception loading help items")
                            viewStatesInternal.value = HelpViewState.Error
                        })
        )
    }
}
