package co.solrodor.android.home.classes.collections

import co.solrodor.android.model.Listing
import co.solrodor.android.model.WorkoutCardData

/**
 * The source Listing is kept on the card, and network is taken from the template's trainer.
 */
internal fun Listing.toWorkoutCardData() =
    WorkoutCardData(
        id = id,
        productListingTemplate = template,
        productListingType = type,
        airingOnBroadcast = broadcast,
        isBookMarked = isBookmarked,
        rawId = rawId,
        isFeatured = featured,
        listing = this,
        network = this.template.trainer.network
    )
