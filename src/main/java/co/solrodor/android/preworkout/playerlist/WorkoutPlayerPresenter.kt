/*
 * Adapts one WorkoutPlayerListModel to a list row, with the base class given
 * R.layout.mirror_video_player_view as the row layout. On bind it picks an icon from the device
 * and passes the model's fields to WorkoutPlayerViewHolder.bind.
 */
package co.solrodor.android.preworkout.playerlist

import android.view.View

import co.solrodor.android.R
import co.solrodor.android.util.adapter.BaseHolderPresenter
import co.solrodor.android.util.adapter.HolderPresenterType

class WorkoutPlayerPresenter(val model: WorkoutPlayerListModel) : BaseHolderPresenter<WorkoutPlayerViewHolder>(R.layout.mirror_video_player_view) {

    override fun makeViewHolder(view: View): WorkoutPlayerViewHolder {
        return WorkoutPlayerViewHolder(view)
    }

    override fun getType(): HolderPresenterType {
        return HolderPresenterType.WORKOUT_DEVICE
    }

    override fun bindViewHolder(viewHolder: WorkoutPlayerViewHolder, position: Int) {
        // PHONE and UNKNOWN both fall to the else branch and get the phone icon.
        val deviceIcon = when(model.device){
            WorkoutPlayerDevice.MIRROR -> R.drawable.ic_mirror_not_connected
            else -> R.drawable.ic_phone_device
        }
        viewHolder.bind(deviceIcon, model.clickListener, model.device, model.deviceName, model.isSelected)
    }
}
