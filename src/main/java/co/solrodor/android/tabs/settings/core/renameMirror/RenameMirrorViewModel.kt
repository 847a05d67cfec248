/*
 * Sends rename requests to the proto service and turns its SetMirrorNameResponse stream into
 * RenameMirrorEvent values for the fragment. The subscription starts in init, so responses are
 * watched before the first request, and it is cleared in onCleared.
 */
package co.solrodor.android.tabs.settings.core.renameMirror

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class RenameMirrorViewModel @Inject constructor (
    val protoServiceManager : ProtoServiceManager,
    val protoResponseDispatcher: ProtoResponseSubjects
): ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    var viewStates: MutableLiveData<RenameMirrorEvent> = MutableLiveData()

    init {
        // A failure from the stream first posts MirrorNameError with its message, or an empty one
        // if the message is null, and is then logged by the subscriber's error handler.
        compositeDisposable.add(protoResponseDispatcher.onResponse(ProtoResponse.SetMirrorNameResponse::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(Consumer {viewStates.value = RenameMirrorEvent.MirrorNameError(it.message.orEmpty())})
            .subscribe(Consumer {
                viewStates.value = RenameMirrorEvent.MirrorNameChanged(it.name)
            }, Consumer<Throwable> { Timber.e(it) }))
    }

    fun renameMirror(name: String) {
        // Nothing is returned here; the outcome arrives through the subscription set up in init.
        protoServiceManager.sendRequest(ProtoRequest.SendRenameMirrorRequest(name))
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

}
