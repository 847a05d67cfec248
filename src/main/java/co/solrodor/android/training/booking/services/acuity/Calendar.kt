package co.solrodor.android.training.booking.services.acuity

import com.google.gson.annotations.SerializedName

/**
 * An Acuity calendar; each trainer has one.
 */
data class Calendar(
    val id: Int,
    val name: String?,
    val description: String?,
    @SerializedName("thumbnail")
    val thumbnailUrl: String?
)
