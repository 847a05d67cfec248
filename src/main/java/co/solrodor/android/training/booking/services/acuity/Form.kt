/*
 * Gson-mapped form with optional description and fields, plus its linked appointment type IDs.
 */
package co.solrodor.android.training.booking.services.acuity

import com.google.gson.annotations.SerializedName

data class Form(
    val id: Int,
    val description: String?,
    val fields: List<FormField>?,
    @SerializedName("appointmentTypeIDs")
    val appointmentTypeIds: List<Int>
)
