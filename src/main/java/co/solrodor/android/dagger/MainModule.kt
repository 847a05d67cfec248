/*
 * Builds the app-wide Dagger graph: Android system services, preference stores, Firebase and other
 * SDK entry points, the registry of proto message adapters, and two named scan strategies. Every
 * binding starts from MirrorApp, which this module takes as a parameter but never provides, so the
 * component must supply it. Some bindings chain: Context feeds PackageManager, and PackageManager
 * feeds SystemBridge. Likewise, SharedPreferencesFactory feeds SharedPreferencesManager, which
 * backs both UserInteractionRepository and SettingsRepository. All providers except FormatUtil are
 * @Singleton, so each of those objects is created once per component, on first request, and then
 * shared; Dagger works out the call order from the parameter types.
 */
package co.solrodor.android.dagger

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.preference.PreferenceManager

import co.solrodor.android.MirrorApp
import co.solrodor.android.SystemBridge
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.config.FrcService
import co.solrodor.android.oobe.scan.MirrorDiscoveryRepository
import co.solrodor.android.oobe.scan.MirrorNsdManager
import co.solrodor.android.oobe.scan.NsdScanStrategy
import co.solrodor.android.oobe.scan.ScanStrategy
import co.solrodor.android.oobe.scan.ServerScanStrategy
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.sharedPreferences.SharedPreferencesFactory
import co.solrodor.android.sharedPreferences.SharedPreferencesManager
import co.solrodor.android.util.FormatUtil
import co.solrodor.android.util.MessageAdapter
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.UserInteractionRepository

import com.apple.android.sdk.authentication.AuthenticationFactory
import com.apple.android.sdk.authentication.AuthenticationManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.iterable.iterableapi.IterableApi
import com.solrodor.proto.CurrentSong
import com.solrodor.proto.PreTrainingMirrorUIState
import com.solrodor.proto.PreWorkoutMirrorUIState
import com.solrodor.proto.TrainingMirrorUIState
import com.solrodor.proto.WorkoutMirrorUIState
import com.solrodor.proto.audio.AudioDevicesRequest
import com.solrodor.proto.audio.AudioDevicesResponse
import com.solrodor.proto.audio.ConnectAudioDeviceRequest
import com.solrodor.proto.audio.DisconnectAudioDeviceRequest
import com.solrodor.proto.audio.ForgetAudioDeviceRequest
import com.solrodor.proto.audio.ScanAudioDevicesRequest
import com.solrodor.proto.audio.ScanAudioDevicesResponse
import com.solrodor.proto.cameraon.CameraOnPreferenceRequest
import com.solrodor.proto.cameraon.CameraOnPreviewRequest
import com.solrodor.proto.cameraon.CameraOnPreviewResponse
import com.solrodor.proto.cameraon.CameraOnStatusRequest
import com.solrodor.proto.cameraon.CameraOnStatusResponse
import com.solrodor.proto.mirror.BrightnessResponse
import com.solrodor.proto.mirror.ContentManifestResponse
import com.solrodor.proto.mirror.ContentSpaceResponse
import com.solrodor.proto.mirror.ContentStatusDetail
import com.solrodor.proto.mirror.GetBrightnessRequest
import com.solrodor.proto.mirror.ModalDismissRequest
import com.solrodor.proto.mirror.ModalDismissResponse
import com.solrodor.proto.mirror.ModalShowRequest
import com.solrodor.proto.mirror.ModalShowResponse
import com.solrodor.proto.mirror.SetBrightnessRequest
import com.solrodor.proto.mirror.SetMirrorNameRequest
import com.solrodor.proto.mirror.SetMirrorNameResponse
import com.solrodor.proto.mirror.SleepTimeResponse
import com.solrodor.proto.mirror.State
import com.solrodor.proto.mirror.SupportedFeaturesResponse
import com.solrodor.proto.mirroruistate.OOBEMirrorUIState
import com.solrodor.proto.mirroruistate.PlayerMirrorUIState
import com.solrodor.proto.mirroruistate.PostTrainingMirrorUIState
import com.solrodor.proto.mirroruistate.PostWorkoutMirrorUIState
import com.solrodor.proto.navigation.GenericErrorMessage
import com.solrodor.proto.navigation.MirrorScreenResponse
import com.solrodor.proto.network.CheckConnectivityRequest
import com.solrodor.proto.network.CheckConnectivityResponse
import com.solrodor.proto.network.ConnectNetworkFailure
import com.solrodor.proto.network.ConnectNetworkRequest
import com.solrodor.proto.network.ConnectNetworkResponse
import com.solrodor.proto.network.FactoryResetRequest
import com.solrodor.proto.network.FactoryResetResponse
import com.solrodor.proto.network.ForgetAllNetworksRequest
import com.solrodor.proto.network.ForgetAllNetworksResponse
import com.solrodor.proto.network.ScanResponse
import com.solrodor.proto.network.ScanResults
import com.solrodor.proto.oobe.OOBEStepRequest
import com.solrodor.proto.oobe.OOBEStepResponse
import com.solrodor.proto.oobe.PairResponse
import com.solrodor.proto.survey.SurveyStepRequest
import com.solrodor.proto.survey.SurveyStepResponse
import com.solrodor.proto.training.JoinLiveStreamResponse
import com.solrodor.proto.training.LiveStreamReactionRequest
import com.solrodor.proto.training.LiveStreamReactionResponse
import com.solrodor.proto.training.PreTrainingResponse
import com.solrodor.proto.training.TrainingStateResponse
import com.solrodor.proto.updater.CheckForUpdatesRequest
import com.solrodor.proto.updater.CheckForUpdatesResponse
import com.solrodor.proto.updater.MirrorUpdateStepResponse
import com.solrodor.proto.user.IdentifyResponse
import com.solrodor.proto.wifispeed.WifiSpeedInfoResponse
import com.solrodor.proto.workout.MirrorPreferencesRequest
import com.solrodor.proto.workout.MirrorPreferencesResponse
import com.solrodor.proto.workout.PlayerStateChange
import com.solrodor.proto.workout.PostWorkoutResponse
import com.solrodor.proto.workout.PreWorkoutResponse
import com.solrodor.proto.workout.StartEncoreRequest
import com.solrodor.proto.workout.StartEncoreResponse
import com.solrodor.proto.workout.StartWorkoutRequest
import com.solrodor.proto.workout.StartWorkoutResponse
import com.solrodor.proto.workout.Tick

