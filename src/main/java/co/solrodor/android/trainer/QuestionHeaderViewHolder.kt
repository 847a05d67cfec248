/*
 * Supplies a RecyclerView row with the trainer question header layout, and has no bind step.
 */
package co.solrodor.android.trainer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R

internal class QuestionHeaderViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(inflateView(parent)) {
    companion object {
        private fun inflateView(parent: ViewGroup): View {
            // Passing false for attachToRoot lets RecyclerView attach the view itself.
            return LayoutInflater.from(parent.context).inflate(
                R.layout.trainer_question_header, parent, false)
        }
    }
}
