/*
 * Shows a tooltip together with its shade view, and hides both again when either one is tapped.
 */
package co.solrodor.android.ui

import android.view.View

class SimpleTooltipPresenter(private val shadeView: View, private val tooltipView: View) {
    fun show() {
        shadeView.visibility = View.VISIBLE
        tooltipView.visibility = View.VISIBLE
        shadeView.setOnClickListener {
            dismiss()
        }
        tooltipView.setOnClickListener {
            dismiss()
        }
    }

    fun dismiss() {
        // GONE is used so neither hidden view keeps its layout space.
        shadeView.visibility = View.GONE
        tooltipView.visibility = View.GONE
    }
}
