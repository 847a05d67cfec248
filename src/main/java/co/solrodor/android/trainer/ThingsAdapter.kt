/*
 * Shows a trainer's things as image rows. setData replaces the list and refreshes every row. Each
 * new holder gets the analytics manager. On bind, each holder receives the thing's image URL and
 * link URL together with the adapter's type and trainer, so it can load the image and report taps.
 */
package co.solrodor.android.trainer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.model.Thing
import co.solrodor.android.model.Trainer
import co.solrodor.android.util.AnalyticsManager

class ThingsAdapter(
    private val type: ThingsType,
    private val analyticsManager: AnalyticsManager,
    private val trainer: Trainer) : RecyclerView.Adapter<ThingsViewHolder>() {

    companion object {
        /**
         * Decides which analytics link kind ThingsViewHolder reports on a tap; GEAR reports none.
         */
        enum class ThingsType {
            LIKES,
            JAMS,
            GEAR
        }
    }

    private var things: List<Thing> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThingsViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.trainer_things_layout, parent, false)
        return ThingsViewHolder(view,analyticsManager)
    }

    override fun getItemCount(): Int = things.size

    fun setData(set : List<Thing>) {
        things = set
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ThingsViewHolder, position: Int) {
        // image is nullable, so a thing without an image passes a null URL to the holder.
        holder.bind(things[position].image?.url,things[position].url,type,trainer)
    }
}
