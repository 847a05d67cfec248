/*
 * Builds ConnectMirrorViewModel instances for Dagger from seven dependencies: the scan, Wi-Fi and
 * connection managers, the proto response subjects and service manager, a user repository and a
 * device helper. The factory holds one provider per dependency. get() hands them to
 * provideInstance, which resolves each provider and calls the ViewModel constructor, so nothing is
 * fetched until a ViewModel is requested. create builds the factory from providers, while
 * newConnectMirrorViewModel skips providers and takes ready instances.
 */
package co.solrodor.android.oobe.fragments.connect;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.oobe.scan.MirrorScanManager;
import co.solrodor.android.oobe.scan.MirrorWifiManager;
import co.solrodor.android.proto.MirrorConnectionManager;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.util.DeviceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectMirrorViewModel_Factory implements Factory<ConnectMirrorViewModel> {
  private final Provider<MirrorScanManager> mirrorScanManagerProvider;

  private final Provider<MirrorWifiManager> mirrorWifiManagerProvider;

  /**
   * Supplies the ProtoResponseSubjects value that is passed as the third constructor argument.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<MirrorConnectionManager> mirrorConnectionManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  public ConnectMirrorViewModel_Factory(Provider<MirrorScanManager> mirrorScanManagerProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<MirrorConnectionManager> mirrorConnectionManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<DeviceHelper> deviceHelperProvider) {
    // The providers are kept rather than their values, so each later get() asks them again.
    this.mirrorScanManagerProvider = mirrorScanManagerProvider;
    this.mirrorWifiManagerProvider = mirrorWifiManagerProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.mirrorConnectionManagerProvider = mirrorConnectionManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public ConnectMirrorViewModel get() {
    // Each call goes through provideInstance, so every get() returns a new ConnectMirrorViewModel;
    // whether its dependencies are shared depends on how their providers are bound.
    return provideInstance(mirrorScanManagerProvider, mirrorWifiManagerProvider, protoResponseDispatcherProvider, protoServiceManagerProvider, mirrorConnectionManagerProvider, userRepositoryProvider, deviceHelperProvider);
  }

  public static ConnectMirrorViewModel provideInstance(
      Provider<MirrorScanManager> mirrorScanManagerProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<MirrorConnectionManager> mirrorConnectionManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<DeviceHelper> deviceHelperProvider) {
    // Arguments are evaluated left to right, so the scan manager provider is queried first and the
    // device helper provider last. Their positions must match the constructor's parameter order.
    return new ConnectMirrorViewModel(mirrorScanManagerProvider.get(), mirrorWifiManagerProvider.get(), protoResponseDispatcherProvider.get(), protoServiceManagerProvider.get(), mirrorConnectionManagerProvider.get(), userRepositoryProvider.get(), deviceHelperProvider.get());
  }

  /**
   * Wraps the providers without calling any of them, so building the factory resolves no
   * dependency.
   */
  public static ConnectMirrorViewModel_Factory create(
      Provider<MirrorScanManager> mirrorScanManagerProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<MirrorConnectionManager> mirrorConnectionManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<DeviceHelper> deviceHelperProvider) {
    return new ConnectMirrorViewModel_Factory(mirrorScanManagerProvider, mirrorWifiManagerProvider, protoResponseDispatcherProvider, protoServiceManagerProvider, mirrorConnectionManagerProvider, userRepositoryProvider, deviceHelperProvider);
  }

  public static ConnectMirrorViewModel newConnectMirrorViewModel(
      MirrorScanManager mirrorScanManager, MirrorWifiManager mirrorWifiManager,
      ProtoResponseSubjects protoResponseDispatcher, ProtoServiceManager protoServiceManager,
      MirrorConnectionManager mirrorConnectionManager, UserRepository userRepository,
      DeviceHelper deviceHelper) {
    // Same construction as provideInstance, but with instances the caller already holds, for code
    // that does not go through providers.
    return new ConnectMirrorViewModel(mirrorScanManager, mirrorWifiManager, protoResponseDispatcher, protoServiceManager, mirrorConnectionManager, userRepository, deviceHelper);
  }
}
