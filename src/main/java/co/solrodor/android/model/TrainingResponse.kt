/*
 * Holds a list of trainings and a scheduling link from the server, and can turn the link into a
 * view intent. Both values move through a Parcel: the list is written as a presence marker, a
 * count and each Training's own parcel data, followed by the link. createFromParcel reads them
 * back in that order.
 */
package co.solrodor.android.model

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TrainingResponse(
        var trainings: List<Training>?,
        @Expose @SerializedName("acuity_scheduling_link") var scheduleLink: String?
) : Parcelable {

    /**
     * Returns null when no link is set; NEW_TASK lets the intent be started from a context that is
     * not an Activity.
     */
    fun buildAcuityIntent(): Intent? = scheduleLink?.let {
        val uri = Uri.parse(it)
        Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    override fun describeContents() = 0x00
    override fun writeToParcel(dest: Parcel, flags: Int) {

        // A 1/0 marker tells whether the list is present, followed by its size and items
        trainings?.let { list ->
            dest.writeInt(0x01);
            // The size comes before the items so the reader knows how many Training records to
            // consume.
            dest.writeInt(list.size)

            list.forEach { item ->
                item.writeToParcel(dest, 0x00)
            }
        } ?: dest.writeInt(0x00);

        dest.writeString(scheduleLink)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TrainingResponse> = object : Parcelable.Creator<TrainingResponse> {
            override fun createFromParcel(source: Parcel): TrainingResponse {

                // For example, a marker of 1 followed by a count of 2 reads two Trainings and then
                // the link. A marker of 0 skips straight to the link and yields a null list,
                // whereas an empty list is written as 1, 0 and comes back empty.
                val list = if (source.readInt() != 0x00) {
                    var count = source.readInt()
                    val trainings = ArrayList<Training>(count)

                    while (count != 0x00) {
                        trainings.add(Training.CREATOR.createFromParcel(source))
                        count--;
                    }

                    trainings;
                } else {
                    null;
                }

                val scheduleLink = source.readString()

                return TrainingResponse(list, scheduleLink)
            }

            override fun newArray(size: Int) = arrayOfNulls<TrainingResponse?>(size)
        }
    }
}
