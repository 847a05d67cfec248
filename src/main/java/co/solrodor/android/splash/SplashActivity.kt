/*
 * Routes the app at launch. It observes SplashViewModel's navigation events to start the next
 * screen, and its Event-wrapped UI events to show error dialogs, then starts the decision with
 * checkAuthState. Each navigation event starts one activity and then finishes the splash screen.
 * The last UI event is kept so that handleErrorRetry knows whether to re-run the auth check or
 * open Wi-Fi settings.
 */
package co.solrodor.android.splash

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.accountcreation.AccountOnBoardActivity
import co.solrodor.android.auth.AuthActivity
import co.solrodor.android.launchActivity
import co.solrodor.android.oobe.activity.OobeActivity
import co.solrodor.android.survey.activity.SurveyActivity
import co.solrodor.android.util.EventObserver
import javax.inject.Inject

class SplashActivity : MirrorActivity("Splash") {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: SplashViewModel by viewModels{ viewModelFactory }

    /**
     * Only the auth and main screens receive the incoming intent's data URI; the profile, survey
     * and mirror destinations are launched without it.
     */
    private val navigationEventsObserver = Observer<SplashNavigationEvents> {
        when(it){
            is SplashNavigationEvents.NeedsAuthentication -> {
                val newIntent = Intent(this, AuthActivity::class.java)
                newIntent.data = intent.data
                startActivity(newIntent)
            }
            is SplashNavigationEvents.Authenticated -> {
                val newIntent = Intent(this, MainActivity::class.java)
                newIntent.data = intent.data
                // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                // activities above it are cleared instead of a second copy being stacked.
                newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(newIntent)
            }
            is SplashNavigationEvents.NeedsToFillInProfile -> launchActivity(this, AccountOnBoardActivity::class.java)
            is SplashNavigationEvents.NeedsToFillInSurvey -> launchActivity(this, SurveyActivity::class.java)
            is SplashNavigationEvents.NeedsMirrorConnection -> OobeActivity.launch(this)
        }
        // Runs after every branch, so the splash screen leaves the back stack whatever the
        // destination.
        finish()
    }

    /**
     * Set by the UI-event observer. It stays null until the first error, and while null,
     * handleErrorRetry matches no branch and does nothing.
     */
    var lastUIEvent: SplashUIEvent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        viewModel.navigationEvents.observe(this, navigationEventsObserver)
        viewModel.uiEvents.observe(this, EventObserver {
            lastUIEvent = it
            when(it){
                is SplashUIEvent.APIError-> {
                    showError(
                        getString(R.string.no_internet_connection),
                        getString(R.string.no_internet_connect_message),
                        getString(R.string.error_retry),
                        false
                    )
                }
                is SplashUIEvent.NeedsAuthToOOBEMirror ->{
                    showError(
                        getString(R.string.no_internet_connection),
                        getString(R.string.log_in_to_oobe_mirror),
                        getString(R.string.okay)
                    )
                }
            }

        })
        // Starts the decision with the default needsRetry of false, so the first attempt does not
        // request a fresh server ping.
        viewModel.checkAuthState()
    }

    override fun handleAPConnection() {

    }

    override fun handleErrorRetry() {
        when(lastUIEvent){
            is SplashUIEvent.APIError -> {
                dismissError()
                // Passes the stored flag back, so only an error caused by a ServerPingException
                // triggers requestServerPing before the retry.
                viewModel.checkAuthState((lastUIEvent as SplashUIEvent.APIError).needsRetry)
            }
            is SplashUIEvent.NeedsAuthToOOBEMirror -> {
                // For the mirror case the button opens the system Wi-Fi settings, and the error is
                // not dismissed here.
                launchActivity(this, Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }
}
