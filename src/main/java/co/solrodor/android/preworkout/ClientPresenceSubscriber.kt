package co.solrodor.android.preworkout

import co.solrodor.android.preworkout.events.LiveWorkoutState
import co.solrodor.android.pubnub.RxPubNubClient
import co.solrodor.android.util.timberSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Responsible for establishing a new [RxPubNubClient] in the [PreWorkoutViewModel]. This class will
 * set up the [RxPubNubClient] to listen for ending live workouts and update the CTA accordingly.
 */
@Suppress("ClassNaming")
private class ClientPresenceSubscriber(
    private val viewModel: PreWorkoutViewModel
) : (RxPubNubClient) -> Unit {

    override fun invoke(rxClient: RxPubNubClient) {
        // Stored before subscribing, so the view model holds the client even if no presence event
        // ever arrives.
        viewModel.rxPubNubClient = rxClient
        viewModel.compositeDisposable.add(
            rxClient
                .presenceEvents
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { pubNubEvent ->
                    if (pubNubEvent.has(KEY_WORKOUT_ENDED_AT)) {
                        val endTime = pubNubEvent.get(KEY_WORKOUT_ENDED_AT).asDouble
                        // Compared with the device clock in milliseconds; an end time still ahead
                        // leaves the state unchanged, and events without the key are ignored.
                        if (endTime < System.currentTimeMillis()) {
                            viewModel.liveWorkoutState = LiveWorkoutState.Ended
                            viewModel.updateCallToActionForLiveWorkout()
                        }
                    }
                }
        )
    }
}
