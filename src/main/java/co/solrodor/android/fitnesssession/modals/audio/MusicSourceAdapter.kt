/*
 * Lists either feed stations or Apple Music playlists, depending on which MusicStationData variant
 * was last assigned to stationData. The variant sets the item count and one view type shared by
 * every row. That type then decides the holder class and the cast used when binding. Tapping a row
 * saves it through the view model and redraws all rows so the selection mark moves.
 */
package co.solrodor.android.fitnesssession.modals.audio

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.music.MusicStationData
import co.solrodor.android.music.MusicStationData.AppleMusicData
import co.solrodor.android.music.MusicStationData.FeedFmData
import fm.feed.android.playersdk.models.StationList

class MusicSourceAdapter(
    val context: Context,
    private val workoutMusicSourceViewModel: WorkoutMusicSourceViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as an empty feed StationList, so the list shows no rows until data is assigned.
     */
    var stationData: MusicStationData = MusicStationData.FeedFmData(StationList())

    private val viewTypeAppleMusic = 2
    private val viewTypeMirrorMusic = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == viewTypeAppleMusic) {
            AppleMusicViewHolder(parent)
        } else {
            FeedFmViewHolder(parent)
        }

    override fun getItemCount(): Int = when (val stationData = stationData) {
        is AppleMusicData -> stationData.appleMusicPlayList.size
        is FeedFmData -> stationData.stationList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because getItemViewType derives the type from the same stationData.
        // For example, AppleMusicData with 3 playlists gives 3 rows, all of type 2, each bound as
        // an AppleMusicViewHolder.
        when (getItemViewType(position)) {
            viewTypeMirrorMusic -> {
                val station =
                    (stationData as MusicStationData.FeedFmData).stationList[position]
                (holder as FeedFmViewHolder).bind(
                    station,
                    workoutMusicSourceViewModel.settingsRepository.isFeedFMStationToPlay(station.name)
                )
                holder.itemView.setOnClickListener {
                    notifyDataSetChanged()
                    // A tap also drops any override station before saving the user's pick.
                    workoutMusicSourceViewModel.settingsRepository.overrideFeedFMStation = null
                    workoutMusicSourceViewModel.saveFeedFmStation(station.name)
                }
            }
            viewTypeAppleMusic -> {
                val playlist =
                    (stationData as AppleMusicData).appleMusicPlayList[position]
                (holder as AppleMusicViewHolder).bind(
                    playlist,
                    workoutMusicSourceViewModel.getAppleStationId() == playlist.attributes.playParams.globalId
                )
                holder.itemView.setOnClickListener {
                    notifyDataSetChanged()
                    workoutMusicSourceViewModel.saveApplePlaylist(playlist)
                }
            }
        }
    }

    override fun getItemViewType(position: Int) = when (stationData) {
        is AppleMusicData -> viewTypeAppleMusic
        is FeedFmData -> viewTypeMirrorMusic
    }
}
