/*
 * Builds MirrorSocketManager objects for Dagger from ten dependency providers. The constructor and
 * create() store the providers unresolved. get() passes them to provideInstance, which calls get()
 * on each one in turn and invokes the manager's constructor. newMirrorSocketManager accepts the
 * ten finished objects instead. ProtoServiceManager and ProtoResponseSubjects also feed
 * MirrorConnectionManager_Factory. Whether both managers end up with the same objects depends only
 * on the providers supplied, not on this class.
 */
package co.solrodor.android.proto.socket;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.network.MirrorNetworkFactory;
import co.solrodor.android.oobe.scan.MirrorScanManager;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.util.DeviceHelper;
import co.solrodor.android.util.MessageAdapter;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating {@link MirrorSocketManager}.
 */
public final class MirrorSocketManager_Factory implements Factory<MirrorSocketManager> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<MessageAdapter> messageAdapterProvider;

  private final Provider<MirrorScanManager> mirrorScanManagerProvider;

  private final Provider<MirrorNetworkFactory> okNetworkFactoryProvider;

  /**
   * Providers for both RxWebSocketClientFactory and OkWebSocketClientFactory are held, and both
   * are resolved and passed on; this class makes no choice between them.
   */
  private final Provider<RxWebSocketClientFactory> legacyWebSocketClientFactoryProvider;

  private final Provider<OkWebSocketClientFactory> okWebSocketClientFactoryProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  /**
   * Provider<ProtoResponseSubjects>, the same type ProtoServiceManager_Factory takes, so the two
   * can be wired to one shared provider.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  /**
   * Only assigns fields; no provider is called here, so nothing is constructed until get().
   */
  public MirrorSocketManager_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<MessageAdapter> messageAdapterProvider,
      Provider<MirrorScanManager> mirrorScanManagerProvider,
      Provider<MirrorNetworkFactory> okNetworkFactoryProvider,
      Provider<RxWebSocketClientFactory> legacyWebSocketClientFactoryProvider,
      Provider<OkWebSocketClientFactory> okWebSocketClientFactoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.messageAdapterProvider = messageAdapterProvider;
    this.mirrorScanManagerProvider = mirrorScanManagerProvider;
    this.okNetworkFactoryProvider = okNetworkFactoryProvider;
    this.legacyWebSocketClientFactoryProvider = legacyWebSocketClientFactoryProvider;
    this.okWebSocketClientFactoryProvider = okWebSocketClientFactoryProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
  }

  @Override
  public MirrorSocketManager get() {
    // Each call rebuilds all ten dependencies via their providers and constructs a new
    // MirrorSocketManager; this class keeps no reference to the result.
    return
        provideInstance(
            userRepositoryProvider,
            settingsRepositoryProvider,
            deviceHelperProvider,
            messageAdapterProvider,
            mirrorScanManagerProvider,
            okNetworkFactoryProvider,
            legacyWebSocketClientFactoryProvider,
            okWebSocketClientFactoryProvider,
            protoServiceManagerProvider,
            protoResponseDispatcherProvider);
  }

  public static MirrorSocketManager provideInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<MessageAdapter> messageAdapterProvider,
      Provider<MirrorScanManager> mirrorScanManagerProvider,
      Provider<MirrorNetworkFactory> okNetworkFactoryProvider,
      Provider<RxWebSocketClientFactory> legacyWebSocketClientFactoryProvider,
      Provider<OkWebSocketClientFactory> okWebSocketClientFactoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    // Arguments are evaluated left to right, so userRepositoryProvider is resolved first and
    // protoResponseDispatcherProvider last. If one get() throws, the later providers are skipped
    // and no manager is built. The order must match the constructor's parameter order.
    return new MirrorSocketManager(
        userRepositoryProvider.get(),
        settingsRepositoryProvider.get(),
        deviceHelperProvider.get(),
        messageAdapterProvider.get(),
        mirrorScanManagerProvider.get(),
        okNetworkFactoryProvider.get(),
        legacyWebSocketClientFactoryProvider.get(),
        okWebSocketClientFactoryProvider.get(),
        protoServiceManagerProvider.get(),
        protoResponseDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor; the ten providers are stored in the same order and none
   * is resolved.
   */
  public static MirrorSocketManager_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<MessageAdapter> messageAdapterProvider,
      Provider<MirrorScanManager> mirrorScanManagerProvider,
      Provider<MirrorNetworkFactory> okNetworkFactoryProvider,
      Provider<RxWebSocketClientFactory> legacyWebSocketClientFactoryProvider,
      Provider<OkWebSocketClientFactory> okWebSocketClientFactoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    return new MirrorSocketManager_Factory(
        userRepositoryProvider,
        settingsRepositoryProvider,
        deviceHelperProvider,
        messageAdapterProvider,
        mirrorScanManagerProvider,
        okNetworkFactoryProvider,
        legacyWebSocketClientFactoryProvider,
        okWebSocketClientFactoryProvider,
        protoServiceManagerProvider,
        protoResponseDispatcherProvider);
  }

  /**
   * Skips the providers entirely and passes the ten given objects straight to the constructor,
   * keeping the same parameter order as provideInstance.
   */
  public static MirrorSocketManager newMirrorSocketManager(
      UserRepository userRepository,
      SettingsRepository settingsRepository,
      DeviceHelper deviceHelper,
      MessageAdapter messageAdapter,
      MirrorScanManager mirrorScanManager,
      MirrorNetworkFactory okNetworkFactory,
      RxWebSocketClientFactory legacyWebSocketClientFactory,
      OkWebSocketClientFactory okWebSocketClientFactory,
      ProtoServiceManager protoServiceManager,
      ProtoResponseSubjects protoResponseSubjects) {
    return new MirrorSocketManager(
        userRepository,
        settingsRepository,
        deviceHelper,
        messageAdapter,
        mirrorScanManager,
        okNetworkFactory,
        legacyWebSocketClientFactory,
        okWebSocketClientFactory,
        protoServiceManager,
        protoResponseSubjects);
  }
}
