/*
 * Shows equipment options as toggleable cards and keeps the names the user has selected. setData
 * replaces the rows. Each bind works out a row's selected flag from selectedEquipment. A tap
 * toggles that name's membership, publishes the list on onEquipmentChanged and rebinds the row.
 * Because the subject is a BehaviorSubject, a late subscriber still receives the latest selection.
 */
package co.solrodor.android.training.booking.screens.form

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ConfirmYourInfoAdapter(val context: Context) : RecyclerView.Adapter<ConfirmYourInfoViewHolder>() {

	private var equipmentSubject = BehaviorSubject.create<ArrayList<String>>()
	val onEquipmentChanged: Observable<ArrayList<String>> = equipmentSubject

	private var fields: List<FormFieldState> = mutableListOf()
	var selectedEquipment: ArrayList<String> = arrayListOf()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmYourInfoViewHolder {
		return ConfirmYourInfoViewHolder(parent)
	}

	override fun getItemCount() = fields.count()

	override fun onBindViewHolder(holder: ConfirmYourInfoViewHolder, position: Int) {
		val element = fields[position]

		// Membership is matched by the field string, so two rows with the same text would toggle
		// together.
		element.selected = selectedEquipment.contains(element.field)

		holder.bind(element)
		holder.itemView.setOnClickListener {

			if (selectedEquipment.contains(element.field)) {
				selectedEquipment.remove(element.field)
			} else {
				selectedEquipment.add(element.field)
			}

			element.selected = selectedEquipment.contains(element.field)
			// Emits the same mutable list instance every time, not a snapshot.
			equipmentSubject.onNext(selectedEquipment)
			// Uses the position captured when the row was bound.
			notifyItemChanged(position)
		}
	}

	fun setData(fields: List<FormFieldState>) {
		this.fields = fields
		notifyDataSetChanged()
	}

}
