/*
 * Describes the two ways the on-demand screen can be opened: from a starting genre, or from an
 * applied filter result.
 */
package co.solrodor.android.ondemand

import android.os.Parcelable
import co.solrodor.android.filters.models.ui.FilterResult
import co.solrodor.android.model.Genre
import kotlinx.android.parcel.Parcelize

sealed class OnDemandScenario : Parcelable {
    @Parcelize
    data class Genres(val initialGenre: Genre) : OnDemandScenario()

    @Parcelize
    data class Filtered(val filterResult: FilterResult) : OnDemandScenario()
}
