package co.solrodor.android.player

import co.solrodor.android.util.timberSubscribe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Called with the controls' visibility. The tooltip state is its inverse, so hiding the controls
 * shows the tooltip.
 */
internal class ControlsTooltipVisibilityListener(private val model: WorkoutPlayerViewModel) :
    (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        model.controlsTooltipVisibilityStateInternal.value = !visible
        if (!visible) {
            // Kept in the model's disposables so clearing them cancels a pending hide. Each hide
            // starts its own timer.
            model.compositeDisposable.add(
                // Hide the tooltip again after 10 seconds
                Single.timer(10L, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe {
                        model.controlsTooltipVisibilityStateInternal.value = false
                    }
            )
        }
    }
}
