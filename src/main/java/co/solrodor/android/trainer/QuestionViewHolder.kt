/*
 * Shows one question-and-answer row. The holder inflates its own layout from the parent. Each call
 * to bind then fills the question, the answer and a label numbered by the given index, so a reused
 * holder is fully rewritten.
 */
package co.solrodor.android.trainer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.model.Question

internal class QuestionViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(inflateView(parent)) {

    fun bind(question: Question, index: Int) {
        itemView.findViewById<TextView>(R.id.question).text = question.question
        itemView.findViewById<TextView>(R.id.answer).text = question.answer
        // The caller's index is the format argument of the question_id string resource, so the
        // numbering comes from outside this holder.
        itemView.findViewById<TextView>(R.id.questionId).text = itemView.resources.getString(
                R.string.question_id, index)
    }

    companion object {
        private fun inflateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.trainer_q_and_a, parent, false)
        }
    }
}
