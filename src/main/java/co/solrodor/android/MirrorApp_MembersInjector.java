/*
 * Populates a MirrorApp with its dependencies as a Dagger MembersInjector. The constructor
 * captures eighteen providers, create only wraps that constructor, and every value is resolved in
 * injectMembers through one get() call per call site. Injection runs in two stages. First, five
 * dispatching injectors for activities, broadcast receivers, framework fragments, services and
 * content providers go to the DaggerApplication base through its own injector, which then marks
 * itself as done. Second, the app's own fields are written through the static setters below. The
 * service injector provider is read in both stages, so it is resolved twice per injection.
 */
package co.solrodor.android;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.config.RemoteConfigRepository;
import co.solrodor.android.payment.StripeRepository;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.sharedPreferences.SharedPreferencesManager;
import co.solrodor.android.tabs.activities.notifications.NotificationsRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.DeviceHelper;
import co.solrodor.android.util.SettingsRepository;
import co.solrodor.android.util.UserInteractionRepository;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MirrorApp_MembersInjector implements MembersInjector<MirrorApp> {
  /**
   * These five DispatchingAndroidInjector providers feed the base class; since
   * android.app.Fragment is the imported type here, fragmentInjectorProvider serves framework
   * fragments rather than androidx ones.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Read twice in injectMembers, once for the DaggerApplication base and once for MirrorApp's own
   * serviceInjector setter.
   */
  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  /**
   * The providers from here down supply fields declared on MirrorApp itself, and each one is used
   * by exactly one setter call in injectMembers.
   */
  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserInteractionRepository> userInteractionRepositoryProvider;

  private final Provider<StripeRepository> stripeRepositoryProvider;

  private final Provider<AppHelper> appHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<NetworkFlipperPlugin> networkFlipperPluginProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  public MirrorApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<StripeRepository> stripeRepositoryProvider, Provider<AppHelper> appHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    // Fields are assigned in parameter order with no checks, so a null provider only fails when
    // injectMembers reaches its get() call.
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userInteractionRepositoryProvider = userInteractionRepositoryProvider;
    this.stripeRepositoryProvider = stripeRepositoryProvider;
    this.appHelperProvider = appHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.networkFlipperPluginProvider = networkFlipperPluginProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  public static MembersInjector<MirrorApp> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<StripeRepository> stripeRepositoryProvider, Provider<AppHelper> appHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    // The argument order must match the constructor exactly; each call returns a fresh injector.
    return new MirrorApp_MembersInjector(activityInjectorProvider, broadcastReceiverInjectorProvider, fragmentInjectorProvider, serviceInjectorProvider, contentProviderInjectorProvider, protoServiceManagerProvider, configRepositoryProvider, remoteConfigProvider, userRepositoryProvider, settingsRepositoryProvider, userInteractionRepositoryProvider, stripeRepositoryProvider, appHelperProvider, analyticsManagerProvider, sharedPreferencesManagerProvider, networkFlipperPluginProvider, notificationsRepositoryProvider, deviceHelperProvider);
  }

  @Override
  public void injectMembers(MirrorApp instance) {
    // The five base-class setters and injectSetInjected run before any MirrorApp field, so the
    // base class holds every dispatching injector before the app-specific fields are filled.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjectorProvider.get());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
    // Takes no provider and only flags the DaggerApplication base as injected, so it must stay
    // after the five base-class setters above it.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // From here on, fields are written in the order the setters are listed below; no setter reads
    // another field, so each call depends only on its own provider.
    injectProtoServiceManager(instance, protoServiceManagerProvider.get());
    // Calls serviceInjectorProvider.get() a second time instead of reusing the value passed to the
    // base class at the top of this method; both assignments receive the same object only if that
    // provider returns the same instance on each call.
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectUserInteractionRepository(instance, userInteractionRepositoryProvider.get());
    injectStripeRepository(instance, stripeRepositoryProvider.get());
    injectAppHelper(instance, appHelperProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectNetworkFlipperPlugin(instance, networkFlipperPluginProvider.get());
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    injectDeviceHelper(instance, deviceHelperProvider.get());
  }

  /**
   * Each static setter assigns a MirrorApp field directly, so every target field must be visible
   * within this package and not private. Being public and static, each setter can also set its
   * single field on its own.
   */
  public static void injectProtoServiceManager(MirrorApp instance,
      ProtoServiceManager protoServiceManager) {
    instance.protoServiceManager = protoServiceManager;
  }

  /**
   * This setter works through a MirrorApp reference in this package, separately from the
   * DaggerApplication_MembersInjector call that also receives a service injector.
   */
  public static void injectServiceInjector(MirrorApp instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectConfigRepository(MirrorApp instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  /**
   * The field is named remoteConfig although it holds a RemoteConfigRepository, matching the name
   * of remoteConfigProvider.
   */
  public static void injectRemoteConfig(MirrorApp instance, RemoteConfigRepository remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectUserRepository(MirrorApp instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSettingsRepository(MirrorApp instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectUserInteractionRepository(MirrorApp instance,
      UserInteractionRepository userInteractionRepository) {
    instance.userInteractionRepository = userInteractionRepository;
  }

  public static void injectStripeRepository(MirrorApp instance,
      StripeRepository stripeRepository) {
    instance.stripeRepository = stripeRepository;
  }

  public static void injectAppHelper(MirrorApp instance, AppHelper appHelper) {
    instance.appHelper = appHelper;
  }

  public static void injectAnalyticsManager(MirrorApp instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSharedPreferencesManager(MirrorApp instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectNetworkFlipperPlugin(MirrorApp instance,
      NetworkFlipperPlugin networkFlipperPlugin) {
    // The NetworkFlipperPlugin comes from the Flipper library and is passed in from its provider
    // like any other dependency.
    instance.networkFlipperPlugin = networkFlipperPlugin;
  }

  public static void injectNotificationsRepository(MirrorApp instance,
      NotificationsRepository notificationsRepository) {
    instance.notificationsRepository = notificationsRepository;
  }

  /**
   * This is the last field written by injectMembers. A new field on MirrorApp is only filled once
   * it has its own provider field, constructor and create parameter, static setter, and a call in
   * injectMembers.
   */
  public static void injectDeviceHelper(MirrorApp instance, DeviceHelper deviceHelper) {
    instance.deviceHelper = deviceHelper;
  }
}
