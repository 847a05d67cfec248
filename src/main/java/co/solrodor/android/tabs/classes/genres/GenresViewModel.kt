/*
 * Holds the genres screen state: a genre list loaded on request, and a status saying whether
 * offline content can be offered. The status stream starts in init. It combines connection and
 * supported-features responses with a remote config flag, and it is published through offerPLC,
 * which reads NotSupported until the first emission. The view must call fetchGenres to fill
 * featuredResponse with a success or error state. Both subscriptions share one
 * CompositeDisposable, which onCleared disposes.
 */
package co.solrodor.android.tabs.classes.genres

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.solrodor.android.config.RemoteConfigRepository
import co.solrodor.android.proto.ProtoResponse.ConnectionStatusResponse
import co.solrodor.android.proto.ProtoResponse.SupportedFeaturesResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.tabs.classes.genres.GenresViewState.ErrorState
import co.solrodor.android.tabs.classes.genres.GenresViewState.SuccessState
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class GenresViewModel
@Inject
constructor(
    private val genresRepository: GenresRepository,
    val protoResponseDispatcher: ProtoResponseSubjects,
    remoteConfigRepository: RemoteConfigRepository
): ViewModel() {

    // Stays empty until fetchGenres either succeeds with non-null data or fails.
    var featuredResponse: MutableLiveData<GenresViewState> = MutableLiveData()

    private val offerPLCInternal = MutableLiveData<GenresPLCStatus>(GenresPLCStatus.NotSupported)
    val offerPLC: LiveData<GenresPLCStatus> = offerPLCInternal

    private val compositeDisposable = CompositeDisposable()

    init {
        // flatMap merges the inner streams, so supported-features subscriptions from earlier
        // connected states keep emitting alongside later ones.
        val mirrorObservable = protoResponseDispatcher.onResponse(ConnectionStatusResponse::class.java)
            .map { connectedStatus -> connectedStatus.isConnected }
            .flatMap { isConnected ->
                if (isConnected) {
                    protoResponseDispatcher.onResponse(SupportedFeaturesResponse::class.java)
                        .map { output ->
                            if (output.supportsWorkoutPLC) MirrorPLCStatus.Supported
                            else MirrorPLCStatus.NeedsUpdate
                        }
                } else {
                    Observable.just(MirrorPLCStatus.NotConnected)
                }
            }

        // CombineLatest pairs the latest config value with the latest mirror status. It emits only
        // when both sources have produced a value.
        val offerPLCStatus =
            Observable.combineLatest(
                remoteConfigRepository.isOfflineContentEnabled,
                mirrorObservable,
                BiFunction<Boolean, MirrorPLCStatus, GenresPLCStatus> { isOfflineContentEnabled, mirrorStatus ->
                    when {
                        // The config flag is checked first: when offline content is disabled, the
                        // result is NotSupported whatever the mirror reports. For example, enabled
                        // plus NotConnected falls to else and gives Supported.
                        !isOfflineContentEnabled ->
                            GenresPLCStatus.NotSupported
                        mirrorStatus == MirrorPLCStatus.NeedsUpdate ->
                            GenresPLCStatus.NeedsUpdate
                        else ->
                            GenresPLCStatus.Supported
                    }
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Values are written on the main thread because of the observeOn above.
        compositeDisposable.add(offerPLCStatus.timberSubscribe { offerPLCInternal.value = it})
    }

    fun fetchGenres() {
        compositeDisposable.add(
            genresRepository.fetchGenres()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    Timber.d("fetchGenres Success")
                    // A success with null data leaves featuredResponse unchanged.
                    result.data?.let { genreList -> featuredResponse.value = SuccessState(genreList) }
                }, { error ->
                    featuredResponse.value = ErrorState("fetchGenres Error : ${error.message}")
                    Timber.e(error, "fetchGenres error")
                })
        )
    }

    // Disposes both subscriptions so that no callback writes to LiveData after the ViewModel is
    // cleared.
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
