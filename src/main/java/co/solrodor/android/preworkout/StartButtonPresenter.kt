/*
 * Applies a call-to-action state to the pre-workout buttons: each update shows the group, hides
 * the progress bar, sets visibility and copy from the state, and ends in loading mode when asked.
 * Loading mode can also be entered directly, and the next update undoes it.
 */
package co.solrodor.android.preworkout

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import co.solrodor.android.preworkout.models.PreFitnessSessionCallToActionState
import co.solrodor.android.util.updateState

class StartButtonPresenter(
    private val ctaGroup: ConstraintLayout,
    private val connectButton: Button,
    private val startButton: Button,
    private val calendarButton: ConstraintLayout,
    val progressBar: ProgressBar,
    private val startPlayerButton: Button,
    private val playerContainer: LinearLayout,
    private val deviceListButton: Button
) {

    fun updateCallToAction(data: PreFitnessSessionCallToActionState) {
        ctaGroup.visibility = View.VISIBLE

        connectButton.updateState(data.secondaryBuyBtnUnVisibility)

        startButton.updateState(data.primaryStartBtnVisibility)

        calendarButton.updateState(data.shoudShowCalendarBtn)

        progressBar.visibility = View.GONE

        startButton.text = data.primaryBtnCopy

        // Player, stream and device buttons change only outside training; while training they keep
        // whatever the last update gave them.
        if (!data.isTraining) {
            startButton.text = data.primaryBtnCopy
            startPlayerButton.text = data.primaryBtnCopy

            playerContainer.updateState(data.resumeBtnVisibility)
            startPlayerButton.updateState(data.streamToPhoneVisibility)
            deviceListButton.updateState(data.resumePreloadedBtnsVisibility)
        }

        // Runs last so loading overrides the visible group and hidden progress bar set above.
        if (data.isLoading) {
            switchToLoadingMode()
        }
    }

    fun switchToLoadingMode() {
        // INVISIBLE, not GONE, keeps the group's space so the layout does not shift.
        ctaGroup.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
        progressBar.animate()
    }
}
