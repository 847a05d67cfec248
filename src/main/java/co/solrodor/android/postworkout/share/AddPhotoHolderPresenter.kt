/*
 * Supplies the add-photo card to the share carousel. It builds an AddPhotoViewHolder from the
 * layout's resource id. On each bind it wires the button callback and picks the session or workout
 * heading.
 */
package co.solrodor.android.postworkout.share

import android.view.View
import co.solrodor.android.util.adapter.BaseHolderPresenter
import co.solrodor.android.util.adapter.HolderPresenterType

class AddPhotoHolderPresenter(
    private val isSessionContent: Boolean,
    val layout: AddPhotoViewHolder.Layout = AddPhotoViewHolder.Layout.DEFAULT,
    private val buttonClickListener: () -> Unit = {}
) : BaseHolderPresenter<AddPhotoViewHolder>(layout.layoutId) {

    override fun makeViewHolder(view: View): AddPhotoViewHolder {
        return AddPhotoViewHolder(view)
    }

    override fun getType(): HolderPresenterType {
        return HolderPresenterType.ADD_PHOTO
    }

    override fun bindViewHolder(viewHolder: AddPhotoViewHolder, position: Int) {
        viewHolder.bind(buttonClickListener)
        viewHolder.bindSessionInfo(isSessionContent)
    }
}
