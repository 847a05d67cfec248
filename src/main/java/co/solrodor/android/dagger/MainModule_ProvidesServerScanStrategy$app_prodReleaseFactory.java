/*
 * Supplies Dagger with a ScanStrategy that MainModule builds from a MirrorDiscoveryRepository. get
 * passes the stored module and repository provider to the static provideInstance, which resolves
 * the repository and calls the static proxy, where providesServerScanStrategy$app_prodRelease runs
 * and a null result is rejected. No instance is kept, so every get asks the provider again and
 * gets a new result from the module.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.oobe.scan.MirrorDiscoveryRepository;
import co.solrodor.android.oobe.scan.ScanStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesServerScanStrategy$app_prodReleaseFactory implements Factory<ScanStrategy> {
  private final MainModule module;

  private final Provider<MirrorDiscoveryRepository> discoveryRepositoryProvider;

  public MainModule_ProvidesServerScanStrategy$app_prodReleaseFactory(MainModule module,
      Provider<MirrorDiscoveryRepository> discoveryRepositoryProvider) {
    this.module = module;
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
  }

  @Override
  public ScanStrategy get() {
    return provideInstance(module, discoveryRepositoryProvider);
  }

  public static ScanStrategy provideInstance(MainModule module,
      Provider<MirrorDiscoveryRepository> discoveryRepositoryProvider) {
    // The repository is resolved only here, on each get, never in the constructor or in create.
    return proxyProvidesServerScanStrategy$app_prodRelease(module, discoveryRepositoryProvider.get());
  }

  public static MainModule_ProvidesServerScanStrategy$app_prodReleaseFactory create(
      MainModule module,
      Provider<MirrorDiscoveryRepository> discoveryRepositoryProvider) {
    return new MainModule_ProvidesServerScanStrategy$app_prodReleaseFactory(module, discoveryRepositoryProvider);
  }

  public static ScanStrategy proxyProvidesServerScanStrategy$app_prodRelease(MainModule instance,
      MirrorDiscoveryRepository discoveryRepository) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message, so null never enters the graph.
    return Preconditions.checkNotNull(instance.providesServerScanStrategy$app_prodRelease(discoveryRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
