/*
 * Creates OobeViewModel instances from thirteen dependencies: mirror scan, wifi, socket and
 * connection managers, proto service and response objects, user and remote-config repositories,
 * the Android ConnectivityManager, and helper and analytics objects. get passes the thirteen
 * stored providers to the static provideInstance, which resolves them and calls the constructor.
 * newOobeViewModel takes values that are already resolved. No provider is touched when the factory
 * is built, only when a view model is requested, so every get resolves all thirteen again.
 */
package co.solrodor.android.oobe.activity;

import android.net.ConnectivityManager;

import co.solrodor.android.AppHelper;
import co.solrodor.android.SystemBridge;
import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.config.RemoteConfigRepository;
import co.solrodor.android.oobe.scan.MirrorScanManager;
import co.solrodor.android.oobe.scan.MirrorWifiManager;
import co.solrodor.android.proto.MirrorConnectionManager;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.proto.socket.MirrorSocketManager;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.DeviceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OobeViewModel_Factory implements Factory<OobeViewModel> {
  /**
   * Holds one provider per OobeViewModel constructor parameter, in the same order as the
   * constructor, and keeps it unchanged for the factory's lifetime.
   */
  private final Provider<SystemBridge> systemBridgeProvider;

  private final Provider<MirrorScanManager> mirrorScanManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  /**
   * Has the same type as the provider in OobeActivity_MembersInjector. Whether the activity and
   * its view model receive the same object depends on how ProtoResponseSubjects is bound.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<MirrorWifiManager> mirrorWifiManagerProvider;

  private final Provider<AppHelper> appHelperProvider;

  private final Provider<MirrorSocketManager> mirrorSocketManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<MirrorConnectionManager> mirrorConnectionManagerProvider;

  /**
   * Supplies Android's ConnectivityManager system service, the only framework type among the
   * thirteen dependencies.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  /**
   * Named remoteConfigProvider but typed RemoteConfigRepository, and the matching parameter of
   * newOobeViewModel is called remoteConfig.
   */
  private final Provider<RemoteConfigRepository> remoteConfigProvider;

  /**
   * Stores all thirteen providers without checks. A null provider causes a NullPointerException
   * only when get or provideInstance resolves it.
   */
  public OobeViewModel_Factory(Provider<SystemBridge> systemBridgeProvider,
      Provider<MirrorScanManager> mirrorScanManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MirrorConnectionManager> mirrorConnectionManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider) {
    this.systemBridgeProvider = systemBridgeProvider;
    this.mirrorScanManagerProvider = mirrorScanManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.mirrorWifiManagerProvider = mirrorWifiManagerProvider;
    this.appHelperProvider = appHelperProvider;
    this.mirrorSocketManagerProvider = mirrorSocketManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.mirrorConnectionManagerProvider = mirrorConnectionManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public OobeViewModel get() {
    // Routes through the static method, so the instance and static entry points share one
    // construction path.
    return provideInstance(systemBridgeProvider, mirrorScanManagerProvider, userRepositoryProvider, protoServiceManagerProvider, protoResponseDispatcherProvider, mirrorWifiManagerProvider, appHelperProvider, mirrorSocketManagerProvider, analyticsManagerProvider, mirrorConnectionManagerProvider, connectivityManagerProvider, deviceHelperProvider, remoteConfigProvider);
  }

  /**
   * Resolves the thirteen providers once each, from left to right in parameter order, and only
   * then runs the constructor. If the tenth provider throws, for example, the nine values already
   * obtained are discarded and no view model exists. Any side effects of creating those nine
   * values still happen.
   */
  public static OobeViewModel provideInstance(Provider<SystemBridge> systemBridgeProvider,
      Provider<MirrorScanManager> mirrorScanManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MirrorConnectionManager> mirrorConnectionManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider) {
    return new OobeViewModel(systemBridgeProvider.get(), mirrorScanManagerProvider.get(), userRepositoryProvider.get(), protoServiceManagerProvider.get(), protoResponseDispatcherProvider.get(), mirrorWifiManagerProvider.get(), appHelperProvider.get(), mirrorSocketManagerProvider.get(), analyticsManagerProvider.get(), mirrorConnectionManagerProvider.get(), connectivityManagerProvider.get(), deviceHelperProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static counterpart of the constructor. It wraps the providers in a new factory in the same
   * order and resolves none of them.
   */
  public static OobeViewModel_Factory create(Provider<SystemBridge> systemBridgeProvider,
      Provider<MirrorScanManager> mirrorScanManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MirrorConnectionManager> mirrorConnectionManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider) {
    return new OobeViewModel_Factory(systemBridgeProvider, mirrorScanManagerProvider, userRepositoryProvider, protoServiceManagerProvider, protoResponseDispatcherProvider, mirrorWifiManagerProvider, appHelperProvider, mirrorSocketManagerProvider, analyticsManagerProvider, mirrorConnectionManagerProvider, connectivityManagerProvider, deviceHelperProvider, remoteConfigProvider);
  }

  /**
   * Uses no providers. The caller supplies all thirteen values in the constructor's order and
   * decides whether any of them are shared with other objects.
   */
  public static OobeViewModel newOobeViewModel(SystemBridge systemBridge,
      MirrorScanManager mirrorScanManager, UserRepository userRepository,
      ProtoServiceManager protoServiceManager,
      ProtoResponseSubjects protoResponseDispatcher, MirrorWifiManager mirrorWifiManager,
      AppHelper appHelper, MirrorSocketManager mirrorSocketManager,
      AnalyticsManager analyticsManager, MirrorConnectionManager mirrorConnectionManager,
      ConnectivityManager connectivityManager, DeviceHelper deviceHelper,
      RemoteConfigRepository remoteConfig) {
    // Passes the arguments straight through in the order they arrived.
    return new OobeViewModel(systemBridge, mirrorScanManager, userRepository, protoServiceManager, protoResponseDispatcher, mirrorWifiManager, appHelper, mirrorSocketManager, analyticsManager, mirrorConnectionManager, connectivityManager, deviceHelper, remoteConfig);
  }
}
