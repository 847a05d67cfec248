/*
 * A RecyclerView row holding a log-out button, which it exposes to the list's owner as a stream of
 * click events. Each tap pushes true into a PublishSubject, so only subscribers present at the
 * moment of the tap receive it.
 */
package co.solrodor.android.tabs.home.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LogOutViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(inflateView(parent)) {

    private val logOutClickSubject: PublishSubject<Boolean> = PublishSubject.create()

    val logOutClick: Observable<Boolean> = logOutClickSubject

    init {
        itemView.findViewById<Button>(co.solrodor.android.R.id.logoutButton)
            .setOnClickListener {
                logOutClickSubject.onNext(true)
            }
    }

    companion object {
        /**
         * Inflated without attaching, which leaves the RecyclerView to add the row itself.
         */
        private fun inflateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(co.solrodor.android.R.layout.profile_logout_view_holder, parent, false)
        }
    }
}
