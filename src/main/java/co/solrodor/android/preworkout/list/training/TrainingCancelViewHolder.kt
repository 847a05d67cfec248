/*
 * Supplies a static list row: the holder only inflates the cancel-training layout and binds no
 * data.
 */
package co.solrodor.android.preworkout.list.training

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R

class TrainingCancelViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {

    companion object {
        /**
         * Passing false leaves the view unattached, because RecyclerView adds the returned row to
         * the parent itself.
         */
        private fun inflateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.cancel_training, parent, false)
        }
    }
}
