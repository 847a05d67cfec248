/*
 * Inflates the about-this-workout card and fills its title, description and competitive row. Its
 * tooltip opens the activity's pre-workout dialog in competitive mode, passing along the
 * heart-rate connection flag given at bind time.
 */
package co.solrodor.android.preworkout.list.header

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.preworkout.PreWorkoutActivity
import co.solrodor.android.preworkout.PreWorkoutDialogMode
import co.solrodor.android.util.ViewUtil

import kotlinx.android.synthetic.main.pre_workout_about_this_workout.view.*

class PreWorkoutAboutViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(inflateView(parent)) {

    companion object {
        private fun inflateView(parent: ViewGroup) = LayoutInflater.from(parent.context).inflate(
            R.layout.pre_workout_about_this_workout, parent, false
        )
    }

    fun bind(title: String, description: String?, isCompetitive: Boolean = false, isHRConnected: Boolean = false) {
        updateCardElements(title, description, isCompetitive,isHRConnected)
    }

    private fun updateCardElements(title: String, description: String?, isCompetitive: Boolean, isHRConnected: Boolean) {
        itemView.preWorkoutAboutThisWorkoutTitle.text = title
        // A null description clears whatever text the view already shows.
        itemView.preWorkoutAboutThisWorkout.text = description
        // With the default arguments, the competitive row is hidden.
        itemView.competitiveRow.isVisible = isCompetitive
        // This cast throws if the view's context is not a PreWorkoutActivity, so the holder must
        // be inflated with that activity's context.
        val activity = itemView.context as PreWorkoutActivity
        // Each bind replaces the previous listener, so the dialog always receives the latest
        // isHRConnected value.
        itemView.toolTip.setOnClickListener {
            activity.showPreworkoutDialog(PreWorkoutDialogMode.CompetitiveMode(isHrConnected = isHRConnected))
        }
        ViewUtil.setExpandedTouchArea(itemView.toolTip, 13f)
    }
}
