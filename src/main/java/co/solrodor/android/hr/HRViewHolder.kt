/*
 * RecyclerView holder for one heart-rate device row, which looks up its name label, progress bar,
 * icon and disconnect button once at construction so that binding code can reuse them.
 */
package co.solrodor.android.hr

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R

class HRViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val deviceName: TextView = itemView.findViewById(R.id.device_name)
    val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    val deviceIcon: ImageView = itemView.findViewById(R.id.device_icon)
    val disconnectButton: View = itemView.findViewById(R.id.disconnectButton)
}
