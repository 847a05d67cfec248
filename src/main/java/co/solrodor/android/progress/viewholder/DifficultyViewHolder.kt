/*
 * Shows a row with a title and one trailing indicator, either a mood image or a difficulty text.
 * Each bind overload shows its own indicator and hides the other, so a recycled holder that
 * switches between overloads never shows both at once.
 */
package co.solrodor.android.progress.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mukesh.R

class DifficultyViewHolder(private val parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {

    companion object {
        /**
         * Inflating with attachToRoot false lets RecyclerView attach the view itself, while
         * passing parent still resolves the layout params against it.
         */
        private fun inflateView(parent: ViewGroup): View {
            val context = parent.context
            return LayoutInflater.from(context)
                    .inflate(co.solrodor.android.R.layout.progress_difficulty, parent, false)
        }
    }

    /**
     * mood is a drawable resource id handed straight to setImageResource.
     */
    fun bind(caption: String, mood: Int?) {
        itemView.findViewById<TextView>(R.id.title).text = caption
        itemView.findViewById<TextView>(co.solrodor.android.R.id.difficulty).visibility = View.GONE
        val moodView = itemView.findViewById<ImageView>(co.solrodor.android.R.id.mood)
        moodView.visibility = View.VISIBLE
        // A null mood leaves the image visible but empty.
        if (mood != null) {
            moodView.setImageResource(mood)
        } else {
            // Clearing the drawable stops a recycled holder from keeping the image of the row it
            // showed before.
            moodView.setImageDrawable(null)
        }
    }

    /**
     * The mood image is set to GONE rather than INVISIBLE, so its space collapses and the
     * difficulty text takes the trailing slot.
     */
    fun bind(caption: String, difficultyTxt: String) {
        itemView.findViewById<TextView>(R.id.title).text = caption
        val difficultyView = itemView.findViewById<TextView>(co.solrodor.android.R.id.difficulty)
        difficultyView.visibility = View.VISIBLE
        difficultyView.text = difficultyTxt
        itemView.findViewById<ImageView>(co.solrodor.android.R.id.mood).visibility = View.GONE
    }
}
