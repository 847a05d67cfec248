/*
 * Drives the onboarding flow for a mirror owner. On first creation it puts a household upsell
 * screen in the container for the main user, or a have-mirror screen otherwise. It then hands off
 * to the OOBE activity for a result: success shows the sleep-mode explainer, and the cancel code
 * goes straight to the main screen. Back presses are routed by whichever fragment currently
 * occupies the container, read through the inherited onBoardingFragment getter.
 */
package co.solrodor.android.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import co.solrodor.android.MainActivity
import co.solrodor.android.R
import co.solrodor.android.oobe.activity.OobeActivity

class MirrorOnBoardActivity : OnBoardActivity() {

    companion object {
        /**
         * Callers that omit the flag get the main-user flow, matching the default used when
         * reading the extra back.
         */
        fun startActivity(activity: Activity, isMainUser: Boolean = true) {
            activity.startActivity(
                Intent(activity, MirrorOnBoardActivity::class.java)
                    .putExtra(EXTRA_IS_MAIN_USER, isMainUser)
            )
        }

        private const val OOBE_REQUEST_CODE = 101
        /**
         * Compared in onActivityResult; any result from the OOBE request other than RESULT_OK or
         * this code is ignored.
         */
        const val RESULT_OOBE_CANCELLED = 102
        private const val EXTRA_IS_MAIN_USER = "isMainUser"
    }

    /**
     * Defaults to true when the extra is absent, so a launch without the extra takes the main-user
     * path.
     */
    private fun isMainUser(): Boolean = intent.getBooleanExtra(EXTRA_IS_MAIN_USER, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After a configuration change or restore, the fragment manager has already put the
        // previous fragment back in the container, so adding a first screen again would stack a
        // second fragment on top.
        if (onBoardingFragment != null) {
            return
        }

        if (isMainUser()) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.container,
                    HouseholdUpsellFragment.newInstance(),
                    "HouseholdUpsellFragment"
                )
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.container,
                    HaveMirrorFragment.newInstance(false),
                    "HaveMirrorScreen"
                )
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == OOBE_REQUEST_CODE) {

            if (resultCode == Activity.RESULT_OK) {
                // Only swaps screens when the container already holds a fragment.
                // commitAllowingStateLoss lets the commit go through even if the activity's state
                // was already saved while OOBE was in front.
                onBoardingFragment?.let {
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.container,
                            SleepModeExplainerFragment.newInstance(),
                            SleepModeExplainerFragment.TAG
                        )
                        .commitAllowingStateLoss()
                }
            } else if (resultCode == RESULT_OOBE_CANCELLED) {
                navigateToMainActivity()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Upsell goes to OOBE and the explainer ends onboarding. Have-mirror goes to OOBE only for a
     * non-main user. Anything else pops the back stack, which does nothing and keeps the activity
     * open when the stack is empty.
     */
    override fun onBackPressed() {
        when (onBoardingFragment) {
            is HouseholdUpsellFragment -> navigateToOobe()
            is SleepModeExplainerFragment -> navigateToMainActivity()
            is HaveMirrorFragment -> {
                if (isMainUser().not()) {
                    navigateToOobe()
                } else {
                    supportFragmentManager.popBackStackImmediate()
                }
            }
            else -> {
                supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    fun navigateToOobe() {
        startActivityForResult(OobeActivity.buildIntent(this), OOBE_REQUEST_CODE)
    }

    /**
     * Finishing after the launch removes this activity from the task, so Back from the main screen
     * does not return to onboarding.
     */
    fun navigateToMainActivity() {
        MainActivity.launchWithWelcomeModal(this)
        finish()
    }

    fun navigateToOnboardingSlidePager() {
        OnBoardingSlidePagerActivity.startActivity(this)
    }
}
