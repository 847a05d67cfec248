/*
 * A Parcelable sealed set of session-history choices for a user: all sessions, one genre's
 * sessions, or training sessions, each carrying the user id for an Intent extra.
 */
package co.solrodor.android.tabs.activities.history

import android.os.Parcelable
import co.solrodor.android.model.Genre
import kotlinx.android.parcel.Parcelize

sealed class HistoryScenario(open val userId: Int) : Parcelable {
	
	// region All
	
	@Parcelize
	class All(override val userId: Int) : HistoryScenario(userId)
	
	// endregion
	
	// region Genre
	
	@Parcelize
	data class ForGenre(val genre: Genre, override val userId: Int) : HistoryScenario(userId)
	
	// endregion
	
	// region Training
	
	@Parcelize
	class Training(override val userId: Int) : HistoryScenario(userId)
	
	// endregion
	
}
