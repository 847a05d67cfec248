package co.solrodor.android.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorActivity
import co.solrodor.android.analytics.events.usernavigation.ScreenEvent
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.rxPostDelayed
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * base class for our fragments, handles analytics
 */
open class MirrorFragment(open val analyticsScreenName: String? = null) : Fragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val delayDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so analyticsManager is unusable before attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending delayed callbacks. A cleared CompositeDisposable stays usable,
        // so callbacks posted after this point still run.
        delayDisposable.clear()
    }

    /**
     * Throws ClassCastException unless the host is a MirrorActivity.
     */
    fun showError() {
        (activity as MirrorActivity).showError()
    }

    /**
     * Screens hosted outside MainActivity are tracked automatically here
     */
    override fun onResume() {
        super.onResume()
        // Hidden or view-less fragments are not tracked.
        if (isVisible && requireActivity() !is MainActivity) {
            trackCurrentScreen()
        }
    }

    /**
     * Sends a screen event for this fragment if it has an analytics screen name
     */
    open fun trackCurrentScreen() {
        // Without a screen name nothing is sent.
        analyticsScreenName?.let {
            analyticsManager.track(ScreenEvent(it))
        }
    }

    fun postDelayed(delayMs: Int, onDelay: () -> Unit) {
        delayDisposable.add(rxPostDelayed(delayMs, onDelay))
    }
}
