/*
 * Relays dismiss calls to subscribers; PublishSubject keeps no history, so only dismissals after
 * subscribing are seen.
 */
package co.solrodor.android.emoji

import co.solrodor.android.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class EmojisViewModel @Inject constructor() : BaseViewModel() {

  private val onDismissSubject = PublishSubject.create<Unit>()

  val onDismiss: Observable<Unit> = onDismissSubject

  fun dismiss() {
    onDismissSubject.onNext(Unit)
  }

}
