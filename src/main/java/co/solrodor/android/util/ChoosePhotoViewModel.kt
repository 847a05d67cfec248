/*
 * Relays the three photo-sheet choices as Action events through a PublishSubject, exposed
 * read-only as onAction; subscribers see only actions emitted after they subscribe.
 */
package co.solrodor.android.util

import co.solrodor.android.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ChoosePhotoViewModel @Inject constructor() : BaseViewModel() {
    private val actionSubject = PublishSubject.create<Action>()
    val onAction: Observable<Action> = actionSubject

    enum class Action {
        TakePhoto,
        ChoosePhoto,
        Cancel
    }

    fun takePhoto() {
        actionSubject.onNext(Action.TakePhoto)
    }

    fun choosePhoto() {
        actionSubject.onNext(Action.ChoosePhoto)
    }

    fun cancel() {
        actionSubject.onNext(Action.Cancel)
    }
}
