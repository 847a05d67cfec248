package co.solrodor.android

import android.app.Service
import android.content.pm.ApplicationInfo
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import co.solrodor.android.auth.UserRepository
import com.jakewharton.threetenabp.AndroidThreeTen
import co.solrodor.android.config.RemoteConfigRepository
import co.solrodor.android.dagger.DaggerAppComponent
import co.solrodor.android.payment.StripeRepository
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.sharedPreferences.SharedPreferencesManager
import co.solrodor.android.splash.SplashActivity
import co.solrodor.android.tabs.activities.notifications.NotificationsRepository
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.DeviceHelper
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.UserInteractionRepository
import com.stripe.android.PaymentConfiguration
import com.google.firebase.FirebaseApp
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.DispatchingAndroidInjector
import timber.log.Timber
import javax.inject.Inject

/**
 * The Application: builds the Dagger graph and starts what nothing else starts (log trees, preferences,
 * analytics, remote config, the foreground and connection jobs, the mirror service, notification polling,
 * the Stripe customer session and Flipper).
 */
open class MirrorApp : DaggerApplication() {

    @Inject lateinit var protoServiceManager: ProtoServiceManager
    @Inject lateinit var serviceInjector: DispatchingAndroidInjector<Service>
    @Inject lateinit var configRepository: ConfigRepository
    @Inject lateinit var remoteConfig: RemoteConfigRepository
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var userInteractionRepository: UserInteractionRepository
    @Inject lateinit var stripeRepository: StripeRepository
    @Inject lateinit var appHelper: AppHelper
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var sharedPreferencesManager: SharedPreferencesManager
    @Inject lateinit var networkFlipperPlugin: NetworkFlipperPlugin
    @Inject lateinit var notificationsRepository: NotificationsRepository
    @Inject lateinit var deviceHelper: DeviceHelper

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        val component = DaggerAppComponent.builder().application(this).build()
        component.inject(this)
        return component
    }

    override fun onCreate() {
        instance = this
        // Firebase's own init provider does this first on a device; here it may not have run yet.
        FirebaseApp.initializeApp(this)
        // The time-zone rules of threetenbp (ZoneId.systemDefault, dates of listings) come from threetenabp's assets.
        AndroidThreeTen.init(this)
        super.onCreate()
        val debuggable = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        Timber.plant(if (debuggable) TimberDebugTree() else TimberReleaseTree())
        sharedPreferencesManager.initialize()
        analyticsManager.initialize()
        remoteConfig.load()
        ProcessLifecycleOwner.get().lifecycle.addObserver(appHelper)
        appHelper.registerConnectionChangeJob()
        protoServiceManager.connectToService(true)
        notificationsRepository.launchPolling(appHelper)
        PaymentConfiguration.init(this, System.getProperty(STRIPE_KEY_SETTING, LOCAL_STRIPE_KEY))
        stripeRepository.initCustomerSession(false)
        FlipperInitializer.initFlipper(this, networkFlipperPlugin)()
    }

    /** Clears the signed-in user and starts over at the splash screen, which routes to Auth. */
    fun logout() {
        notificationsRepository.stopPolling()
        userRepository.logoutUser()
        analyticsManager.reset()
        startActivity(Intent(this, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    companion object {
        /** Stripe's publishable key: a setting, defaulting to a test-mode placeholder that no payment passes. */
        private const val STRIPE_KEY_SETTING = "solrodor.stripe.publishable_key"
        private const val LOCAL_STRIPE_KEY = "pk_test_local"

        private lateinit var instance: MirrorApp

        fun instance(): MirrorApp = instance

        fun inject(service: Service) {
            instance.serviceInjector.inject(service)
        }
    }
}
