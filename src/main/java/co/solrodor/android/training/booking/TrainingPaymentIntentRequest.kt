/*
 * Gson body pairing a training id with an amount in cents, under snake_case keys.
 */
package co.solrodor.android.training.booking

import com.google.gson.annotations.SerializedName

data class TrainingPaymentIntentRequest(
  @SerializedName("training_id") val trainingId: Int,
  @SerializedName("amount_in_cents") val amountInCents: Int
)
