/*
 * Holds per-tab reaction totals, read from the JSON "counts" key, plus the reactions.
 */
package co.solrodor.android.tabs.activities.model

import com.google.gson.annotations.SerializedName

data class ReactionsResponse(
  @SerializedName("counts") val tabTotals: List<ReactionMeta>,
  val reactions: List<Reaction>
)
