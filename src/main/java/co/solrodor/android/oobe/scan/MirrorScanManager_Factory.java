/*
 * Creates MirrorScanManager objects from two ScanStrategy providers and a MirrorNetworkFactory
 * provider. get hands the stored providers to provideInstance, which takes one value from each and
 * calls the constructor. create and newMirrorScanManager offer the same construction, one with
 * providers and one with finished objects.
 */
package co.solrodor.android.oobe.scan;

import co.solrodor.android.network.MirrorNetworkFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MirrorScanManager_Factory implements Factory<MirrorScanManager> {
  /**
   * Both strategy fields share the type Provider<ScanStrategy>, so only their position in the
   * constructor call tells the NSD strategy from the server strategy.
   */
  private final Provider<ScanStrategy> nsdScanStrategyProvider;

  private final Provider<ScanStrategy> serverScanStrategyProvider;

  private final Provider<MirrorNetworkFactory> networkFactoryProvider;

  public MirrorScanManager_Factory(Provider<ScanStrategy> nsdScanStrategyProvider,
      Provider<ScanStrategy> serverScanStrategyProvider,
      Provider<MirrorNetworkFactory> networkFactoryProvider) {
    this.nsdScanStrategyProvider = nsdScanStrategyProvider;
    this.serverScanStrategyProvider = serverScanStrategyProvider;
    this.networkFactoryProvider = networkFactoryProvider;
  }

  @Override
  public MirrorScanManager get() {
    return provideInstance(nsdScanStrategyProvider, serverScanStrategyProvider, networkFactoryProvider);
  }

  public static MirrorScanManager provideInstance(Provider<ScanStrategy> nsdScanStrategyProvider,
      Provider<ScanStrategy> serverScanStrategyProvider,
      Provider<MirrorNetworkFactory> networkFactoryProvider) {
    return new MirrorScanManager(nsdScanStrategyProvider.get(), serverScanStrategyProvider.get(), networkFactoryProvider.get());
  }

  /**
   * Passing the two strategy providers in swapped order still compiles and silently swaps their
   * roles in the built manager.
   */
  public static MirrorScanManager_Factory create(Provider<ScanStrategy> nsdScanStrategyProvider,
      Provider<ScanStrategy> serverScanStrategyProvider,
      Provider<MirrorNetworkFactory> networkFactoryProvider) {
    return new MirrorScanManager_Factory(nsdScanStrategyProvider, serverScanStrategyProvider, networkFactoryProvider);
  }

  public static MirrorScanManager newMirrorScanManager(ScanStrategy nsdScanStrategy,
      ScanStrategy serverScanStrategy, MirrorNetworkFactory networkFactory) {
    return new MirrorScanManager(nsdScanStrategy, serverScanStrategy, networkFactory);
  }
}
