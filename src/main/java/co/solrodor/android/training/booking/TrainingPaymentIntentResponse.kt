/*
 * Payment intent reply; unannotated, so Gson uses the property names as keys.
 */
package co.solrodor.android.training.booking

data class TrainingPaymentIntentResponse(
  val id: String,
  val status: String?,
  val clientSecret: String
)
