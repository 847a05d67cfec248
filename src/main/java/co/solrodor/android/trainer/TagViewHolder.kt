/*
 * Holds one tag row, and bind writes the given text into its title view.
 */
package co.solrodor.android.trainer

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R

class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(text: String) {
        itemView.findViewById<TextView>(R.id.tagTxtTitle).text = text
    }
}
