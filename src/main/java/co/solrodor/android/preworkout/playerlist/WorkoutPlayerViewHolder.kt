/*
 * Holds one device row's views and fills them on each bind with icon, label, check mark and click
 * handler. Every bind replaces the click listener, so a recycled row emits the device it was last
 * bound with.
 */
package co.solrodor.android.preworkout.playerlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R

import com.fullstory.instrumentation.InstrumentInjector

import io.reactivex.subjects.PublishSubject

class WorkoutPlayerViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(
        @DrawableRes icon: Int = R.drawable.ic_mirror_connected,
        clickListener: PublishSubject<WorkoutPlayerDevice>,
        playerDevice: WorkoutPlayerDevice,
        deviceName: String? = null,
        isSelected: Boolean
    ) {
        InstrumentInjector.Resources_setImageResource(itemView.findViewById<ImageView>(R.id.device_icon), icon)

        // A null name clears the text, so a recycled view never keeps an earlier row's label.
        itemView.findViewById<TextView>(R.id.device_name).text = deviceName

        itemView.findViewById<ConstraintLayout>(R.id.content).setOnClickListener {
            clickListener.onNext(playerDevice)
        }

        // GONE rather than INVISIBLE, so an unselected row reserves no space for the mark.
        itemView.findViewById<ImageView>(R.id.check_mark).visibility = if (isSelected) View.VISIBLE else View.GONE

    }

    companion object {
        /**
         * Same layout id the presenter passes to its base class.
         */
        @JvmField
        val DEFAULT = R.layout.mirror_video_player_view
    }
}
