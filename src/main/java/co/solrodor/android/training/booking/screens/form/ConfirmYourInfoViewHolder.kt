/*
 * Renders one equipment card: the field name as text, plus a border whose width comes from a
 * dimension resource when the row is selected and is zero otherwise. The layout is inflated in the
 * companion before the superclass constructor runs, with attachToRoot false so that RecyclerView
 * adds the view itself.
 */
package co.solrodor.android.training.booking.screens.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import com.google.android.material.card.MaterialCardView
import kotlin.math.roundToInt

class ConfirmYourInfoViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(inflateView(itemView)) {

	fun bind(formFieldState: FormFieldState) {
		itemView.findViewById<TextView>(R.id.equipmentNameTextView).text = formFieldState.field
		itemView.findViewById<MaterialCardView>(R.id.cardView).strokeWidth = if (formFieldState.selected) {
			// getDimension returns pixels as a float, which is rounded to the nearest int for
			// strokeWidth.
			itemView.findViewById<MaterialCardView>(R.id.cardView).resources.getDimension(R.dimen.booking_card_selected_border_width).roundToInt()
		} else {
			0
		}
	}

	companion object {
		private fun inflateView(parent: ViewGroup): View {
			val layoutInflater = LayoutInflater.from(parent.context)
			return layoutInflater.inflate(R.layout.equipment_list_layout, parent, false)
		}
	}

}
