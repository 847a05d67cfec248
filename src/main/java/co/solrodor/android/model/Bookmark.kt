/*
 * Holds a bookmark identified by the bookmarkable_uuid JSON field.
 */
package co.solrodor.android.model

import com.google.gson.annotations.SerializedName

data class Bookmark(
    @SerializedName("bookmarkable_uuid")
    var id: String
)
