/*
 * Shows heart-rate monitors in a RecyclerView and turns taps on them into connection requests.
 * Devices are appended with addDevice, and handleHRConnectionState keeps each row's state in step
 * with reported connection changes. Taps publish HRConnectionRequest values on hrSelect. A
 * connected device yields a request built with a true flag, and a disconnected one yields a plain
 * request after its row is switched to CONNECTING.
 */
package co.solrodor.android.hr

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class HRListAdapter(private val inflater: LayoutInflater, private val defaultDeviceName: String) :
    RecyclerView.Adapter<HRViewHolder>() {

    /**
     * Subscribers see the subject only as an Observable, so they cannot emit into it; being a
     * PublishSubject, it delivers only requests made after subscribing.
     */
    val hrSelect: Observable<HRConnectionRequest>
    private val hrSelectSubject: PublishSubject<HRConnectionRequest> = PublishSubject.create<HRConnectionRequest>()
    var items: MutableList<HRDeviceItem> = ArrayList()

    init {
        hrSelect = hrSelectSubject
    }

    /**
     * The new item is at the end, so with two items already listed the insert is reported at index
     * 2.
     */
    fun addDevice(device: HRDeviceItem) {
        items.add(device)
        notifyItemInserted(items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HRViewHolder {
        val view: View = inflater.inflate(R.layout.hr_device, parent, false)
        return HRViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HRViewHolder, position: Int) {
        // A connecting row shows the spinner and hides the disconnect button; otherwise the button
        // shows only when connected.
        when {
            items[position].state == HRDeviceItem.State.CONNECTING -> {
                holder.progressBar.visibility = View.VISIBLE
                holder.disconnectButton.visibility = View.GONE
            }
            else -> {
                holder.progressBar.visibility = View.GONE
                holder.disconnectButton.visibility = if (items[position].state == HRDeviceItem.State.CONNECTED) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.disconnectButton.setOnClickListener { offerDisconnect(items[position]) }
            }
        }

        val name = items[position].name
        holder.deviceName.text = name ?: defaultDeviceName
        holder.deviceIcon.setImageResource(items[position].iconDrawable)
        // Taps on a connecting row do nothing.
        holder.itemView.setOnClickListener {
            val item = items[position]
            when (item.state) {
                HRDeviceItem.State.DISCONNECTED -> {
                    // The state changes before the request is emitted, so the row redraws with a
                    // spinner and further taps are ignored until a new state arrives.
                    item.state = HRDeviceItem.State.CONNECTING
                    notifyItemChanged(position)
                    hrSelectSubject.onNext(HRConnectionRequest(item))
                }
                HRDeviceItem.State.CONNECTED -> offerDisconnect(items[position])
                else -> {}
            }
        }
    }

    /**
     * States for devices not in the list change nothing; this method never adds rows.
     */
    fun handleHRConnectionState(hrConnectionState: HRConnectionState) {
        val device = hrConnectionState.device
        items.forEachIndexed { i, o ->
            // A monitor is known by its Bluetooth address or watch id, as in HRManager; names can be
            // shared or missing, and a state without a device names no item.
            if (o is HRDeviceItem.Bluetooth && device is HRDeviceItem.Bluetooth && o.bluetoothDevice.address == device.bluetoothDevice.address ||
                    o is HRDeviceItem.Watch && device is HRDeviceItem.Watch && o.id == device.id) {
                items[i].state = when (hrConnectionState) {
                    is HRConnectionState.DisconnectedState -> HRDeviceItem.State.DISCONNECTED
                    is HRConnectionState.ConnectedState -> HRDeviceItem.State.CONNECTED
                    is HRConnectionState.ConnectingState -> HRDeviceItem.State.CONNECTING
                }
                notifyItemChanged(i)
            }
        }
    }

    private fun offerDisconnect(item: HRDeviceItem) {
        // The true argument is what sets these requests apart from the plain ones made on connect.
        hrSelectSubject.onNext(HRConnectionRequest(item, true))
    }
}