import dagger.Module
import dagger.Provides

import java.util.Calendar

import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The class has no fields and a no-argument constructor, so Dagger can create its own instance to
 * call these non-static provider methods.
 */
@Module
class MainModule {

    /**
     * The Resources object is read from the application once, when this singleton is first built,
     * and the resolver keeps that object for the life of the component.
     */
    @Provides
    @Singleton
    internal fun providesStringResourceResolver(
            mirrorApp: MirrorApp
    ): StringResourceResolver {
        return StringResourceResolver(mirrorApp.resources)
    }

    /**
     * The SettingsRepository gets both the proto service manager and the preferences manager. It
     * is built only after both of those singletons exist.
     */
    @Provides
    @Singleton
    fun provideLocalStorage(protoServiceManager: ProtoServiceManager, preferencesManager: SharedPreferencesManager): SettingsRepository {
        return SettingsRepository(protoServiceManager, preferencesManager)
    }

    /**
     * Three stores are combined here. The first is a private preferences file named
     * "UserInteractions". The second is the app's default shared preferences. The third is the
     * factory, which is passed along for any further stores. MODE_PRIVATE limits the file to this
     * app.
     */
    @Provides
    @Singleton
    fun provideSharedPreferencesManager(mirrorApp: MirrorApp, sharedPreferencesFactory: SharedPreferencesFactory): SharedPreferencesManager {
        return SharedPreferencesManager(
                mirrorApp.getSharedPreferences("UserInteractions", Context.MODE_PRIVATE),
                PreferenceManager.getDefaultSharedPreferences(mirrorApp),
                sharedPreferencesFactory)
    }

