/*
 * Drives the mirror connection setup screens by watching the view model. Each OobeFlowState
 * emitted on flowState becomes a fragment swap in the connection container, a modal dialog or a
 * finish. Each OobeFlowRequest event starts a location-settings check or a permission request.
 * onCreate picks the first view model call from the scenario extra that the companion's launchers
 * put in the intent. Answers from dialogs, fragments, the permission prompt and the settings
 * resolution all go back to the view model, which then emits the next state. Dialog, retry and
 * timer subscriptions live in disposable fields that are replaced one at a time and disposed in
 * onDestroy.
 */
package co.solrodor.android.oobe.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings.ACTION_AIRPLANE_MODE_SETTINGS
import android.provider.Settings.ACTION_SETTINGS
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.hideKeyboard
import co.solrodor.android.isUnsafe
import co.solrodor.android.launchActivity
import co.solrodor.android.onboarding.MirrorOnBoardActivity
import co.solrodor.android.oobe.fragments.ConnectInstructionsFragment
import co.solrodor.android.oobe.fragments.InfoStateFragment
import co.solrodor.android.oobe.fragments.MirrorPairingFragment
import co.solrodor.android.oobe.fragments.ProgressFragment
import co.solrodor.android.oobe.fragments.ProgressState
import co.solrodor.android.oobe.fragments.WifiPasswordFragment
import co.solrodor.android.oobe.fragments.scan.ScanMirrorsFragment
import co.solrodor.android.oobe.fragments.wifi.WifiScanFragment
import co.solrodor.android.tabs.settings.TakeOverFragment
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.MirrorAlertDialogFragment
import co.solrodor.android.util.PERMISSION_CODE_FINE_LOCATION
import co.solrodor.android.util.rxPostDelayed
import co.solrodor.android.util.timberSubscribe
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Request code for the location-settings resolution dialog. onActivityResult matches on it to
 * decide whether to check the settings again.
 */
private const val REQUEST_LOCATION_SETTING = 1337
private const val EXTRA_SCENARIO = "scenario"
/**
 * One fragment tag serves both the failover dialog and the generic error dialog.
 */
private const val TAG_FAILOVER = "failoverErrorDialogFragment"
/**
 * Delay in milliseconds between showing the all-set screen and leaving the activity.
 */
private const val INFO_ANIMATION_MILLIS = 3000

class OobeActivity : MirrorActivity("Oobe") {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through viewModelFactory on first access, so the factory must be injected
     * before then. The first access is the log call in onCreate.
     */
    private val viewModel: OobeViewModel by viewModels { viewModelFactory }

    /**
     * Shared by the failover, generic error and takeover dialogs: showing any of them first
     * disposes the previous dialog's click subscription. It starts out disposed, so that first
     * dispose call does nothing.
     */
    private var dialogDisposable: Disposable = Disposables.disposed()
    /**
     * Holds the all-set timer started in allSet, so onDestroy can dispose it.
     */
    private var postDelayedDisposable: Disposable = Disposables.disposed()
    /**
     * Subscription to retry clicks on the update-failure screen. It is replaced each time
     * showUpdateErrorScreen runs.
     */
    private var updateErrorDisposable: Disposable = Disposables.disposed()

    /**
     * The base class's connection hooks are overridden with no-ops, so this screen does nothing on
     * those events.
     */
    override fun handleAPConnection() { /* no-op */ }

    override fun handleAPDisconnection() { /* no-op */ }

