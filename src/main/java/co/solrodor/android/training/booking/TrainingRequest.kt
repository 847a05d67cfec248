/*
 * Booking payload kept by BookingViewModel for analytics; unannotated properties are serialized
 * under their Kotlin names.
 */
package co.solrodor.android.training.booking

import com.google.gson.annotations.SerializedName

class TrainingRequest(
  @SerializedName("datetime") var dateTime: String,
  @SerializedName("appointmentTypeID") var appointmentTypeId: Int,
  var appointmentTypeName: String,
  @SerializedName("calendarID") var calendarId: Int,
  @SerializedName("firstName") var firstName: String,
  @SerializedName("lastName") var lastName: String,
  var phone: String,
  var duration: Int,
  var fields: List<Field>,
)
