/*
 * Builds MirrorConnectionManager objects for Dagger from eight dependency providers. The
 * constructor and create() only store the providers. Each get() passes them to provideInstance,
 * which resolves all eight and calls the manager's constructor. newMirrorConnectionManager skips
 * the providers and takes already resolved objects. The factory holds no other state and caches
 * nothing. Whether separate managers share a dependency object depends entirely on what the
 * supplied providers return.
 */
package co.solrodor.android.proto;

import co.solrodor.android.AppHelper;
import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.oobe.scan.MirrorScanManager;
import co.solrodor.android.oobe.scan.MirrorWifiManager;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.util.DeviceHelper;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating {@link MirrorConnectionManager}.
 */
public final class MirrorConnectionManager_Factory implements Factory<MirrorConnectionManager> {
  /**
   * Each provider field is kept unresolved; building this factory fetches no dependency, and
   * resolution only happens inside provideInstance.
   */
  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<MirrorScanManager> mirrorScanManagerProvider;

  private final Provider<MirrorWifiManager> mirrorWifiManagerProvider;

  private final Provider<AppHelper> appHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the providers without calling get() on any of them, so a provider that cannot yet
   * produce its value does no harm here.
   */
  public MirrorConnectionManager_Factory(
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MirrorScanManager> mirrorScanManagerProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.deviceHelperProvider = deviceHelperProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.mirrorScanManagerProvider = mirrorScanManagerProvider;
    this.mirrorWifiManagerProvider = mirrorWifiManagerProvider;
    this.appHelperProvider = appHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MirrorConnectionManager get() {
    // Every call goes through provideInstance, which always runs new, so two calls give two
    // distinct MirrorConnectionManager objects; this class adds no caching on top.
    return
        provideInstance(
            deviceHelperProvider,
            protoResponseDispatcherProvider,
            protoServiceManagerProvider,
            settingsRepositoryProvider,
            mirrorScanManagerProvider,
            mirrorWifiManagerProvider,
            appHelperProvider,
            userRepositoryProvider);
  }

  public static MirrorConnectionManager provideInstance(
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MirrorScanManager> mirrorScanManagerProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Java evaluates arguments left to right, so deviceHelperProvider is resolved first and
    // userRepositoryProvider last; if one get() throws, the providers after it are not called and
    // no manager is built. The argument order must track the constructor's parameter order.
    return new MirrorConnectionManager(
        deviceHelperProvider.get(),
        protoResponseDispatcherProvider.get(),
        protoServiceManagerProvider.get(),
        settingsRepositoryProvider.get(),
        mirrorScanManagerProvider.get(),
        mirrorWifiManagerProvider.get(),
        appHelperProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same effect; it stores the eight providers and
   * resolves none of them.
   */
  public static MirrorConnectionManager_Factory create(
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MirrorScanManager> mirrorScanManagerProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MirrorConnectionManager_Factory(
        deviceHelperProvider,
        protoResponseDispatcherProvider,
        protoServiceManagerProvider,
        settingsRepositoryProvider,
        mirrorScanManagerProvider,
        mirrorWifiManagerProvider,
        appHelperProvider,
        userRepositoryProvider);
  }

  /**
   * Takes the eight dependencies as finished objects and passes them straight to the constructor
   * in the same order, for callers that already hold them instead of providers.
   */
  public static MirrorConnectionManager newMirrorConnectionManager(
      DeviceHelper deviceHelper,
      ProtoResponseSubjects protoResponseSubjects,
      ProtoServiceManager protoServiceManager,
      SettingsRepository settingsRepository,
      MirrorScanManager mirrorScanManager,
      MirrorWifiManager mirrorWifiManager,
      AppHelper appHelper,
      UserRepository userRepository) {
    return new MirrorConnectionManager(
        deviceHelper,
        protoResponseSubjects,
        protoServiceManager,
        settingsRepository,
        mirrorScanManager,
        mirrorWifiManager,
        appHelper,
        userRepository);
  }
}
