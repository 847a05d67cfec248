/*
 * Bottom sheet base that injects an AnalyticsManager on attach and records a screen event on every
 * resume when a screen name was given.
 */
package co.solrodor.android.fragments

import android.content.Context

import co.solrodor.android.analytics.events.usernavigation.ScreenEvent
import co.solrodor.android.util.AnalyticsManager

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

abstract class AnalyticsBottomSheetFragment(
        val analyticsScreenName: String? = null) : BaseBottomSheetFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so analyticsManager is set before any later
        // lifecycle step reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    /**
     * Open so subclasses can track differently; a null screen name tracks nothing.
     */
    open fun trackScreen() {
        analyticsScreenName?.let { analyticsManager.track(ScreenEvent(it)) }
    }
}
