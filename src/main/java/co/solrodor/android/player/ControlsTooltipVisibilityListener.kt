package co.solrodor.android.player

import co.solrodor.android.util.timberSubscribe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Called with the controls' visibility. The tooltip state is its inverse, so hiding the controls
 * shows the tooltip.
 */
internal class ControlsTooltipVisibilityListener(private val model: WorkoutPlayerViewModel) :
    (Boolean) -> Unit {
    private var pendingHide: Disposable? = null

    override fun invoke(visible: Boolean) {
        pendingHide?.let { model.compositeDisposable.remove(it) }
        pendingHide = null
        model.controlsTooltipVisibilityStateInternal.value = !visible
        if (!visible) {
            // Kept in the model's disposables so clearing them cancels a pending hide. A later
            // visibility change cancels the previous timer.
            model.compositeDisposable.add(
                // Hide the tooltip again after 10 seconds
                Single.timer(TOOLTIP_TIMEOUT_SECONDS, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe {
                        model.controlsTooltipVisibilityStateInternal.value = false
                    }
                    .also { pendingHide = it }
            )
        }
    }
}
