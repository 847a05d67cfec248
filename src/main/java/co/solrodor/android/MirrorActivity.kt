/*
 * Base activity for screens that react to a mirror's connection state. In onCreate it observes the
 * connect view model's take-over and identify events. It shows the take-over dialog and starts
 * OOBE pairing when those events call for it. Between onStart and onStop it follows appHelper's
 * access-point stream and the view model's identify-response monitoring. It calls overridable
 * hooks on joining or leaving an AP. The shared appHelper.isConnectionMode flag makes sure the
 * join hook runs only when that flag was still false. It also shows a retryable error dialog and
 * sends a screen event on every resume.
 */
package co.solrodor.android

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import co.solrodor.android.analytics.events.usernavigation.ScreenEvent
import co.solrodor.android.fragments.ErrorFragment
import co.solrodor.android.network.NetworkType
import co.solrodor.android.oobe.activity.OobeActivity
import co.solrodor.android.oobe.fragments.connect.ConnectMirrorEvent
import co.solrodor.android.oobe.fragments.connect.ConnectMirrorViewModel
import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.tabs.settings.TakeOverFragment
import co.solrodor.android.tabs.settings.TakeOverNav
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.PERMISSION_CODE_FINE_LOCATION
import co.solrodor.android.util.timberSubscribe

import dagger.android.support.DaggerAppCompatActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

/**
 * analyticsScreenName stays null unless a subclass passes one, and while it is null
 * trackCurrentScreen sends nothing.
 */
open class MirrorActivity(val analyticsScreenName: String? = null) : DaggerAppCompatActivity() {

    @Inject
    lateinit var appHelper: AppHelper

    @Inject
    lateinit var connectViewModel: ConnectMirrorViewModel

    @Inject
    lateinit var protoResponseDispatcher: ProtoResponseSubjects

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Holds the last error dialog shown, so that dismissError can close it. Only the latest dialog
     * is referenced.
     */
    private var errorFragment: ErrorFragment? = null
    private val ERROR_FRAGMENT = "errorFragment"
    /**
     * Holds the retry and cancel subscriptions of the current error dialog. The container is
     * cleared, not disposed, so it can be reused for the next dialog.
     */
    private var errorDisposable: CompositeDisposable = CompositeDisposable()
    private var mirrorConnectionDisposable: Disposable? = null
    private var apConnectionDisposable: Disposable? = null
    private var takeOverDisposable: Disposable? = null

    /**
     * Set to null on each create, then to true or false once the user answers the take-over
     * dialog.
     */
    protected var takeOverSelected: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, where DaggerAppCompatActivity has already injected
        // connectViewModel, so the lateinit field is ready.
        handleAutoConnectEvents()

