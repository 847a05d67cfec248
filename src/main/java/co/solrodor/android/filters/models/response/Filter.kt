package co.solrodor.android.filters.models.response

/**
 * One filter category from `listing_filters`, such as trainers or equipment. key is the query
 * parameter its selected options are sent under.
 */
data class Filter(
    val title: String,
    val key: String,
    val options: List<Option>
)
