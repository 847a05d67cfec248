/*
 * Pairs a nullable Reaction with a wasCreated flag.
 */
package co.solrodor.android.tabs.activities.model

data class SentReactionResponse(
  val reaction: Reaction?,
  val wasCreated: Boolean
)
