/*
 * Chooses and shows the first fragment of the login screen in login_container, based on whether a
 * mirror access point is connected and whether a user is logged in. onCreate sets the layout and
 * then calls handleApConnection once. handleApConnection picks one of two display methods. The
 * info fragment's settings-click stream is kept in infoLoginDispose and disposed on the first
 * click, which then opens Wi-Fi settings.
 */
package co.solrodor.android.auth

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.launchActivity
import co.solrodor.android.oobe.scan.MirrorWifiManager
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AuthActivity : MirrorActivity("Login") {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var mirrorWifiManager: MirrorWifiManager

    var infoLoginDispose: Disposable? = null

    companion object {
        const val LOGIN_FRAGMENT_TAG = "loginFragment"
        const val INFO_FRAGMENT_TAG = "infoFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        LocalBroadcastManager.getInstance(this)
        handleApConnection()
    }

    private fun handleApConnection() {
        // let returns the Unit of the chosen display call, which is non-null, so the elvis branch
        // runs only when no mirror access point is connected.
        mirrorWifiManager.connectedMirrorAp?.let {
            if (userRepository.isUserLoggedIn()) {
                displayLogin()
            } else {
                displayInformLogin()
            }
        } ?: displayLogin()
    }

    private fun displayInformLogin() {
        val infoFragment = InformLoginFragment()
        infoLoginDispose = infoFragment.settingsClick
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                // Disposing here means only the first click is handled.
                infoLoginDispose?.dispose()
                openSettings()
            }

        supportFragmentManager.beginTransaction()
            .replace(R.id.login_container, infoFragment, INFO_FRAGMENT_TAG)
            .commit()
    }

    private fun displayLogin() {
        // The tag check skips the replace when the login fragment already exists, so it is not
        // added twice.
        if (supportFragmentManager.findFragmentByTag(LOGIN_FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.login_container, AuthFragment.newInstance(), LOGIN_FRAGMENT_TAG)
                .commit()
        }
    }

    /**
     * Empty override: this screen runs its access-point check only from onCreate.
     */
    override fun handleAPConnection() {
    }

    private fun openSettings() {
        launchActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
        // Finishing means Back from Wi-Fi settings does not return to this screen.
        finish()
    }
}
