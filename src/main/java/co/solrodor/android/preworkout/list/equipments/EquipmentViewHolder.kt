/*
 * Shows one equipment row: the name goes into equipmentName, and Glide loads the image from the
 * URL into equipmentImage.
 */
package co.solrodor.android.preworkout.list.equipments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import com.bumptech.glide.Glide

class EquipmentViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    fun bind(name: String, url: String) {
        itemView.findViewById<TextView>(R.id.equipmentName).text = name

        // Glide loads the image in the background and fills the view when it arrives.
        Glide
            .with(itemView.context)
            .load(url)
            .into(itemView.findViewById<ImageView>(R.id.equipmentImage))
    }
}
