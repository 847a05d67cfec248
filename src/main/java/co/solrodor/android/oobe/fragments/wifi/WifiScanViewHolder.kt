/*
 * Fills one row with the network name, a click handler and a signal icon picked from security type
 * and strength.
 */
package co.solrodor.android.oobe.fragments.wifi

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import com.solrodor.proto.network.ScanResult
import com.solrodor.proto.network.SecurityType
import kotlinx.android.synthetic.main.wifi_scan_item_layout.view.*

class WifiScanViewHolder(itemView: View, private val onClick: (ScanResult) -> Unit) :
    RecyclerView.ViewHolder(itemView) {
    fun bind(scanResult: ScanResult) {
        itemView.wifiSsid.text = scanResult.ssid
        itemView.setOnClickListener { onClick(scanResult) }

        // Open networks always get the plain icon. A secured network with strength 0 gets the
        // low-signal lock, and any other strength gets the normal lock.
        val wifiSignalResId = if (scanResult.securityType == SecurityType.INSECURE) {
            R.drawable.wifi_signal
        } else if (scanResult.strength == 0) {
            R.drawable.wifi_low_signal_lock
        } else {
            R.drawable.wifi_signal_lock
        }

        itemView.wifiSourceIcon.setBackgroundResource(wifiSignalResId)
    }
}
