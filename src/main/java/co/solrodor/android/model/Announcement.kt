/*
 * Represents a promotional announcement that is parsed by Gson and passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must keep the same field
 * order. Derived properties turn the raw color string into a ColorScheme and the link into a
 * deep-link route.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.util.MirrorDeepLink
import com.google.gson.annotations.SerializedName
import timber.log.Timber

data class Announcement(
    @SerializedName("id") val id: Int,
    @SerializedName("position") val position: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("link") val link: String,
    @SerializedName("color_scheme") val color: String,
    @SerializedName("button_text") val buttonText: String,
    @SerializedName("image") val image: Image?,
    @SerializedName("is_published") val isPublished: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(position)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(link)
        parcel.writeString(color)
        parcel.writeString(buttonText)
        // The 1/0 marker tells createFromParcel whether Image data follows; dropping it would
        // misalign every later read.
        if (image != null) {
            parcel.writeInt(1)
            image.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The boolean is stored as an int, and any non-zero value reads back as true.
        parcel.writeInt(if (isPublished) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The server string is capitalized so that, for example, "light" matches Light; unknown values
     * are logged and default to Dark.
     */
    val colorScheme: ColorScheme
        get() = try {
            ColorScheme.valueOf(color.capitalize())
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            ColorScheme.Dark
        }

    val route: MirrorDeepLink.Route
        get() = MirrorDeepLink(link).findRoute()

    enum class ColorScheme {
        Light,
        Dark
    }

    class Creator : Parcelable.Creator<Announcement> {
        override fun createFromParcel(parcel: Parcel): Announcement {
            // The !! reads rely on these strings having been written from the non-null fields.
            return Announcement(
                id = parcel.readInt(),
                position = parcel.readInt(),
                title = parcel.readString()!!,
                description = parcel.readString(),
                link = parcel.readString()!!,
                color = parcel.readString()!!,
                buttonText = parcel.readString()!!,
                image = if (parcel.readInt() != 0) Image.CREATOR.createFromParcel(parcel) else null,
                isPublished = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Announcement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Announcement> = Creator()
    }
}
