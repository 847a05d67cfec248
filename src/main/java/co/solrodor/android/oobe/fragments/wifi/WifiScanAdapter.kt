/*
 * Feeds scan results into a RecyclerView, inflating one row per result and giving every row the
 * click callback passed to the constructor.
 */
package co.solrodor.android.oobe.fragments.wifi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import com.solrodor.proto.network.ScanResult

class WifiScanAdapter(private val onClick: (ScanResult) -> Unit) :
    RecyclerView.Adapter<WifiScanViewHolder>() {
    /**
     * Only assigning a new list refreshes the rows, and it redraws all of them at once.
     */
    var scanResults: List<ScanResult> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = scanResults.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = WifiScanViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.wifi_scan_item_layout,
            parent,
            false
        ),
        onClick
    )

    override fun onBindViewHolder(holder: WifiScanViewHolder, position: Int) =
        holder.bind(scanResults[position])
}
