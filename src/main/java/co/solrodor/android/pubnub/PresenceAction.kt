/*
 * Kinds of channel event; Gson maps each one to and from its wire name.
 */
package co.solrodor.android.pubnub

import com.google.gson.annotations.SerializedName

enum class PresenceAction {
    @SerializedName("join")
    Join,

    @SerializedName("leave")
    Leave,

    @SerializedName("emoji")
    Emoji,

    @SerializedName("state-change")
    StateChange
}
