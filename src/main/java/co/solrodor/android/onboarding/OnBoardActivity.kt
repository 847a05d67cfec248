/*
 * Base for onboarding screens that show one fragment at a time. It inflates a single-container
 * layout and swaps fragments in that container, adding each swap to the back stack so Back returns
 * to the previous screen. Subclasses read the current screen through onBoardingFragment.
 */
package co.solrodor.android.onboarding

import android.os.Bundle

import androidx.fragment.app.Fragment

import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment

abstract class OnBoardActivity(analyticsScreenName: String? = null) : MirrorActivity(analyticsScreenName) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.framelayout)
    }

    /**
     * The factory is invoked only when the container already holds a fragment; with an empty
     * container nothing is replaced.
     */
    fun navigateToNextFragment(nextFragment: () -> MirrorFragment, tag: String) {
        onBoardingFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, nextFragment(), tag)
                .addToBackStack(null)
                .commit()
        }
    }

    protected val onBoardingFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.container)
}
