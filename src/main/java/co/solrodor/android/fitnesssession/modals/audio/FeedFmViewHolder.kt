/*
 * Row holder for the music station list; it inflates music_row and marks the selected station.
 */
package co.solrodor.android.fitnesssession.modals.audio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import fm.feed.android.playersdk.models.Station
import kotlinx.android.synthetic.main.music_row.view.*
import kotlinx.android.synthetic.main.music_row.view.now_playing_img as nowPlayingImg
import kotlinx.android.synthetic.main.music_row.view.now_playing_txt as nowPlayingTxt
import kotlinx.android.synthetic.main.music_row.view.station_name as stationName

class FeedFmViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateView()) {

    /**
     * The selected row shows the now-playing image and text. Other rows hide the image with
     * INVISIBLE, keeping its space, and remove the text with GONE.
     */
    fun bind(station: Station, isSelected: Boolean) = with(itemView) {
        stationName.text = station.name
        nowPlayingImg.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        nowPlayingTxt.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Inflated without attaching, since RecyclerView adds the row itself.
         */
        private fun ViewGroup.inflateView(): View =
            LayoutInflater.from(this.context).inflate(R.layout.music_row, this, false)
    }
}