    /**
     * The factory is bound as a singleton. As a result, the SharedPreferencesManager and any other
     * consumers receive the same factory instance.
     */
    @Provides
    @Singleton
    fun provideSharedPreferencesFactory(mirrorApp: MirrorApp): SharedPreferencesFactory {
        return SharedPreferencesFactory(mirrorApp)
    }

    /**
     * The repository wraps the same SharedPreferencesManager singleton. Its reads and writes
     * therefore share storage with every other user of that manager.
     */
    @Provides
    @Singleton
    fun provideUserInteractionRepository(preferencesManager: SharedPreferencesManager): UserInteractionRepository {
        return UserInteractionRepository(preferencesManager)
    }

    /**
     * Consumers asking for Context get the application context, not an activity. Singletons that
     * keep it therefore hold only an object that lives as long as the process.
     */
    @Provides
    @Singleton
    fun providesContext(mirrorApp: MirrorApp): Context {
        return mirrorApp.applicationContext
    }

    /**
     * The same MirrorApp object is also exposed as the platform Application type. Classes can then
     * depend on Application without referring to MirrorApp.
     */
    @Provides
    @Singleton
    fun providesApplication(mirrorApp: MirrorApp): Application {
        return mirrorApp
    }

    /**
     * The application's ContentResolver is handed out directly, so all consumers share the one
     * resolver.
     */
    @Provides
    @Singleton
    internal fun providesContentResolver(
            mirrorApp: MirrorApp
    ) : ContentResolver {
        return mirrorApp.contentResolver
    }

    /**
     * This depends on the Context binding above. It is resolved from the application context, not
     * from MirrorApp directly.
     */
    @Provides
    @Singleton
    internal fun providesPackageManager(
            context: Context
    ) : PackageManager {
        return context.packageManager
    }

    /**
     * SystemBridge receives both the application and the PackageManager singleton from the binding
     * above.
     */
    @Provides
    @Singleton
    internal fun providesSystemBridge(
            mirrorApp: MirrorApp,
            packageManager: PackageManager
    ): SystemBridge {
        return SystemBridge(mirrorApp, packageManager)
    }

    /**
     * This method has no scope annotation. Each injection site therefore gets a new FormatUtil, so
     * its instances are never shared.
     */
    @Provides
    internal fun providesFormatUtil(): FormatUtil {
        return FormatUtil()
    }

    /**
     * Firebase.remoteConfig returns the Remote Config instance of the default Firebase app. The
     * default app has to be initialised before this binding is first requested.
     */
    @Provides
    @Singleton
    internal fun providesFirebaseRemoteConfig(): FirebaseRemoteConfig {
        return Firebase.remoteConfig
    }

