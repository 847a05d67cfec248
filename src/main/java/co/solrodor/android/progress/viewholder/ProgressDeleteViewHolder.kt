/*
 * Renders a delete row for a fitness session and reports taps as a stream of sessions. bind picks
 * the label by session type and replaces the click listener, so each tap emits the session most
 * recently bound. Because a PublishSubject does not replay, only taps after a caller subscribes to
 * deleteClick reach it.
 */
package co.solrodor.android.progress.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.model.Training
import co.solrodor.android.progress.isSessionContent

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProgressDeleteViewHolder(private val parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {

    companion object {
        private fun inflateView(parent: ViewGroup): View {
            val context = parent.context
            return LayoutInflater.from(context)
                    .inflate(R.layout.progress_delete, parent, false)
        }
    }

    private val deleteClickSubject = PublishSubject.create<FitnessSession>()

    /**
     * Read once at construction, before any bind changes the text, so it keeps the layout's own
     * label for restoring on other session types.
     */
    private val defaultText: CharSequence = (itemView as TextView).text

    fun bind(item: FitnessSession) {
        // Other session types show the layout's original text. The cast requires the
        // layout root to be a TextView.
        if (item is Training || item.isSessionContent()) {
            (itemView as TextView).setText(R.string.delete_session)
        } else {
            (itemView as TextView).text = defaultText
        }
        // Setting a new listener on every bind makes a recycled row emit its current item rather
        // than an earlier one.
        itemView.setOnClickListener {
            deleteClickSubject.onNext(item)
        }
    }

    /**
     * Exposed as Observable so that callers can subscribe but cannot push events into the subject.
     */
    val deleteClick : Observable<FitnessSession> = deleteClickSubject

}
