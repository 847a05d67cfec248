/*
 * Builds MirrorUpdateViewModel objects in two steps. First the constructor takes seven
 * dependencies; then the Bluetooth service model factory is written into a field. get() hands all
 * eight stored providers to provideInstance, which reads each once per build.
 * MirrorUpdateViewModel_MembersInjector then performs the field write. newMirrorUpdateViewModel
 * covers only the constructor step, so the second step is left to its caller.
 */
package co.solrodor.android.tabs.settings.core.update;

import co.solrodor.android.oobe.scan.MirrorScanManager;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.proto.service.BluetoothServiceModelFactory;
import co.solrodor.android.proto.socket.MirrorSocketManager;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.DeviceHelper;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MirrorUpdateViewModel_Factory implements Factory<MirrorUpdateViewModel> {
  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<MirrorScanManager> mirrorScanManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<MirrorSocketManager> mirrorSocketManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  /**
   * The one dependency not passed to the constructor. It is only used after construction, through
   * the members injector, to fill the view model's bluetoothServiceModelFactory field.
   */
  private final Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider;

  /**
   * Stores the eight providers without calling any of them; no dependency is looked up until get()
   * or provideInstance runs.
   */
  public MirrorUpdateViewModel_Factory(Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<MirrorScanManager> mirrorScanManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.mirrorScanManagerProvider = mirrorScanManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.mirrorSocketManagerProvider = mirrorSocketManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.bluetoothServiceModelFactoryProvider = bluetoothServiceModelFactoryProvider;
  }

  @Override
  public MirrorUpdateViewModel get() {
    // Passes the providers in the same order as the constructor parameters, with the Bluetooth
    // factory provider last because it is used after construction.
    return provideInstance(protoServiceManagerProvider, protoResponseDispatcherProvider, mirrorScanManagerProvider, settingsRepositoryProvider, mirrorSocketManagerProvider, analyticsManagerProvider, deviceHelperProvider, bluetoothServiceModelFactoryProvider);
  }

  public static MirrorUpdateViewModel provideInstance(
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<MirrorScanManager> mirrorScanManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
    // Seven providers are read in constructor order: service manager, response subjects, scan
    // manager, settings repository, socket manager, analytics manager, device helper. The eighth
    // is not read yet.
    MirrorUpdateViewModel instance = new MirrorUpdateViewModel(protoServiceManagerProvider.get(), protoResponseDispatcherProvider.get(), mirrorScanManagerProvider.get(), settingsRepositoryProvider.get(), mirrorSocketManagerProvider.get(), analyticsManagerProvider.get(), deviceHelperProvider.get());
    // Runs after the constructor, so bluetoothServiceModelFactory is still unset while the
    // constructor body runs; code in the constructor cannot rely on it.
    MirrorUpdateViewModel_MembersInjector.injectBluetoothServiceModelFactory(instance, bluetoothServiceModelFactoryProvider.get());
    // Returned only after both steps, so callers of get() always receive an instance with its
    // Bluetooth factory field set to the provider's result.
    return instance;
  }

  /**
   * Static entry point matching the constructor; it takes the eight providers in the same order
   * and stores them for later get() calls.
   */
  public static MirrorUpdateViewModel_Factory create(
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<MirrorScanManager> mirrorScanManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
    return new MirrorUpdateViewModel_Factory(protoServiceManagerProvider, protoResponseDispatcherProvider, mirrorScanManagerProvider, settingsRepositoryProvider, mirrorSocketManagerProvider, analyticsManagerProvider, deviceHelperProvider, bluetoothServiceModelFactoryProvider);
  }

  /**
   * Builds from ready-made objects but takes no Bluetooth service model factory. A caller using
   * this path must set that field itself, for example with
   * MirrorUpdateViewModel_MembersInjector.injectBluetoothServiceModelFactory, before relying on
   * it.
   */
  public static MirrorUpdateViewModel newMirrorUpdateViewModel(
      ProtoServiceManager protoServiceManager, ProtoResponseSubjects protoResponseDispatcher,
      MirrorScanManager mirrorScanManager, SettingsRepository settingsRepository,
      MirrorSocketManager mirrorSocketManager, AnalyticsManager analyticsManager,
      DeviceHelper deviceHelper) {
    return new MirrorUpdateViewModel(protoServiceManager, protoResponseDispatcher, mirrorScanManager, settingsRepository, mirrorSocketManager, analyticsManager, deviceHelper);
  }
}
