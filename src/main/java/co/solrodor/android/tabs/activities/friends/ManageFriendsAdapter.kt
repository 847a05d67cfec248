/*
 * Pages FriendAvatar rows, diffed by FriendAvatarDiffer, and sends every row's taps through one
 * subject that is shared by all holders.
 */
package co.solrodor.android.tabs.activities.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import co.solrodor.android.databinding.ManageFriendRowBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ManageFriendsAdapter(private val inflater: LayoutInflater) :
  PagingDataAdapter<FriendAvatar, FriendRowHolder>(FriendAvatarDiffer) {

  private val actionSubject = PublishSubject.create<FriendAction>()
  /**
   * Handed out as a plain Observable so subscribers can only listen. A PublishSubject delivers
   * only actions emitted after a subscriber attaches.
   */
  val actions = actionSubject as Observable<FriendAction>

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendRowHolder {
    val binding = ManageFriendRowBinding.inflate(inflater, parent, false)
    return FriendRowHolder(binding, actionSubject)
  }

  override fun onBindViewHolder(holder: FriendRowHolder, position: Int) {
    // getItem can give null for a row that is not loaded yet, so bind has to accept it.
    holder.bind(getItem(position))
  }
}
