/*
 * Shows friend search results as a diffed list. Every row pushes its actions into one shared
 * subject, so the screen subscribes once to actions rather than to each row.
 */
package co.solrodor.android.tabs.activities.friends.search

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import co.solrodor.android.databinding.SearchFriendRowBinding
import co.solrodor.android.tabs.activities.model.SocialUser

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FriendsSearchAdapter(
        private val inflater: LayoutInflater,
        private val resources: Resources
) : ListAdapter<SocialUser, SearchFriendViewHolder>(FriendsSearchDiffer) {
    /**
     * A PublishSubject only delivers actions emitted after subscription; earlier taps are not
     * replayed.
     */
    private val actionSubject = PublishSubject.create<UserAction>()
    val actions: Observable<UserAction>
        get() = actionSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFriendViewHolder {
        val binding = SearchFriendRowBinding.inflate(inflater, parent, false)
        return SearchFriendViewHolder(
                binding,
                resources
        )
    }

    override fun onBindViewHolder(holder: SearchFriendViewHolder, position: Int) {
        // The callback is passed on every bind, so a recycled holder reports actions for the item
        // it now shows.
        holder.bind(getItem(position)) { actionSubject.onNext(it) }
    }
}
