/*
 * Carries seven string settings that Gson maps from upper-case JSON keys, and lets them cross
 * Android component boundaries as a Parcelable. writeToParcel writes the strings in declaration
 * order. Creator.createFromParcel passes them by position to the constructor in that same order,
 * so the two lists must always change together.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Config(
        @Expose
        @SerializedName("VIDEO_SPLASH_URL")
        var videoSplashUrl: String,

        @Expose
        @SerializedName("VIDEO_PULSE_URL")
        var videoPulseUrl: String,

        @Expose
        @SerializedName("FEEDFM_CLIENT_ID")
        var feedFmClientId: String,

        @Expose
        @SerializedName("FEEDFM_CLIENT_SECRET")
        var feedfmClientSecret: String,

        @Expose
        @SerializedName("PUBNUB_PUBLISH_KEY")
        var pubnubPublishKey: String,

        @Expose
        @SerializedName("PUBNUB_SUBSCRIBE_KEY")
        var pubnubSubscribeKey: String,

        @Expose
        @SerializedName("APPLE_MUSIC_TOKEN")
        var appleMusicDeveloperToken: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Config> = Config.Creator()
    }

    override fun describeContents() = 0

    /**
     * All seven properties are non-null Strings, so each one is written directly, with no presence
     * flag in front of it.
     */
    override fun writeToParcel(writeTo: Parcel, flags: Int) = with(writeTo) {
        writeString(videoSplashUrl)
        writeString(videoPulseUrl)
        writeString(feedFmClientId)
        writeString(feedfmClientSecret)
        writeString(pubnubPublishKey)
        writeString(pubnubSubscribeKey)
        writeString(appleMusicDeveloperToken)
    }

    class Creator : Parcelable.Creator<Config> {
        /**
         * The arguments are positional: the n-th readString fills the n-th constructor parameter.
         * The !! checks mean that a null string read from the parcel throws NullPointerException
         * here instead of producing a Config.
         */
        override fun createFromParcel(source: Parcel): Config = Config(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
        )

        /**
         * Array slots start as null, which the Creator contract allows.
         */
        override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
    }
}
