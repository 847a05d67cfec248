/*
 * Routes incoming proto responses to one Rx subject per response class and gives subscribers typed
 * streams of them. onNext finds the subject by the response's exact runtime class and pushes the
 * response into it. onResponse returns that same subject cast to the requested type, and
 * subscribeToResponse adds threading and subscribes. Because the class is a singleton, every
 * producer and consumer shares one map of subjects.
 */
package co.solrodor.android.proto.manager

import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class ProtoResponseSubjects @Inject constructor() : IProtoResponseObserver {
    /**
     * Keys are exact classes, so a response whose class has no key is logged as unknown and not
     * delivered. BehaviorSubject entries (connection status, Wi-Fi scan, scan results, Wi-Fi
     * connect, brightness, supported features) replay the latest value to each new subscriber. The
     * PublishSubject entries drop anything sent before a subscriber arrives.
     */
    private val subjectLookup: Map<Class<out ProtoResponse>, Subject<ProtoResponse>> = hashMapOf(
        ProtoResponse.TickResponse::class.java to PublishSubject.create(),
        ProtoResponse.PreWorkoutResponse::class.java to PublishSubject.create(),
        ProtoResponse.MirrorIdentifyResponse::class.java to PublishSubject.create(),
        ProtoResponse.MirrorPairingResponse::class.java to PublishSubject.create(),
        ProtoResponse.ConnectionStatusResponse::class.java to connectionSubject(),
        ProtoResponse.ConnectToClientFailure::class.java to PublishSubject.create(),
        ProtoResponse.MirrorWifiScanResponse::class.java to BehaviorSubject.create(),
        ProtoResponse.MirrorWifiScanResultsResponse::class.java to BehaviorSubject.create(),
        ProtoResponse.WifiConnectResponse::class.java to BehaviorSubject.create(),
        ProtoResponse.MirrorPostWorkoutResponse::class.java to PublishSubject.create(),
        ProtoResponse.BrightnessResponse::class.java to BehaviorSubject.create(),
        ProtoResponse.MirrorAudioDevicesResponse::class.java to PublishSubject.create(),
        ProtoResponse.MirrorFactoryResetResponse::class.java to PublishSubject.create(),
        ProtoResponse.MirrorUpdateCheckResponse::class.java to PublishSubject.create(),
        ProtoResponse.MirrorUpdateProgressResponse::class.java to PublishSubject.create(),
        ProtoResponse.ScreenRequestResponse::class.java to PublishSubject.create(),
        ProtoResponse.MirrorOOBEStepResponse::class.java to PublishSubject.create(),
        ProtoResponse.MirrorSurveyStepResponse::class.java to PublishSubject.create(),
        ProtoResponse.OOBEMirrorUIStateResponse::class.java to PublishSubject.create(),
        ProtoResponse.PlayerMirrorUIStateResponse::class.java to PublishSubject.create(),
        ProtoResponse.WorkoutMirrorUIStateResponse::class.java to PublishSubject.create(),
        ProtoResponse.SetMirrorNameResponse::class.java to PublishSubject.create(),
        ProtoResponse.LiveStreamReactionResponse::class.java to PublishSubject.create(),
        ProtoResponse.PreWorkoutMirrorUIStateResponse::class.java to PublishSubject.create(),
        ProtoResponse.PostWorkoutMirrorUIStateResponse::class.java to PublishSubject.create(),
        ProtoResponse.JoinLiveStreamResponse::class.java to PublishSubject.create(),
        ProtoResponse.PlayerStateChange::class.java to PublishSubject.create(),
        ProtoResponse.StartWorkoutResponse::class.java to PublishSubject.create(),
        ProtoResponse.StartEncoreResponse::class.java to PublishSubject.create(),
        ProtoResponse.PreTrainingMirrorUIStateResponse::class.java to PublishSubject.create(),
        ProtoResponse.TrainingMirrorUIStateResponse::class.java to PublishSubject.create(),
        ProtoResponse.PostTrainingMirrorUIStateResponse::class.java to PublishSubject.create(),
        ProtoResponse.TrainingStateResponse::class.java to PublishSubject.create(),
        ProtoResponse.CurrentSong::class.java to PublishSubject.create(),
        ProtoResponse.MirrorPreferencesResponse::class.java to PublishSubject.create(),
        ProtoResponse.ForgetAllNetworks::class.java to PublishSubject.create(),
        ProtoResponse.GenericErrorMessage::class.java to PublishSubject.create(),
        ProtoResponse.SupportedFeaturesResponse::class.java to BehaviorSubject.create(),
        ProtoResponse.WifiSpeedInfoResponse::class.java to PublishSubject.create(),
        ProtoResponse.ContentSpaceResponse::class.java to PublishSubject.create(),
        ProtoResponse.ContentManifestResponse::class.java to PublishSubject.create(),
        ProtoResponse.ContentDetailResponse::class.java to PublishSubject.create(),
        ProtoResponse.WorkoutCameraPreviewResponse::class.java to PublishSubject.create(),
        ProtoResponse.WorkoutCameraStatusResponse::class.java to PublishSubject.create(),
        ProtoResponse.ShowModalResponse::class.java to PublishSubject.create(),
        ProtoResponse.DismissModalResponse::class.java to PublishSubject.create(),
        ProtoResponse.SleepModeResponse::class.java to PublishSubject.create()
    )

    private fun connectionSubject(): Subject<ProtoResponse> {
        val subject = BehaviorSubject.create<ProtoResponse>()
        // Seeding a disconnected value means a subscriber that arrives before any real status
        // still gets a state immediately.
        subject.onNext(ProtoResponse.ConnectionStatusResponse(false))
        return subject
    }

    /**
     * The unchecked cast relies on the map pairing each class with a subject of that class. A
     * class with no entry, such as a subclass or an unlisted response, gives null here, and the
     * cast to a non-null Observable then throws instead of returning an empty stream.
     */
    override fun <T : ProtoResponse> onResponse(cls: Class<T>): Observable<T> =
        subjectLookup[cls] as Observable<T>

    fun onNext(response: ProtoResponse) {
        Timber.i("Received proto response: $response")
        // When no subject matches, the safe call yields null and the error log runs. A matched
        // subject's onNext returns Unit, which is non-null, so the error branch is skipped.
        subjectLookup[response.javaClass]?.onNext(response) ?: Timber.e("Received unknown proto response: $response")
    }

    /**
     * The caller owns the returned Disposable and must dispose it to stop receiving responses.
     */
    fun <T: ProtoResponse> subscribeToResponse(
        cls: Class<T>,
        onNext: (T) -> Unit
    ): Disposable {
        // A subject emits on the thread that calls onNext, so observeOn is what moves delivery
        // onto the main thread.
        val observable: Observable<T> = onResponse(cls)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // For a BehaviorSubject entry, the callback fires at once with the stored value, for
        // example ConnectionStatusResponse(false) before any connection update has arrived.
        return observable.timberSubscribe(onNext)
    }

}
