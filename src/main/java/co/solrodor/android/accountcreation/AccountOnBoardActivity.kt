/*
 * Hosts the account creation steps, beginning with NameLocationFragment, and forwards activity
 * results to the current step so the photo step gets its camera and gallery results.
 */
package co.solrodor.android.accountcreation

import android.content.Intent
import android.os.Bundle

import co.solrodor.android.MainActivity
import co.solrodor.android.launchActivity
import co.solrodor.android.onboarding.OnBoardActivity
import co.solrodor.android.survey.activity.SurveyActivity

class AccountOnBoardActivity : OnBoardActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the first step only when no onboarding fragment is present, so a fragment already
        // shown is not covered by another copy.
        if (onBoardingFragment == null) {
            supportFragmentManager.beginTransaction()
                .add(androidx.navigation.ui.R.id.container,
                    NameLocationFragment.newInstance(),
                    NameLocationFragment.TAG)
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        onBoardingFragment?.onActivityResult(requestCode, resultCode, resultData)
    }

    fun openHomePage() {
        // Finishing takes onboarding off the back stack, so Back from the next screen does not
        // return here.
        finish()
        launchActivity(MainActivity::class.java)
    }

    fun openSurveyOnBoarding() {
        finish()
        launchActivity(SurveyActivity::class.java)
    }

}
