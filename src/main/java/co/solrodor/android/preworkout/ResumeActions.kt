package co.solrodor.android.preworkout

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import co.solrodor.android.R
import co.solrodor.android.ui.SheetAction

/**
 * Resume actions available for the workout CTA
 *
 * @property titleRes title to display for this action
 * @property colorRes color to display for this action
 */
enum class ResumeActions(
    @StringRes override val titleRes: Int,
    @ColorRes override val colorRes: Int = R.color.black
) : SheetAction {
    Resume(R.string.resume),
    StartFromBeginning(R.string.start_from_beginning),
    Cancel(R.string.cancel);

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the constant name, which createFromParcel resolves with valueOf, so renaming a
     * constant breaks reading parcels written earlier.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ResumeActions> {
        override fun createFromParcel(parcel: Parcel): ResumeActions {
            // A null or unknown name throws rather than falling back to a default.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ResumeActions?> {
            return arrayOfNulls(size)
        }
    }
}