        takeOverSelected = null
    }

    open fun showError(
        title: String = "",
        subtitle: String = "",
        retryText: String = "",
        finishOnDismiss: Boolean = true,
        finishOnCancel: Boolean = false,
        isCancelable: Boolean = true
    ) {
        val fragment = ErrorFragment.newInstance(title, subtitle, retryText, finishOnDismiss, cancelable = isCancelable)
        // Dropping the earlier dialog's subscriptions means only this dialog's retry or cancel is
        // acted on.
        errorDisposable.clear()
        errorDisposable.add(
            fragment.retryClick
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    handleErrorRetry()
                }
        )
        // Cancel events are observed only when finishOnCancel is true; otherwise cancelling just
        // closes the dialog.
        if (finishOnCancel) {
            errorDisposable.add(
                fragment.cancelEvent
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe {
                        finish()
                    }
            )
        }

        fragment.show(supportFragmentManager, ERROR_FRAGMENT)
        errorFragment = fragment
    }

    fun dismissError() {
        errorFragment?.dismiss()
        errorFragment = null
        errorDisposable.clear()
    }

    /**
     * The default retry recreates the screen by finishing it and starting it again with the same
     * intent.
     */
    open fun handleErrorRetry() {
        // Override in any activities that don't implement retry on their own
        finish()
        startActivity(intent)
        errorDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        errorDisposable.clear()
    }

    @SuppressLint("CheckResult")
    protected open fun handleAutoConnectEvents() {
        // Only ShowTakeOver opens the modal; other TakeOverNav values are ignored here.
        connectViewModel.takeOverEvent.observe(
            this,
            EventObserver {
                if (it is TakeOverNav.ShowTakeOver) {
                    showTakeOverModal(it.mirrorService)
                }
            }
        )

        // This is to catch an auto connect and navigate into pairing in OOBE
        connectViewModel.connectEvents.observe(
            this,
            EventObserver {
                // Only an identify response that reports pairingRequired sends the user into OOBE
                // pairing; other connect events are ignored.
                if (it is ConnectMirrorEvent.IdentifyResponseReceived) {
                    if (it.identifyResponse.pairingRequired) {
                        Timber.d("auto-connect needs pairing!")
                        OobeActivity.launchAutoConnectPairing(this)
                    }
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()

        // A new subscription is made on every start and disposed in onStop. Every non-AP value
        // calls handleAPDisconnection, even when it repeats.
        apConnectionDisposable = appHelper.apConnection.timberSubscribe {
            if (it == NetworkType.AP) {
                Timber.i("handlingAPConnection--before")

                // getAndSet returns the old flag. Example: the first AP value while the flag is
                // false runs handleAPConnection. Later AP values while the flag is true only log.
                if (!appHelper.isConnectionMode.getAndSet(true)) {
                    Timber.i("handlingAPConnection--after")
                    handleAPConnection()
                }
            } else {
                handleAPDisconnection()
            }
        }

        // Paired with stopMonitoringIdentifyResponse in onStop.
        connectViewModel.startMonitoringIdentifyResponse()
    }

    override fun onStop() {
        super.onStop()

        connectViewModel.stopMonitoringIdentifyResponse()

        apConnectionDisposable?.dispose()
        mirrorConnectionDisposable?.dispose()
    }

    /*
     * Called when the device joins a Mirror's access point while not already in connection mode.
     */
    protected open fun handleAPConnection() {
        // Override in subclasses
    }

    /*
     * Called whenever the current network is not a Mirror's access point.
     */
    protected open fun handleAPDisconnection() {
        // Override in subclasses
        Timber.i("handlingAP Disconnection")
    }

    private fun showTakeOverModal(mirrorService: MirrorService) {
        // Events that arrive before the activity is resumed are dropped, not queued.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val takeOverFragment = supportFragmentManager.findFragmentByTag("TakeOverFragment")
            // The tag check stops a second take-over dialog from stacking on one already shown.
            if (takeOverFragment !is TakeOverFragment) {
                val fragment = TakeOverFragment.newInstance()
                takeOverDisposable = fragment.takeOverRequested
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe { shouldTakeOver ->
                        takeOverSelected = shouldTakeOver
                        // Disposing after the first answer means only one choice is acted on for
                        // this dialog.
                        takeOverDisposable?.dispose()
                        if (shouldTakeOver) {
                            connectViewModel.takeoverMirror(mirrorService)
                        } else {
                            connectViewModel.takeoverRejected()
                            Timber.d("Take over fragment was dismissed")
                        }
                    }
                fragment.show(supportFragmentManager, "TakeOverFragment")
            }
        }
    }

    /**
     * True only when the permission is granted now.
     */
    fun checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The outcome arrives in onRequestPermissionsResult with PERMISSION_CODE_FINE_LOCATION as the
     * request code.
     */
    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_CODE_FINE_LOCATION
        )
    }

    open fun trackCurrentScreen() {
        if (analyticsScreenName != null) {
            analyticsManager.track(ScreenEvent(analyticsScreenName))
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracks on every resume, including a return from another screen.
        trackCurrentScreen()
    }
}
