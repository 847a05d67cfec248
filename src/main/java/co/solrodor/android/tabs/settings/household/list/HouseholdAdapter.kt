/*
 * Shows household members in a RecyclerView and turns remove taps into a stream. setData swaps in
 * a whole list and redraws every row. onBindViewHolder fills each row through HouseholdViewHolder
 * and wires its remove button.
 */
package co.solrodor.android.tabs.settings.household.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class HouseholdAdapter() : RecyclerView.Adapter<HouseholdViewHolder>() {
    /**
     * Replaced whole by setData, never edited in place; empty until then, so getItemCount is 0.
     */
    private var members: List<HouseholdMember> = mutableListOf()

    private var removeMemberSubject: PublishSubject<Pair<HouseholdMember, Int>> = PublishSubject.create<Pair<HouseholdMember, Int>>()
    /**
     * Typed as Observable so subscribers can watch remove taps but cannot emit them.
     */
    var onRemoveMember: Observable<Pair<HouseholdMember, Int>> = removeMemberSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseholdViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.household_row, parent, false)
        return HouseholdViewHolder(view)
    }

    override fun onBindViewHolder(holder: HouseholdViewHolder, position: Int) {
        val member = members[position]
        holder.bind(member)

        // Set again on every bind, so a recycled row emits its current member and the position it
        // was bound at.
        holder.itemView.findViewById<ImageButton>(R.id.remove_button).setOnClickListener {
            removeMemberSubject.onNext(Pair(member, position))
        }
    }

    override fun getItemCount(): Int = members.size

    fun setData(members: List<HouseholdMember>) {
        this.members = members
        notifyDataSetChanged()
    }
}
