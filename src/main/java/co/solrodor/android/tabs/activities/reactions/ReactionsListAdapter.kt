/*
 * Binds reactions into rows through ListAdapter, with ReactionDiffer comparing items when a new
 * list is submitted. Each view holder gets the member id. Deleting is not done here: the reaction
 * id is handed to the modelViewDeleteReaction callback, and canDeleteItem decides who may delete.
 */
package co.solrodor.android.tabs.activities.reactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.solrodor.android.databinding.RowFriendReactionBinding
import co.solrodor.android.tabs.activities.model.Reaction
import timber.log.Timber

class ReactionsListAdapter(
  private val memberId: Int,
  private val isMyActivity: Boolean,
  val modelViewDeleteReaction: (Int) -> Unit
) : ListAdapter<Reaction, ReactionsViewHolder>(ReactionDiffer()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactionsViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding = RowFriendReactionBinding.inflate(layoutInflater, parent, false)

    return ReactionsViewHolder(memberId, binding)
  }

  override fun onBindViewHolder(holder: ReactionsViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  fun removeItem(reactionItem: Reaction) {
    Timber.i("deleting which reaction $reactionItem")
    // Only forwards the id, so the row stays until a new list is submitted.
    modelViewDeleteReaction(reactionItem.reactionId)
  }

  /**
   * The activity owner may delete any reaction, and anyone else only the reactions whose member id
   * equals memberId.
   */
  fun canDeleteItem(rowData: Reaction) =
    isMyActivity || (!isMyActivity && memberId == rowData.member.id)
}