    /**
     * The analytics instance is fetched with the application context supplied by providesContext.
     */
    @Provides
    @Singleton
    internal fun providesFirebaseAnalytics(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    /**
     * Taking Provider<UserRepository> defers getting the repository until the service calls get().
     * It also lets Dagger build the graph even when UserRepository itself depends on FrcService.
     * The concrete FirebaseRemoteConfigService is returned under its FrcService type.
     */
    @Provides
    @Singleton
    internal fun providesFirebaseRemoteConfigService(
            userRepository: Provider<UserRepository>,
            remoteConfig: FirebaseRemoteConfig,
            firebaseAnalytics: FirebaseAnalytics
    ): FrcService {
        return co.solrodor.android.config.FirebaseRemoteConfigService(userRepository, remoteConfig, firebaseAnalytics)
    }

    @Provides
    @Singleton
    internal fun provideMessageAdapter(): MessageAdapter {
        // Each ADAPTER is the generated codec of one proto message class, and the builder gathers
        // them into a single MessageAdapter. A message type that this adapter must handle needs
        // its own addAdapter call in this chain before build().
        return MessageAdapter.Builder()
                .addAdapter(IdentifyResponse.ADAPTER)
                .addAdapter(PairResponse.ADAPTER)
                .addAdapter(PreWorkoutResponse.ADAPTER)
                .addAdapter(PostWorkoutResponse.ADAPTER)
                .addAdapter(Tick.ADAPTER)
                .addAdapter(ScanResponse.ADAPTER)
                .addAdapter(ScanResults.ADAPTER)
                .addAdapter(ConnectNetworkRequest.ADAPTER)
                .addAdapter(ConnectNetworkResponse.ADAPTER)
                .addAdapter(ConnectNetworkFailure.ADAPTER)
                .addAdapter(CheckConnectivityRequest.ADAPTER)
                .addAdapter(CheckConnectivityResponse.ADAPTER)
                .addAdapter(OOBEStepRequest.ADAPTER)
                .addAdapter(GetBrightnessRequest.ADAPTER)
                .addAdapter(SetBrightnessRequest.ADAPTER)
                .addAdapter(BrightnessResponse.ADAPTER)
                .addAdapter(ForgetAllNetworksRequest.ADAPTER)
                .addAdapter(ForgetAllNetworksResponse.ADAPTER)
                .addAdapter(ScanAudioDevicesRequest.ADAPTER)
                .addAdapter(ScanAudioDevicesResponse.ADAPTER)
                .addAdapter(ConnectAudioDeviceRequest.ADAPTER)
                .addAdapter(ConnectAudioDeviceRequest.ADAPTER)
                .addAdapter(DisconnectAudioDeviceRequest.ADAPTER)
                .addAdapter(ForgetAudioDeviceRequest.ADAPTER)
                .addAdapter(AudioDevicesRequest.ADAPTER)
                .addAdapter(AudioDevicesResponse.ADAPTER)
                .addAdapter(MirrorPreferencesRequest.ADAPTER)
                .addAdapter(LiveStreamReactionRequest.ADAPTER)
                .addAdapter(LiveStreamReactionResponse.ADAPTER)
                .addAdapter(FactoryResetRequest.ADAPTER)
                .addAdapter(FactoryResetResponse.ADAPTER)
                .addAdapter(State.ADAPTER)
                .addAdapter(CheckForUpdatesResponse.ADAPTER)
                .addAdapter(MirrorUpdateStepResponse.ADAPTER)
                .addAdapter(MirrorScreenResponse.ADAPTER)
                .addAdapter(OOBEMirrorUIState.ADAPTER)
                .addAdapter(OOBEStepResponse.ADAPTER)
                .addAdapter(GenericErrorMessage.ADAPTER)
                .addAdapter(CheckForUpdatesRequest.ADAPTER)
                .addAdapter(SurveyStepRequest.ADAPTER)
                .addAdapter(SurveyStepResponse.ADAPTER)
                .addAdapter(PlayerMirrorUIState.ADAPTER)
                .addAdapter(WorkoutMirrorUIState.ADAPTER)
                .addAdapter(SetMirrorNameRequest.ADAPTER)
                .addAdapter(SetMirrorNameResponse.ADAPTER)
                .addAdapter(PreWorkoutMirrorUIState.ADAPTER)
                .addAdapter(PostWorkoutMirrorUIState.ADAPTER)
                .addAdapter(StartWorkoutRequest.ADAPTER)
                .addAdapter(StartEncoreRequest.ADAPTER)
                .addAdapter(StartEncoreResponse.ADAPTER)
                .addAdapter(MirrorPreferencesResponse.ADAPTER)
                .addAdapter(PlayerStateChange.ADAPTER)
                .addAdapter(StartWorkoutResponse.ADAPTER)
                .addAdapter(GenericErrorMessage.ADAPTER)
                .addAdapter(CurrentSong.ADAPTER)
                .addAdapter(JoinLiveStreamResponse.ADAPTER)
                .addAdapter(PreTrainingMirrorUIState.ADAPTER)
                .addAdapter(TrainingMirrorUIState.ADAPTER)
                .addAdapter(PostTrainingMirrorUIState.ADAPTER)
                .addAdapter(TrainingStateResponse.ADAPTER)
                .addAdapter(PreTrainingResponse.ADAPTER)
                .addAdapter(SupportedFeaturesResponse.ADAPTER)
                .addAdapter(WifiSpeedInfoResponse.ADAPTER)
                .addAdapter(ContentSpaceResponse.ADAPTER)
                .addAdapter(ContentManifestResponse.ADAPTER)
                .addAdapter(ContentStatusDetail.ADAPTER)
                .addAdapter(CameraOnPreferenceRequest.ADAPTER)
                .addAdapter(CameraOnPreviewRequest.ADAPTER)
                .addAdapter(CameraOnPreviewResponse.ADAPTER)
                .addAdapter(CameraOnStatusRequest.ADAPTER)
                .addAdapter(CameraOnStatusResponse.ADAPTER)
                .addAdapter(ModalDismissRequest.ADAPTER)
                .addAdapter(ModalDismissResponse.ADAPTER)
                .addAdapter(ModalShowRequest.ADAPTER)
                .addAdapter(ModalShowResponse.ADAPTER)
                .addAdapter(SleepTimeResponse.ADAPTER)
                .build()
    }

    /**
     * The service is looked up on the application context. The non-null cast throws if
     * getSystemService returns null for WIFI_SERVICE.
     */
    @Provides
    @Singleton
    fun providesWifiManager(
            mirrorApp: MirrorApp
    ): WifiManager {
        return mirrorApp.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    /**
     * Here the service is taken straight from MirrorApp. As with Wi-Fi, the non-null cast throws
     * if no ConnectivityManager is returned.
     */
    @Provides
    @Singleton
    fun providesConnectivityManager(
            mirrorApp: MirrorApp
    ): ConnectivityManager {
        return mirrorApp.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * This binding is nullable. The nullable cast lets a missing BluetoothManager through as null,
     * and adapter can also be null on a device without Bluetooth. Injection sites must declare
     * BluetoothAdapter? and handle null.
     */
    @Provides
    @Singleton
    fun providesBluetoothAdapter(
            mirrorApp: MirrorApp
    ): BluetoothAdapter? {
        return (mirrorApp.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
    }

    /**
     * The Calendar is created once, holding the time, default time zone and locale at first
     * injection. It is a mutable shared object, so set or add calls by one consumer are seen by
     * all others.
     */
    @Provides
    @Singleton
    internal fun providesCalendar(): Calendar {
        return Calendar.getInstance()
    }

    /**
     * FirebaseCrashlytics.getInstance() returns the instance for the default Firebase app. The
     * same reference is cached here for the life of the component.
     */
    @Provides
    @Singleton
    internal fun providesFirebaseCrashlytics(): FirebaseCrashlytics {
        return   FirebaseCrashlytics.getInstance()
    }

    companion object {
        private const val NSD_SCAN_STRATEGY = "nsdScanStrategy"
        private const val SERVER_SCAN_STRATEGY = "serverScanStrategy"
    }

    /**
     * This is bound as a ScanStrategy under NSD_SCAN_STRATEGY and delegates to MirrorNsdManager.
     * An unqualified ScanStrategy request matches neither binding here.
     */
    @Provides
    @Named(NSD_SCAN_STRATEGY)
    @Singleton
    internal fun providesNsdStrategy(mirrorNsdManager: MirrorNsdManager): ScanStrategy {
        return NsdScanStrategy(mirrorNsdManager)
    }

    /**
     * The second ScanStrategy, under SERVER_SCAN_STRATEGY, is backed by MirrorDiscoveryRepository
     * instead. Consumers choose between the two strategies by the qualifier they inject.
     */
    @Provides
    @Named(SERVER_SCAN_STRATEGY)
    @Singleton
    internal fun providesServerScanStrategy(discoveryRepository: MirrorDiscoveryRepository): ScanStrategy {
        return ServerScanStrategy(discoveryRepository)
    }

    /**
     * IterableApi.getInstance() returns the SDK's own shared instance. Scoping it here only caches
     * that reference in the graph.
     */
    @Provides
    @Singleton
    internal fun providesIterable(): IterableApi = IterableApi.getInstance()

    /**
     * The AuthenticationManager is built once, from the application context, through the SDK's
     * factory. Every consumer then shares that manager.
     */
    @Provides
    @Singleton
    internal fun providesAppleAuthManager(context: Context): AuthenticationManager = AuthenticationFactory.createAuthenticationManager(context)
}
