package co.solrodor.android.filters.models.response

import co.solrodor.android.model.ContentNetwork
import co.solrodor.android.model.Image

/**
 * One choice inside a filter category. The image, tag and content network are optional.
 */
data class Option(
    val id: String,
    val title: String,
    val image: Image?,
    val tag: Tag?,
    val network: ContentNetwork?
)
