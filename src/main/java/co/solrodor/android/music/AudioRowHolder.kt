/*
 * Caches the four views of one audio device row (name, icon, progress bar and disconnect button)
 * so the adapter can bind them without looking them up again.
 */
package co.solrodor.android.music

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R

class AudioRowHolder(view: View) : RecyclerView.ViewHolder(view) {
    val deviceName = itemView.findViewById<TextView>(R.id.device_name)
    val deviceIcon = itemView.findViewById<ImageView>(R.id.device_icon)
    val progressBar: View = itemView.findViewById(R.id.progressBar)
    val disconnectButton: View = itemView.findViewById(R.id.disconnectButton)
}
