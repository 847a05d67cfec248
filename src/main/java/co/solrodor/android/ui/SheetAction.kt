/*
 * Contract for a bottom sheet action: it is Parcelable and supplies string and color resource IDs.
 */
package co.solrodor.android.ui

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

interface SheetAction : Parcelable {
    @get:StringRes
    val titleRes: Int
    @get:ColorRes
    val colorRes: Int
}
