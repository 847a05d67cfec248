/*
 * Shows SurveyOption rows in a RecyclerView, inflating survey_option_view_holder for each and
 * letting SurveyOptionViewHolder draw it. The owner pushes lists through setData and gets taps
 * through onOptionSelected; the adapter holds no selection state.
 */
package co.solrodor.android.survey.questions.shared.selectList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.survey.questions.shared.selectList.models.SurveyOption

class SelectListAdapter : RecyclerView.Adapter<SurveyOptionViewHolder>() {
    private var options: List<SurveyOption> = mutableListOf()
    var onOptionSelected: ((SurveyOption) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyOptionViewHolder {
        return SurveyOptionViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.survey_option_view_holder, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: SurveyOptionViewHolder, position: Int) {
        val option = options[position]
        holder.bind(option)
        holder.itemView.setOnClickListener {
            onOptionSelected?.invoke(option)
        }
    }

    fun setData(options: List<SurveyOption>) {
        this.options = options
        // A full refresh rebinds every row, so selection flags changed in place on the same list
        // objects show up.
        notifyDataSetChanged()
    }
}
