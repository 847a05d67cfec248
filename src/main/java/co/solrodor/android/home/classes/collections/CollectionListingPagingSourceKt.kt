package co.solrodor.android.home.classes.collections

import co.solrodor.android.model.Listing
import co.solrodor.android.model.WorkoutCardData

/**
 * Copies a Listing into a WorkoutCardData, keeping the Listing itself and taking the content
 * network from its template's trainer.
 */
internal fun Listing.toWorkoutCardData() =
    WorkoutCardData(
        uuid = id,
        template = template,
        workoutType = type,
        broadcast = broadcast,
        isBookMarked = isBookmarked,
        rawId = rawId,
        featured = featured,
        listing = this,
        contentNetwork = this.template.trainer.network
    )
