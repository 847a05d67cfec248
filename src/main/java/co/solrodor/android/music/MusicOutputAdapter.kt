/*
 * Shows audio outputs as RecyclerView rows, either external devices or the mirror speakers, and
 * turns taps on those rows into events on subjects. Every row uses one layout and one holder type.
 * The bind step picks device or speaker handling by the item's sealed subtype. A device row shows
 * a spinner while connecting and a disconnect button when connected. A tap on it emits a selection
 * when disconnected or a disconnect request when connected. A speaker row emits a selection only
 * while not connected.
 */
package co.solrodor.android.music

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R

import com.solrodor.proto.audio.AudioDeviceState.CONNECTED
import com.solrodor.proto.audio.AudioDeviceState.CONNECTING
import com.solrodor.proto.audio.AudioDeviceState.DISCONNECTED

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

private const val TYPE_DEVICE = 0
private const val TYPE_MIRROR_SPEAKERS = 1

class MusicOutputAdapter : RecyclerView.Adapter<AudioRowHolder>() {

    /**
     * PublishSubject replays nothing, so a subscriber added after a tap never receives that tap.
     */
    private val musicOutputSelectSubject = PublishSubject.create<MusicOutputAdapterItem>()
    val musicOutputSelect: Observable<MusicOutputAdapterItem> = musicOutputSelectSubject

    private val forgetDeviceClickedSubject = PublishSubject.create<MusicOutputAdapterItem.ExternalDevice>()
    val forgetDeviceClicked: Observable<MusicOutputAdapterItem.ExternalDevice> = forgetDeviceClickedSubject

    private val disconnectRequestedSubject = PublishSubject.create<MusicOutputAdapterItem.ExternalDevice>()
    val disconnectRequested: Observable<MusicOutputAdapterItem.ExternalDevice> = disconnectRequestedSubject

    /**
     * Assigning a new list does not refresh anything by itself; rows change only after
     * RecyclerView is told through one of its notify calls.
     */
    var items: List<MusicOutputAdapterItem> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioRowHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.audio_device_row, parent, false)
        return AudioRowHolder(view)
    }

    override fun getItemCount() = items.size

    /**
     * onCreateViewHolder ignores this value, but distinct types still keep recycled device and
     * speaker holders in separate pools.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MusicOutputAdapterItem.ExternalDevice -> TYPE_DEVICE
            is MusicOutputAdapterItem.MirrorSpeakers -> TYPE_MIRROR_SPEAKERS
        }
    }

    override fun onBindViewHolder(holder: AudioRowHolder, position: Int) {
        when (val item = items[position]) {
            is MusicOutputAdapterItem.ExternalDevice -> onBindDeviceHolder(holder, item)
            is MusicOutputAdapterItem.MirrorSpeakers -> onBindSpeakersHolder(holder, item)
        }
    }

    private fun onBindDeviceHolder(holder: AudioRowHolder, item: MusicOutputAdapterItem.ExternalDevice) {
        // A local override, when set, wins over the reported state. Example: a device that reports
        // DISCONNECTED with override CONNECTING shows the spinner and hides the button.
        val state = item.localStateOverride ?: item.audioDevice.state

        when {
            state == CONNECTING -> {
                holder.progressBar.visibility = VISIBLE
                holder.disconnectButton.visibility = GONE
            }
            else -> {
                holder.progressBar.visibility = GONE
                holder.disconnectButton.visibility = if (state == CONNECTED) VISIBLE else GONE
            }
        }

        holder.deviceIcon.setImageResource(R.drawable.ic_ble)
        holder.deviceName.text = item.audioDevice.name

        // The listener captures the state computed at this bind. While CONNECTING, a tap emits
        // nothing, and a later rebind replaces the listener.
        holder.itemView.setOnClickListener {
            when(state) {
                DISCONNECTED -> {
                    musicOutputSelectSubject.onNext(item)
                }
                CONNECTED -> {
                    disconnectRequestedSubject.onNext(item)
                }
            }
        }
    }

    /**
     * Each visibility is set explicitly because a recycled holder keeps whatever its previous bind
     * left.
     */
    private fun onBindSpeakersHolder(holder: AudioRowHolder, item: MusicOutputAdapterItem.MirrorSpeakers) {
        holder.progressBar.visibility = GONE
        if (item.isConnected) {
            holder.disconnectButton.visibility = VISIBLE
        } else {
            holder.disconnectButton.visibility = GONE
        }

        holder.deviceIcon.setImageResource(R.drawable.ic_mirror_speakers)
        holder.deviceName.text = holder.deviceName.context.getString(R.string.mirror_speakers)

        holder.itemView.setOnClickListener {
            // A tap on connected speakers emits nothing, because no disconnect event is sent for
            // them here.
            if (!item.isConnected) {
                musicOutputSelectSubject.onNext(item)
            }
        }
    }
}
