package co.solrodor.android.preworkout

import co.solrodor.android.model.PubnubChannel
import co.solrodor.android.pubnub.RxPubNubClient

import com.pubnub.api.PubNub

import io.reactivex.functions.Function

/**
 * Responsible for transforming a [PubNub] client into an [RxPubNubClient] using the
 * [PubnubChannel] as well as the analyticsManager from the [PreWorkoutViewModel].
 */
@Suppress("ClassNaming")
private class ChannelClientMapper(
    private val channel: PubnubChannel,
    private val viewModel: PreWorkoutViewModel
) : Function<PubNub, RxPubNubClient> {

    /**
     * Each emitted PubNub yields a new client bound to this channel's name and owner and the view
     * model's analytics manager.
     */
    override fun apply(pubNub: PubNub) =
        RxPubNubClient(
            pubNub,
            channel.name,
            channel.ownerId,
            viewModel.analyticsManager
        )
}
