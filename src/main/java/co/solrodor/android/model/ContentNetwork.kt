/*
 * Describes a content network parsed from JSON by Gson: two identifiers, an optional title and
 * color, and up to four optional images. isMirror and getColor derive display facts from name and
 * colorHex. Parceling writes four strings, then, for each image, a 1/0 flag followed by that
 * image's own data when it is present. Creator reads the same sequence and hands each present
 * image to MirrorImage.CREATOR or Image.CREATOR.
 */
package co.solrodor.android.model

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.R
import co.solrodor.android.util.safeParseColor
import com.google.gson.annotations.SerializedName
import java.util.Locale

const val LULULEMON_CONTENT_NETWORK_NAME = "Lululemon"
/**
 * isMirror compares the lowercased name against this value.
 */
private const val MIRROR_CONTENT_NETWORK_NAME = "mirror"

data class ContentNetwork(val uuid: String,
                          val name: String,
                          val title: String?,

                          @SerializedName("color")
                          val colorHex: String?,

                          val logo: MirrorImage?,

                          @SerializedName("logo_social")
                          val socialLogo: Image?,

                          @SerializedName("logo_social_dark")
                          val lightSocialLogo: Image?,

                          @SerializedName("logo_social_selfie")
                          val selfieLogo: Image?) : Parcelable {

    /**
     * Lowercasing with a fixed US locale keeps the result the same whatever the device language
     * is. For example, "Mirror" and "MIRROR" both give true.
     */
    val isMirror
        get() = name.lowercase(Locale.US) == MIRROR_CONTENT_NETWORK_NAME

    /**
     * Passes the black100 resource color to safeParseColor as the fallback for a null or unusable
     * colorHex.
     */
    fun getColor(resources: Resources): Int =
            colorHex.safeParseColor(resources.getColor(R.color.black100, null))

    override fun describeContents() = 0

    // Each optional image is preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uuid)
        writeString(name)
        writeString(title)
        writeString(colorHex)
        // The flag must come before the image data and must be written even when the image is
        // null. Otherwise every later read in createFromParcel shifts out of step.
        if (logo != null) {
            writeInt(1)
            logo.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (socialLogo != null) {
            writeInt(1)
            socialLogo.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (lightSocialLogo != null) {
            writeInt(1)
            lightSocialLogo.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (selfieLogo != null) {
            writeInt(1)
            selfieLogo.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ContentNetwork> {
        /**
         * uuid and name are asserted non-null, while title and colorHex may come back null. Each
         * image is read only when its flag is nonzero. logo uses MirrorImage.CREATOR and the other
         * three use Image.CREATOR, matching their declared types.
         */
        override fun createFromParcel(source: Parcel): ContentNetwork = ContentNetwork(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) MirrorImage.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) Image.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) Image.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) Image.CREATOR.createFromParcel(source) else null)

        override fun newArray(size: Int): Array<ContentNetwork?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentNetwork> = Creator()
    }
}