    override fun handleAutoConnectEvents() { /* no-op */ }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mirror_connection)

        OobeWifiDataRecorder.log("activity created with viewmodel $viewModel")

        // A null state cancels the flow: the result is set to RESULT_OOBE_CANCELLED and the
        // activity finishes before the when is evaluated. Most other states map to a fragment
        // through transitionTo. ManualJoin, Takeover and Error open modals instead.
        viewModel.flowState.observe(this, Observer { state ->
            when (state ?: return@Observer setResult(MirrorOnBoardActivity.RESULT_OOBE_CANCELLED).also { finish() }) {
                OobeFlowState.WiFiNetworks -> transitionTo { WifiScanFragment.newInstance() }
                OobeFlowState.Passphrase -> transitionTo { WifiPasswordFragment.newInstance() }

                OobeFlowState.MirrorList -> transitionTo { ScanMirrorsFragment.newInstance() }
                OobeFlowState.ConnectInstructions -> transitionTo { ConnectInstructionsFragment.newInstance(false) }
                OobeFlowState.ReconnectInstructions -> transitionTo { ConnectInstructionsFragment.newInstance(true) }
                OobeFlowState.ManualJoin -> showFailoverErrorModal()
                OobeFlowState.SearchingMirrors -> transitionTo { ProgressFragment.newInstance(ProgressState.SearchingMirrors) }
                OobeFlowState.ConnectMirrorToWifi -> transitionTo { ProgressFragment.newInstance(ProgressState.ConnectingMirrorToWifi) }
                OobeFlowState.CheckForUpdate -> transitionTo { ProgressFragment.newInstance(ProgressState.CheckForUpdate) }
                OobeFlowState.UpdatingMirror -> transitionTo { ProgressFragment.newInstance(ProgressState.UpdatingMirror) }
                OobeFlowState.MirrorIsUpToDate -> transitionTo { ProgressFragment.newInstance(ProgressState.MirrorIsUpToDate) }
                // UpdateError and Reset skip transitionTo. They always replace the current
                // fragment, with no animation.
                OobeFlowState.UpdateError -> showUpdateErrorScreen()
                OobeFlowState.Reset -> showProgressDirect()

                OobeFlowState.Pairing -> transitionTo { MirrorPairingFragment.newInstance() }
                OobeFlowState.Takeover -> showTakeOverModal()
                // AllSet returns RESULT_OK. Completed finishes without setting any result here.
                OobeFlowState.AllSet -> allSet()

                OobeFlowState.Error -> showGenericErrorModal()
                OobeFlowState.Completed -> finish()
            }
        })

        // Each request asks the system for something. The answer comes back through
        // onRequestPermissionsResult, onActivityResult or the settings-check listeners, and each
        // of these reports to the view model.
        viewModel.flowRequests.observe(this, EventObserver { request ->
            when (request) {
                OobeFlowRequest.EnableLocations -> requestEnableLocations()
                OobeFlowRequest.GrantPermission -> requestLocationPermission()
            }
        })

        // The scenario extra is written by buildIntent and chooses which view model call starts
        // the flow. Normal, the default, begins with connectToMirror.
        when (intent.getSerializableExtra(SCENARIO_KEY) as OobeActivityScenario) {
            OobeActivityScenario.Normal -> viewModel.connectToMirror()
            OobeActivityScenario.ReconnectWiFi -> viewModel.reconnectWiFi()
            OobeActivityScenario.AutoConnectPairing -> viewModel.performAutoConnectPairing()
            else -> { /* no-op */ }
        }
    }

    /**
     * All three subscriptions are disposed, so no dialog click or retry handler reaches the
     * activity after it is destroyed. The stored all-set timer is disposed as well.
     */
    override fun onDestroy() {
        dialogDisposable.dispose()
        postDelayedDisposable.dispose()
        updateErrorDisposable.dispose()
        super.onDestroy()
    }

    /**
     * super is not called, so back never closes the activity directly. The view model decides the
     * next state, and a null state ends the flow.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PERMISSION_CODE_FINE_LOCATION is the only request code handled here; results with other codes are ignored.
        if (requestCode == PERMISSION_CODE_FINE_LOCATION) {
            // An empty grantResults, as when the prompt is interrupted, is treated as a rejection.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.onLocationPermissionGranted()
            } else {
                viewModel.onLocationPermissionRejected()
            }
        }
    }

    @Suppress("MoveVariableDeclarationIntoWhen")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Handles the result of the resolution dialog started in requestEnableLocations. Other
            // request codes go to the base class.
            REQUEST_LOCATION_SETTING -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Check the location settings again
                    requestEnableLocations()
                } else {
                    // Declining the settings dialog is reported as location services rejected.
                    viewModel.onLocationServicesRejected()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Replaces the current fragment unless it already is a [T], animating the change.
     */
    private inline fun <reified T : Fragment> transitionTo(builder: () -> T) {
        // A ProgressFragment is always replaced, even by another ProgressFragment, so that a new
        // ProgressState gets shown. For example, SearchingMirrors followed by ConnectMirrorToWifi
        // swaps in a fresh ProgressFragment. WiFiNetworks emitted twice keeps the existing
        // WifiScanFragment.
        val current = supportFragmentManager.findFragmentById(R.id.connection_container)
        if (current !is T || current is ProgressFragment) {
            // The builder runs only when a replacement is needed, so a repeated state creates no
            // fragment.
            val replacement = builder()
            val transaction = supportFragmentManager.beginTransaction()
            // current can already be a T here only when it is a ProgressFragment, and that swap
            // gets no custom animation. Going from the password screen to the Wi-Fi list slides
            // backwards. Every other change slides forward.
            if (current is T) {
            } else if (current is WifiPasswordFragment && replacement is WifiScanFragment) {
                transaction.setCustomAnimations(R.anim.slide_backwards_enter, R.anim.slide_backwards_exit)
            } else {
                transaction.setCustomAnimations(R.anim.slide_enter, R.anim.slide_exit)
            }
            transaction.replace(R.id.connection_container, replacement)
            transaction.commit()
        }
    }

    /**
     * Used for Reset. It replaces whatever is shown, even a ProgressFragment already in
     * SearchingMirrors, and uses no animation.
     */
    private fun showProgressDirect() {
        val replacement = ProgressFragment.newInstance(ProgressState.SearchingMirrors)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.connection_container, replacement)
        transaction.commit()
    }

    private fun allSet() {
        // The OK result is set before any screen change, so it is already in place when the timer
        // finishes the activity.
        setResult(RESULT_OK)
        val current = supportFragmentManager.findFragmentById(R.id.connection_container)
        // Works like transitionTo with InfoStateFragment as the target type. A repeated AllSet
        // keeps the shown fragment when that is already an InfoStateFragment and not a
        // ProgressFragment.
        if (current !is InfoStateFragment || current is ProgressFragment) {
            val replacement: Fragment = InfoStateFragment.newInstance(getString(R.string.you_are_all_set))
            val transaction = supportFragmentManager.beginTransaction()
            if (current is InfoStateFragment) {
            } else if (current is WifiPasswordFragment && replacement is WifiScanFragment) {
                transaction.setCustomAnimations(R.anim.slide_backwards_enter, R.anim.slide_backwards_exit)
            } else {
                transaction.setCustomAnimations(R.anim.slide_enter, R.anim.slide_exit)
            }
            transaction.replace(R.id.connection_container, replacement)
            transaction.commit()
        }
        // After INFO_ANIMATION_MILLIS (3000 ms), the activity leaves, but only if isUnsafe is
        // false. When it is the root of its task, MainActivity is launched first so that finishing
        // does not leave the task empty.
        postDelayedDisposable = rxPostDelayed(INFO_ANIMATION_MILLIS, {
            if (!isUnsafe) {
                if (isTaskRoot) {
                    launchActivity(MainActivity::class.java)
                }
                finish()
            }
        })
    }

    private fun showFailoverErrorModal() {
        // The keyboard is hidden before the dialog appears over the container.
        findViewById<FrameLayout>(R.id.connection_container).hideKeyboard()

        val fragment = co.solrodor.android.util.MirrorAlertDialogFragment.newInstance(
            getString(R.string.oobe_failover_dialog_title),
            getText(R.string.oobe_failover_dialog_message),
            getString(R.string.visit_settings),
            getString(R.string.error_retry)
        )

        // The previous dialog subscription is dropped first. The new one disposes itself on the
        // first result, so each dialog is answered only once.
        dialogDisposable.dispose()
        dialogDisposable = fragment.dialogClick
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { result: co.solrodor.android.util.MirrorAlertDialogFragment.Result? ->
                dialogDisposable.dispose()
                when (result) {
                    // In this dialog, Negative is the retry button, because the positive label is
                    // the settings action.
                    co.solrodor.android.util.MirrorAlertDialogFragment.Result.Negative -> viewModel.retryRequested()
                    // After opening a settings screen, the modal is shown again so it is waiting
                    // when the user returns. Showing it again disposes this subscription and
                    // subscribes to the new dialog. If neither settings screen can be opened, the
                    // generic error modal is shown.
                    co.solrodor.android.util.MirrorAlertDialogFragment.Result.Positive -> try {
                        // First try going to airplane settings screen
                        startActivity(Intent(ACTION_AIRPLANE_MODE_SETTINGS))
                        showFailoverErrorModal()
                    } catch (e: ActivityNotFoundException) {
                        // Fall back to the general settings screen
                        try {
                            startActivity(Intent(ACTION_SETTINGS))
                            showFailoverErrorModal()
                        } catch (e: ActivityNotFoundException) {
                            showGenericErrorModal()
                        }
                    }
                    else -> {
                        // Any other result, including null, cancels the flow.
                        setResult(MirrorOnBoardActivity.RESULT_OOBE_CANCELLED)
                        finish()
                    }
                }
            }
        // The same tag is used by showGenericErrorModal.
        fragment.show(supportFragmentManager, TAG_FAILOVER)
    }

    private fun showTakeOverModal() {
        val fragment = TakeOverFragment.newInstance()

        dialogDisposable.dispose()
        // The dialog emits true to take over and false to decline. Only the first value reaches
        // the view model, because the subscription then disposes itself.
        dialogDisposable = fragment.takeOverRequested
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { takeOver ->
                dialogDisposable.dispose()
                if (takeOver) {
                    viewModel.takeOverRequested()
                } else {
                    viewModel.takeOverRejected()
                }
            }

        fragment.show(supportFragmentManager, "TakeOverFragment")
    }

    private fun showGenericErrorModal() {
        findViewById<FrameLayout>(R.id.connection_container).hideKeyboard()

        val fragment = co.solrodor.android.util.MirrorAlertDialogFragment.newInstance(
            getString(R.string.oobe_generic_error_title),
            getText(R.string.oobe_generic_error_message),
            getString(R.string.error_retry),
            getString(R.string.cancel)
        )

        dialogDisposable.dispose()
        dialogDisposable = fragment.dialogClick
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { result: co.solrodor.android.util.MirrorAlertDialogFragment.Result? ->
                dialogDisposable.dispose()
                when (result) {
                    // Here Positive means retry, the reverse of the failover dialog. Any other
                    // result ends the flow with RESULT_OOBE_CANCELLED.
                    co.solrodor.android.util.MirrorAlertDialogFragment.Result.Positive -> viewModel.retryRequested()
                    else -> {
                        setResult(MirrorOnBoardActivity.RESULT_OOBE_CANCELLED)
                        finish()
                    }
                }
            }
        fragment.show(supportFragmentManager, TAG_FAILOVER)
    }

    private fun showUpdateErrorScreen() {
        // Unlike transitionTo, this always replaces the current fragment. Retry clicks are then
        // taken from this new fragment instance.
        val fragment = ProgressFragment.newInstance(ProgressState.UpdateFailure)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.connection_container, fragment)
        transaction.commit()

        updateErrorDisposable.dispose()
        // Only the first retry click is forwarded before the subscription disposes itself. A later
        // UpdateError shows a new screen with a new subscription.
        updateErrorDisposable = fragment.onRetry
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                updateErrorDisposable.dispose()
                viewModel.retryRequested()
            }
    }

    private fun requestEnableLocations() {
        // The settings check is built from a single high-accuracy location request.
        val locationRequest = LocationRequest.create().apply { priority = LocationRequest.PRIORITY_HIGH_ACCURACY }
        val locationBuilder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        // The check runs asynchronously. On success, it reports whether location is present. On a
        // resolvable failure, it opens the system dialog, whose answer returns through
        // onActivityResult with REQUEST_LOCATION_SETTING. Any other failure, or failing to open
        // that dialog, is logged and reported as a permission rejection.
        LocationServices.getSettingsClient(this).checkLocationSettings(locationBuilder.build())
            .addOnSuccessListener { response: LocationSettingsResponse ->
                val locationSettingsState = response.locationSettingsStates
                if (locationSettingsState.isLocationPresent) {
                    // we're good to go, no need for further action
                    viewModel.onLocationServicesEnabled()
                } else {
                    // location services are disabled
                    viewModel.onLocationServicesRejected()
                }
            }
            .addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // ask the user to resolve the location settings
                    try {
                        exception.startResolutionForResult(this, REQUEST_LOCATION_SETTING)
                    } catch (sendEx: Exception) {
                        // can't do anything else with this exception
                        Timber.e(sendEx)
                        viewModel.onLocationPermissionRejected()
                    }
                } else {
                    // settings check failed with an unresolvable error
                    Timber.e(exception)
                    viewModel.onLocationPermissionRejected()
                }
            }
    }

    companion object {
        /**
         * The key is shared by buildIntent, which writes the scenario, and onCreate, which reads
         * it.
         */
        private const val SCENARIO_KEY = EXTRA_SCENARIO

        /**
         * The launchers differ only in the scenario they pass, and that scenario selects the view
         * model call in onCreate.
         */
        fun launch(activity: Activity) {
            activity.startActivity(buildIntent(activity, OobeActivityScenario.Normal))
        }

        fun launchReconnectWifi(activity: Activity) {
            activity.startActivity(buildIntent(activity, OobeActivityScenario.ReconnectWiFi))
        }

        fun launchAutoConnectPairing(activity: Activity) {
            activity.startActivity(buildIntent(activity, OobeActivityScenario.AutoConnectPairing))
        }

        /**
         * SINGLE_TOP with CLEAR_TOP reuses an existing OobeActivity in the task and clears the
         * activities above it, instead of stacking a second instance. The enum is stored as a
         * Serializable extra.
         */
        fun buildIntent(activity: Activity, scenario: OobeActivityScenario = OobeActivityScenario.Normal): Intent {
            return Intent(activity, OobeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(SCENARIO_KEY, scenario)
        }
    }

}
