/*
 * Tells RecyclerView's DiffUtil how to match Reaction items. Both checks compare only reactionId,
 * so DiffUtil treats any two items with the same id as unchanged.
 */
package co.solrodor.android.tabs.activities.reactions

import androidx.recyclerview.widget.DiffUtil

import co.solrodor.android.tabs.activities.model.Reaction

class ReactionDiffer : DiffUtil.ItemCallback<Reaction>() {
    override fun areItemsTheSame(oldItem: Reaction, newItem: Reaction): Boolean = oldItem.reactionId == newItem.reactionId
    override fun areContentsTheSame(oldItem: Reaction, newItem: Reaction): Boolean = oldItem.reactionId == newItem.reactionId
}
